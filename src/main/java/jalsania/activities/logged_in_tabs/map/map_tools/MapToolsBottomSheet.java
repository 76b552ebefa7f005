/*
 * Lets the user edit the map tool settings held by MapToolsViewModel: map type, tracker label,
 * default zoom level, traffic and clustering. The view model is shared with the host activity. The
 * saved settings are loaded once, asynchronously, into the radio buttons and switches. Only then
 * are the change listeners attached, and each one writes its setting straight back through the
 * view model. A zoom choice is also sent to the host when it provides the callback.
 */
package jalsania.activities.logged_in_tabs.map.map_tools;

import jalsania.database.entities.map_tool_settings.MapToolSettings;
import jalsania.database.entities.map_tool_settings.MapToolValues;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.databinding.ANewMapToolsSettingsLayoutBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Map tools settings: map type, tracker labels, default zoom level, traffic and clustering.
 * A chosen zoom level is also handed to the host activity, which must implement {@link OnZoomLevelSelected}.
 */
public class MapToolsBottomSheet extends BottomSheetDialogFragment {

    /**
     * Receives the float value of the chosen zoom level.
     */
    public interface OnZoomLevelSelected {

        void onZoomLevelSelected(float zoomLevel);
    }

    private MapToolsViewModel mapToolsViewModel;
    /**
     * Null when the host does not implement the interface, and again after onDetach.
     */
    private OnZoomLevelSelected onZoomLevelSelected;
    /**
     * Valid only between onCreateView and onDestroyView; asynchronous callbacks must check it for
     * null.
     */
    private ANewMapToolsSettingsLayoutBinding binding;

    public MapToolsBottomSheet() {
    }

