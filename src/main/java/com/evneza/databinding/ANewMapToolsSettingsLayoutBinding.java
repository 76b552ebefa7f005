/*
 * Gives typed access to every control on a map-tools settings screen under a ScrollView root. The
 * screen has a toolbar with a close button, three radio groups with their buttons (default zoom,
 * map type, tracker label), traffic and clustering switches, and section title texts. Both inflate
 * overloads feed bind. bind searches for all 21 children one by one and stops at the first that is
 * missing. The holder only stores view references: which radio button is checked and whether a
 * switch is on live in the views and are never stored or read here.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ANewMapToolsSettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This button, the far and medium buttons and defaultZoomLevelRadioGroup are all required, but
   * the holder does not link the buttons to the group.
   */
  @NonNull
  public final RadioButton defaultZoomLevelCloseButton;

  @NonNull
  public final RadioButton defaultZoomLevelFarButton;

  @NonNull
  public final RadioButton defaultZoomLevelMediumButton;

  /**
   * Kept apart from its buttons, so callers can listen on the group or set the buttons one by one.
   */
  @NonNull
  public final RadioGroup defaultZoomLevelRadioGroup;

  @NonNull
  public final TextView defaultZoomLevelTitleTextview;

  /**
   * Clustering and traffic are the two on/off settings; each is a Material switch, so a view of a
   * plain switch type under the same id makes the cast throw ClassCastException.
   */
  @NonNull
  public final SwitchMaterial mapToolsClusteringSwitch;

  @NonNull
  public final TextView mapToolsOtherTitleTextview;

  /**
   * Toolbar and close button are looked up separately, so bind does not need the button to sit
   * inside the toolbar.
   */
  @NonNull
  public final MaterialToolbar mapToolsToolbar;

  @NonNull
  public final ImageButton mapToolsToolbarCloseButton;

  @NonNull
  public final TextView mapToolsTrackerLabel;

  /**
   * Groups the tracker label buttons for none, name and time; its heading is mapToolsTrackerLabel,
   * not a title field like the other sections.
   */
  @NonNull
  public final RadioGroup mapToolsTrackerLabelRadioGroup;

  @NonNull
  public final SwitchMaterial mapToolsTrafficSwitch;

  @NonNull
  public final RadioButton mapTypeHybridRadioButton;

  /**
   * Map type is chosen from hybrid, satellite, streets and terrain; all four buttons and this
   * group must exist or bind throws.
   */
  @NonNull
  public final RadioGroup mapTypeRadioGroup;

  @NonNull
  public final RadioButton mapTypeSatelliteRadioButton;

  @NonNull
  public final RadioButton mapTypeStreetsRadioButton;

  @NonNull
  public final RadioButton mapTypeTerrainRadioButton;

  @NonNull
  public final TextView mapTypeTitleTextview;

  @NonNull
  public final RadioButton trackerLabelNameRadioButton;

  @NonNull
  public final RadioButton trackerLabelNoneRadioButton;

  @NonNull
  public final RadioButton trackerLabelTimeRadioButton;

  /**
   * Private, so instances come only from bind or inflate, which ensure none of the 22 arguments is
   * null.
   */
  private ANewMapToolsSettingsLayoutBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton defaultZoomLevelCloseButton,
      @NonNull RadioButton defaultZoomLevelFarButton,
      @NonNull RadioButton defaultZoomLevelMediumButton,
      @NonNull RadioGroup defaultZoomLevelRadioGroup,
      @NonNull TextView defaultZoomLevelTitleTextview,
      @NonNull SwitchMaterial mapToolsClusteringSwitch,
      @NonNull TextView mapToolsOtherTitleTextview, @NonNull MaterialToolbar mapToolsToolbar,
      @NonNull ImageButton mapToolsToolbarCloseButton, @NonNull TextView mapToolsTrackerLabel,
      @NonNull RadioGroup mapToolsTrackerLabelRadioGroup,
      @NonNull SwitchMaterial mapToolsTrafficSwitch, @NonNull RadioButton mapTypeHybridRadioButton,
      @NonNull RadioGroup mapTypeRadioGroup, @NonNull RadioButton mapTypeSatelliteRadioButton,
      @NonNull RadioButton mapTypeStreetsRadioButton,
      @NonNull RadioButton mapTypeTerrainRadioButton, @NonNull TextView mapTypeTitleTextview,
      @NonNull RadioButton trackerLabelNameRadioButton,
      @NonNull RadioButton trackerLabelNoneRadioButton,
      @NonNull RadioButton trackerLabelTimeRadioButton) {
    this.rootView = rootView;
    this.defaultZoomLevelCloseButton = defaultZoomLevelCloseButton;
    this.defaultZoomLevelFarButton = defaultZoomLevelFarButton;
    this.defaultZoomLevelMediumButton = defaultZoomLevelMediumButton;
    this.defaultZoomLevelRadioGroup = defaultZoomLevelRadioGroup;
    this.defaultZoomLevelTitleTextview = defaultZoomLevelTitleTextview;
    this.mapToolsClusteringSwitch = mapToolsClusteringSwitch;
    this.mapToolsOtherTitleTextview = mapToolsOtherTitleTextview;
    this.mapToolsToolbar = mapToolsToolbar;
    this.mapToolsToolbarCloseButton = mapToolsToolbarCloseButton;
    this.mapToolsTrackerLabel = mapToolsTrackerLabel;
    this.mapToolsTrackerLabelRadioGroup = mapToolsTrackerLabelRadioGroup;
    this.mapToolsTrafficSwitch = mapToolsTrafficSwitch;
    this.mapTypeHybridRadioButton = mapTypeHybridRadioButton;
    this.mapTypeRadioGroup = mapTypeRadioGroup;
    this.mapTypeSatelliteRadioButton = mapTypeSatelliteRadioButton;
    this.mapTypeStreetsRadioButton = mapTypeStreetsRadioButton;
    this.mapTypeTerrainRadioButton = mapTypeTerrainRadioButton;
    this.mapTypeTitleTextview = mapTypeTitleTextview;
    this.trackerLabelNameRadioButton = trackerLabelNameRadioButton;
    this.trackerLabelNoneRadioButton = trackerLabelNoneRadioButton;
    this.trackerLabelTimeRadioButton = trackerLabelTimeRadioButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ANewMapToolsSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ScrollView gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewMapToolsSettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; attaching happens below, so bind gets the ScrollView root
    // and not the parent.
    View root = inflater.inflate(R.layout.a_new_map_tools_settings_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewMapToolsSettingsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, not in on-screen order, so the error names
      // the alphabetically first missing view. For example, if map_tools_traffic_switch and
      // default_zoom_level_far_button were both missing, only default_zoom_level_far_button would
      // be reported, after one successful lookup.
      id = R.id.default_zoom_level_close_button;
      RadioButton defaultZoomLevelCloseButton = (RadioButton) rootView.findViewById(id);
      if (defaultZoomLevelCloseButton == null) {
        break missingId;
      }

      id = R.id.default_zoom_level_far_button;
      RadioButton defaultZoomLevelFarButton = (RadioButton) rootView.findViewById(id);
      if (defaultZoomLevelFarButton == null) {
        break missingId;
      }

      id = R.id.default_zoom_level_medium_button;
      RadioButton defaultZoomLevelMediumButton = (RadioButton) rootView.findViewById(id);
      if (defaultZoomLevelMediumButton == null) {
        break missingId;
      }

      // The group is searched after its three buttons, so a layout lacking both a button and the
      // group reports the button.
      id = R.id.default_zoom_level_radio_group;
      RadioGroup defaultZoomLevelRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (defaultZoomLevelRadioGroup == null) {
        break missingId;
      }

      id = R.id.default_zoom_level_title_textview;
      TextView defaultZoomLevelTitleTextview = (TextView) rootView.findViewById(id);
      if (defaultZoomLevelTitleTextview == null) {
        break missingId;
      }

      // Each cast here assumes the view under this id is a SwitchMaterial; a different class
      // throws ClassCastException instead of the missing-view error.
      id = R.id.map_tools_clustering_switch;
      SwitchMaterial mapToolsClusteringSwitch = (SwitchMaterial) rootView.findViewById(id);
      if (mapToolsClusteringSwitch == null) {
        break missingId;
      }

      id = R.id.map_tools_other_title_textview;
      TextView mapToolsOtherTitleTextview = (TextView) rootView.findViewById(id);
      if (mapToolsOtherTitleTextview == null) {
        break missingId;
      }

      // findViewById searches the whole tree under the ScrollView, so views nested inside the
      // toolbar are still found.
      id = R.id.map_tools_toolbar;
      MaterialToolbar mapToolsToolbar = (MaterialToolbar) rootView.findViewById(id);
      if (mapToolsToolbar == null) {
        break missingId;
      }

      id = R.id.map_tools_toolbar_close_button;
      ImageButton mapToolsToolbarCloseButton = (ImageButton) rootView.findViewById(id);
      if (mapToolsToolbarCloseButton == null) {
        break missingId;
      }

      id = R.id.map_tools_tracker_label;
      TextView mapToolsTrackerLabel = (TextView) rootView.findViewById(id);
      if (mapToolsTrackerLabel == null) {
        break missingId;
      }

      // This group is searched before its buttons, unlike the zoom and map type groups, purely
      // because of the alphabetical order.
      id = R.id.map_tools_tracker_label_radio_group;
      RadioGroup mapToolsTrackerLabelRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (mapToolsTrackerLabelRadioGroup == null) {
        break missingId;
      }

      id = R.id.map_tools_traffic_switch;
      SwitchMaterial mapToolsTrafficSwitch = (SwitchMaterial) rootView.findViewById(id);
      if (mapToolsTrafficSwitch == null) {
        break missingId;
      }

      id = R.id.map_type_hybrid_radio_button;
      RadioButton mapTypeHybridRadioButton = (RadioButton) rootView.findViewById(id);
      if (mapTypeHybridRadioButton == null) {
        break missingId;
      }

      // Falls alphabetically between hybrid and satellite, so a missing hybrid button is reported
      // before a missing group.
      id = R.id.map_type_radio_group;
      RadioGroup mapTypeRadioGroup = (RadioGroup) rootView.findViewById(id);
      if (mapTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.map_type_satellite_radio_button;
      RadioButton mapTypeSatelliteRadioButton = (RadioButton) rootView.findViewById(id);
      if (mapTypeSatelliteRadioButton == null) {
        break missingId;
      }

      id = R.id.map_type_streets_radio_button;
      RadioButton mapTypeStreetsRadioButton = (RadioButton) rootView.findViewById(id);
      if (mapTypeStreetsRadioButton == null) {
        break missingId;
      }

      id = R.id.map_type_terrain_radio_button;
      RadioButton mapTypeTerrainRadioButton = (RadioButton) rootView.findViewById(id);
      if (mapTypeTerrainRadioButton == null) {
        break missingId;
      }

      id = R.id.map_type_title_textview;
      TextView mapTypeTitleTextview = (TextView) rootView.findViewById(id);
      if (mapTypeTitleTextview == null) {
        break missingId;
      }

      // The last three lookups are the tracker label buttons; reaching them means all 18 earlier
      // views were found.
      id = R.id.tracker_label_name_radio_button;
      RadioButton trackerLabelNameRadioButton = (RadioButton) rootView.findViewById(id);
      if (trackerLabelNameRadioButton == null) {
        break missingId;
      }

      id = R.id.tracker_label_none_radio_button;
      RadioButton trackerLabelNoneRadioButton = (RadioButton) rootView.findViewById(id);
      if (trackerLabelNoneRadioButton == null) {
        break missingId;
      }

      id = R.id.tracker_label_time_radio_button;
      RadioButton trackerLabelTimeRadioButton = (RadioButton) rootView.findViewById(id);
      if (trackerLabelTimeRadioButton == null) {
        break missingId;
      }

      // Built only when none of the 21 lookups broke out, which matches the constructor's non-null
      // rule.
      return new ANewMapToolsSettingsLayoutBinding((ScrollView) rootView,
          defaultZoomLevelCloseButton, defaultZoomLevelFarButton, defaultZoomLevelMediumButton,
          defaultZoomLevelRadioGroup, defaultZoomLevelTitleTextview, mapToolsClusteringSwitch,
          mapToolsOtherTitleTextview, mapToolsToolbar, mapToolsToolbarCloseButton,
          mapToolsTrackerLabel, mapToolsTrackerLabelRadioGroup, mapToolsTrafficSwitch,
          mapTypeHybridRadioButton, mapTypeRadioGroup, mapTypeSatelliteRadioButton,
          mapTypeStreetsRadioButton, mapTypeTerrainRadioButton, mapTypeTitleTextview,
          trackerLabelNameRadioButton, trackerLabelNoneRadioButton, trackerLabelTimeRadioButton);
    }
    // id still holds the id whose lookup returned null, so this resolves the name of exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