    public static MapToolsBottomSheet newInstance() {
        return new MapToolsBottomSheet();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnZoomLevelSelected) {
            onZoomLevelSelected = (OnZoomLevelSelected) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this sheet and its host share one view model and its
        // settings.
        mapToolsViewModel = ViewModelProviders.of(requireActivity()).get(MapToolsViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ANewMapToolsSettingsLayoutBinding.inflate(inflater, container, false);

        binding.mapToolsToolbar.setTitle("Map Tools");
        binding.mapToolsToolbarCloseButton.setOnClickListener(view -> dismiss());

        binding.mapTypeTitleTextview.setText("Map Type");
        binding.mapTypeStreetsRadioButton.setText(MapToolValues.MapType.Streets.stringValue);
        binding.mapTypeSatelliteRadioButton.setText(MapToolValues.MapType.Satellite.stringValue);
        binding.mapTypeHybridRadioButton.setText(MapToolValues.MapType.Hybrid.stringValue);
        binding.mapTypeTerrainRadioButton.setText(MapToolValues.MapType.Terrain.stringValue);

        binding.mapToolsTrackerLabel.setText("Tracker Label");
        binding.trackerLabelNameRadioButton.setText(MapToolSettings.TRACKER_OPTIONS.Name.option);
        binding.trackerLabelTimeRadioButton.setText(MapToolSettings.TRACKER_OPTIONS.Time.option);
        binding.trackerLabelNoneRadioButton.setText(MapToolSettings.TRACKER_OPTIONS.None.option);

        binding.defaultZoomLevelTitleTextview.setText("Zoom Level");
        // Zoom buttons use the enum constant names as labels, unlike the other options, which use
        // the constants' display fields.
        binding.defaultZoomLevelCloseButton.setText(MapToolValues.ZoomLevel.Close.name());
        binding.defaultZoomLevelMediumButton.setText(MapToolValues.ZoomLevel.Medium.name());
        binding.defaultZoomLevelFarButton.setText(MapToolValues.ZoomLevel.Far.name());

        binding.mapToolsOtherTitleTextview.setText("Other");
        binding.mapToolsTrafficSwitch.setText("Traffic");
        binding.mapToolsClusteringSwitch.setText("Clustering");

        // show the saved settings first, then listen for the user's changes
        mapToolsViewModel.getMapToolSettingsNoLiveData(mapToolSettings -> {
            // The settings arrive later, so the view may already be destroyed; in that case
            // nothing is touched.
            if (binding != null) {
                if (mapToolSettings != null) {
                    showSettings(mapToolSettings);
                }
                // Attached after the saved values are shown, so checking them in code does not
                // write the same values back. They are attached even when no settings exist.
                setupListeners();
            }
            return null;
        });

        return binding.getRoot();
    }

    private void showSettings(MapToolSettings mapToolSettings) {
        // valueOf needs the stored string to match a constant name exactly, or it throws; Streets
        // covers any other constant.
        switch (MapToolValues.MapType.valueOf(mapToolSettings.mapType)) {
            case Satellite:
                binding.mapTypeSatelliteRadioButton.setChecked(true);
                break;
            case Hybrid:
                binding.mapTypeHybridRadioButton.setChecked(true);
                break;
            case Terrain:
                binding.mapTypeTerrainRadioButton.setChecked(true);
                break;
            default:
                binding.mapTypeStreetsRadioButton.setChecked(true);
                break;
        }

        // The same rule applies to the label option, with Name as the fallback.
        switch (MapToolSettings.TRACKER_OPTIONS.valueOf(mapToolSettings.trackerLabelOption)) {
            case Time:
                binding.trackerLabelTimeRadioButton.setChecked(true);
                break;
            case None:
                binding.trackerLabelNoneRadioButton.setChecked(true);
                break;
            default:
                binding.trackerLabelNameRadioButton.setChecked(true);
                break;
        }

        // Exact float comparison: a saved zoom equal to none of the three levels leaves every zoom
        // button unchecked.
        if (mapToolSettings.currentZoomLevel == MapToolValues.ZoomLevel.Close.floatValue) {
            binding.defaultZoomLevelCloseButton.setChecked(true);
        } else if (mapToolSettings.currentZoomLevel == MapToolValues.ZoomLevel.Medium.floatValue) {
            binding.defaultZoomLevelMediumButton.setChecked(true);
        } else if (mapToolSettings.currentZoomLevel == MapToolValues.ZoomLevel.Far.floatValue) {
            binding.defaultZoomLevelFarButton.setChecked(true);
        }

        // Boolean.TRUE.equals treats a null value as off.
        binding.mapToolsTrafficSwitch.setChecked(Boolean.TRUE.equals(mapToolSettings.showTraffic));
        binding.mapToolsClusteringSwitch.setChecked(Boolean.TRUE.equals(mapToolSettings.showClustering));
    }

    private void setupListeners() {
        // A radio group reports only changes, so tapping the already-checked button writes
        // nothing.
        binding.mapTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.mapTypeSatelliteRadioButton.getId()) {
                mapToolsViewModel.updateMapType(MapToolValues.MapType.Satellite);
            } else if (checkedId == binding.mapTypeHybridRadioButton.getId()) {
                mapToolsViewModel.updateMapType(MapToolValues.MapType.Hybrid);
            } else if (checkedId == binding.mapTypeTerrainRadioButton.getId()) {
                mapToolsViewModel.updateMapType(MapToolValues.MapType.Terrain);
            } else if (checkedId == binding.mapTypeStreetsRadioButton.getId()) {
                mapToolsViewModel.updateMapType(MapToolValues.MapType.Streets);
            }
        });

        binding.mapToolsTrackerLabelRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == binding.trackerLabelNameRadioButton.getId()) {
                mapToolsViewModel.updateTrackerLabelsOption(MapToolSettings.TRACKER_OPTIONS.Name);
            } else if (checkedId == binding.trackerLabelTimeRadioButton.getId()) {
                mapToolsViewModel.updateTrackerLabelsOption(MapToolSettings.TRACKER_OPTIONS.Time);
            } else if (checkedId == binding.trackerLabelNoneRadioButton.getId()) {
                mapToolsViewModel.updateTrackerLabelsOption(MapToolSettings.TRACKER_OPTIONS.None);
            }
        });

        binding.defaultZoomLevelRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            MapToolValues.ZoomLevel zoomLevel;
            if (checkedId == binding.defaultZoomLevelCloseButton.getId()) {
                zoomLevel = MapToolValues.ZoomLevel.Close;
            } else if (checkedId == binding.defaultZoomLevelMediumButton.getId()) {
                zoomLevel = MapToolValues.ZoomLevel.Medium;
            } else if (checkedId == binding.defaultZoomLevelFarButton.getId()) {
                zoomLevel = MapToolValues.ZoomLevel.Far;
            } else {
                // An id that matches no button, such as -1 after the group is cleared, is neither
                // saved nor reported.
                return;
            }
            // Saved first, then sent to the host only if it implements the callback.
            mapToolsViewModel.updateZoomLevel(zoomLevel);
            if (onZoomLevelSelected != null) {
                onZoomLevelSelected.onZoomLevelSelected(zoomLevel.floatValue);
            }
        });

        binding.mapToolsTrafficSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                mapToolsViewModel.updateShowTraffic(isChecked));

        binding.mapToolsClusteringSwitch.setOnCheckedChangeListener((buttonView, isChecked) ->
                mapToolsViewModel.updateShowClustering(isChecked));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the pending settings callback finds null and leaves the destroyed view alone.
        binding = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Released so the sheet keeps no reference to the activity after detaching.
        onZoomLevelSelected = null;
    }
}
