/*
 * Shows the bottom-sheet details of the tracker currently selected on the map and lets the user
 * edit it or jump to related screens. It reads formatted values and visibility flags from
 * activity-scoped view models and writes edits back through them. onCreateView binds every widget
 * first, then registers observers and click listeners against the view lifecycle, so the order of
 * those two calls matters. onResume sets which shortcut buttons are visible from the user's role,
 * service tier and geofence permission. The snapshot flow starts a camera connection, shows a
 * blocking progress dialog and, when the connection status changes, either shows a timeout dialog
 * or opens the snapshot viewer over the activity content.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.tracker_detail;

import jalsania.activities.logged_in_tabs._tab_generic.TrackerViewModel;
import jalsania.activities.logged_in_tabs.alerts.single_tracker_all_alerts.SingleTrackerAllAlertsActivity;
import jalsania.activities.logged_in_tabs.map.MapMode;
import jalsania.activities.logged_in_tabs.map.MapStateViewModel;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.SelectedTrackerBottomSheetViewModel;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.camera.snapshot.SnapshotConnectionDialogFragment;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.camera.snapshot.SnapshotLiveViewModel;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.camera.snapshot.SnapshotViewerFragment;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.overall_route_activity.RouteReplayActivity;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.troubleshoot.TroubleShootBottomSheetDialog;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.VideosActivity;
import jalsania.database.entities.cameras.Camera;
import jalsania.database.entities.tracker_group.TrackerGroup;
import jalsania.database.entities.trackers.TemperatureConditionUtil;
import jalsania.database.entities.trackers.Tracker;
import jalsania.google_analytics.JalsaniaGAEventLogger;
import jalsania.repositories.UserCredentialRepo;
import jalsania.util.MapUtil;
import jalsania.util.PrefUtil;
import jalsania.webservice.authorized.camera.owl_snapshot.SnapshotWebServiceHandler;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Objects;

/**
 * Stateless apart from cached widget references and shared view models, so it can be rebuilt from
 * the navigation graph; each edit is saved through the view model rather than kept here.
 */
public class TrackerDetailFragment extends Fragment {
    /**
     * Intent extra key under which the selected tracker is passed to the route replay, videos and
     * alerts activities; those screens must read the extra with this same key.
     */
    public static String SELECTED_TRACKER_KEY = "SELECTED_TRACKER_KEY";
    private ConstraintLayout trackerNameButton;
    private TextView trackerTitleTextView;
    private TextView trackerTitleBottomTextView;
    private TextView speedDirectionTopTextView;
    private TextView speedDirectionBottomTextView;
    private TextView batteryTopTextView;
    private TextView batteryBottomTextView;
    private TextView fuelTopTextView;
    private ImageView fuelIcon;
    private TextView fuelBottomTextView;
    private ConstraintLayout fuelBottomField;
    private TextView temperatureTopTextView;
    private ImageView temperatureIcon;
    private TextView temperatureBottomTextView;
    private ConstraintLayout temperatureBottomField;
    private TextView pingTimeTextView;
    private TextView driverNameBottomTextView;
    private TextView groupNameBottomTextView;
    private TextView vehicleMakeModelYearBottomTextView;
    private ConstraintLayout notesButton;
    private TextView notesBottomTextView;
    private ConstraintLayout groupButton;
    private ConstraintLayout cameraButton;
    private TextView cameraBottomTextView;
    private ConstraintLayout vinButton;
    private TextView vinNumberTextView;
    private ConstraintLayout odometerButton;
    private TextView odometerBottomTextView;
    private TextView addressTopTextView;
    private TextView addressBottomTextView;
    private ImageButton addressShareButton;
    private ImageButton troubleshootButton;
    private ImageButton routeReplayButton;
    private ImageButton geofencesButton;
    private ImageButton videosButton;
    private NavController navController;
    private ImageButton milesReportButton;
    private ImageButton idlesReportButton;
    private ImageButton stopReportButton;
    private ImageButton safetyReportButton;
    private ImageButton alertButton;
    private ImageButton maintenanceButton;
    private ImageButton closeDrawerButton;
    /**
     * Supplies the sheet's display strings and visibility flags and saves tracker edits; it is
     * shared with other fragments of the same activity.
     */
    private SelectedTrackerBottomSheetViewModel vm;
    /**
     * Owns the currently selected tracker. Click handlers read it at click time, so they act on
     * whichever tracker is selected then.
     */
    private TrackerViewModel trackerViewModel;
    /**
     * Tracks the map's current mode; each shortcut sets it before navigating so the map matches
     * the screen the drawer shows.
     */
    private MapStateViewModel mapStateViewModel;
    private TextView geofencesButtonText;
    private TextView videosButtonText;
    private TextView milesReportTextView;
    private TextView stopReportsTextView;
    private TextView safetyReportTextView;
    private TextView idleReportsTextView;
    private ImageButton snapshotButton;
    private TextView snapshotTextView;
    /**
     * Drives the camera snapshot connection and reports its status, which setupSnapshot observes.
     */
    private SnapshotLiveViewModel snapshotLiveViewModel;
    private View troubleshootAndRouteReplaySpacerView;
    private TextView troubleshootLabel;
    private TextView maintenanceButtonTextView;
    private TextView alertButtonTextView;

    public TrackerDetailFragment() {
    }

    public static TrackerDetailFragment newInstance() {
        return new TrackerDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four view models are scoped to the activity, not the fragment, so they outlive this
        // view and share state with the map and the other drawer fragments.
        vm = ViewModelProviders.of(requireActivity()).get(SelectedTrackerBottomSheetViewModel.class);
        trackerViewModel = ViewModelProviders.of(requireActivity()).get(TrackerViewModel.class);
        mapStateViewModel = ViewModelProviders.of(requireActivity()).get(MapStateViewModel.class);
        snapshotLiveViewModel = ViewModelProviders.of(requireActivity()).get(SnapshotLiveViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_drawer_tracker_detail_layout, container, false);

        // Views must be bound before setObservers runs, because its listeners and observers
        // dereference these fields immediately.
        bindAllViews(view);
        setObservers();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The tier is read again on every resume; a missing preference yields an empty string,
        // which takes the branch that shows the idle report.
        String serviceTier = PrefUtil.getServiceTierSharedPreferences(getActivity()).getString(PrefUtil.service_tier_value_key, "");
        UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(getActivity().getApplication());
        // Role and permissions are checked in onResume, not once at creation, so a change made
        // while another screen was open is applied when the sheet comes back.
        boolean isCurrentUserDriver = userCredentialRepo.isDriver();

        // Drivers lose all four report shortcuts and the maintenance and alerts shortcuts, each
        // button together with its label.
        if (isCurrentUserDriver) {
            idlesReportButton.setVisibility(View.GONE);
            idleReportsTextView.setVisibility(View.GONE);
            milesReportButton.setVisibility(View.GONE);
            milesReportTextView.setVisibility(View.GONE);
            stopReportsTextView.setVisibility(View.GONE);
            stopReportButton.setVisibility(View.GONE);
            safetyReportButton.setVisibility(View.GONE);
            safetyReportTextView.setVisibility(View.GONE);
            maintenanceButton.setVisibility(View.GONE);
            maintenanceButtonTextView.setVisibility(View.GONE);
            alertButton.setVisibility(View.GONE);
            alertButtonTextView.setVisibility(View.GONE);
        } else {
            // For non-drivers, only this one service tier hides the idle report; every other
            // report, maintenance and alerts are always shown.
            if (serviceTier.equals("LINXUP_AWARE")) {
                idleReportsTextView.setVisibility(View.GONE);
                idlesReportButton.setVisibility(View.GONE);
            } else {
                idleReportsTextView.setVisibility(View.VISIBLE);
                idlesReportButton.setVisibility(View.VISIBLE);
            }
            milesReportButton.setVisibility(View.VISIBLE);
            milesReportTextView.setVisibility(View.VISIBLE);
            stopReportsTextView.setVisibility(View.VISIBLE);
            stopReportButton.setVisibility(View.VISIBLE);
            safetyReportButton.setVisibility(View.VISIBLE);
            safetyReportTextView.setVisibility(View.VISIBLE);
            maintenanceButton.setVisibility(View.VISIBLE);
            maintenanceButtonTextView.setVisibility(View.VISIBLE);
            alertButton.setVisibility(View.VISIBLE);
            alertButtonTextView.setVisibility(View.VISIBLE);
        }

        // Geofence visibility depends only on this flag, independent of the driver check above, so
        // a driver can still see the geofence shortcut.
        boolean isUserAllowedToSeeGeofences = !userCredentialRepo.getGeofencesDisabled();
        if (!isUserAllowedToSeeGeofences) {
            geofencesButton.setVisibility(View.GONE);
            geofencesButtonText.setVisibility(View.GONE);
        } else {
            geofencesButton.setVisibility(View.VISIBLE);
            geofencesButtonText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a rotation or similar change the sheet's size changes, so map padding is
        // recomputed and the selected tracker redrawn to keep it in view. The cast requires the
        // host to be MapTabActivity.
        MapUtil.updateMapPadding(getActivity(), ((MapTabActivity)getActivity()).map,true);
        trackerViewModel.redrawCurrentlySelectedTracker();
    }

    private void bindAllViews(View view) {
        routeReplayButton = view.findViewById(R.id.route_replay_icon);
        // Obtained from the enclosing NavHostFragment; the geofence, maintenance and report
        // shortcuts navigate with it using generated directions.
        navController = NavHostFragment.findNavController(this);
        trackerNameButton = view.findViewById(R.id.tracker_button);
        notesButton = view.findViewById(R.id.notes_button);
        groupButton = view.findViewById(R.id.group_button);
        cameraButton = view.findViewById(R.id.camera_button);
        vinButton = view.findViewById(R.id.vin_button);
        odometerButton = view.findViewById(R.id.odometer_button);
        trackerTitleTextView = view.findViewById(R.id.tracker_title_text_view);
        trackerTitleBottomTextView = view.findViewById(R.id.tracker_title_label_name);
        batteryTopTextView = view.findViewById(R.id.battery_text_view);
        speedDirectionTopTextView = view.findViewById(R.id.speed_direction_text_view);
        speedDirectionBottomTextView = view.findViewById(R.id.speed_title_label_name);
        batteryBottomTextView = view.findViewById(R.id.battery_title_text_view);
        fuelIcon = view.findViewById(R.id.fuel_icon);
        fuelTopTextView = view.findViewById(R.id.fuel_text_view);
        fuelBottomTextView = view.findViewById(R.id.fuel_title_label_name);
        fuelBottomField = view.findViewById(R.id.fuel_field);
        temperatureIcon = view.findViewById(R.id.temperature_icon);
        temperatureTopTextView = view.findViewById(R.id.temperature_top_text_view);
        temperatureBottomTextView = view.findViewById(R.id.temperature_bottom_text_view);
        temperatureBottomField = view.findViewById(R.id.temperature_field);
        pingTimeTextView = view.findViewById(R.id.ping_time_text_view);
        driverNameBottomTextView = view.findViewById(R.id.driver_title_label_name);
        groupNameBottomTextView = view.findViewById(R.id.group_title_label_name);
        vehicleMakeModelYearBottomTextView = view.findViewById(R.id.vehicle_make_model_year_label_name);
        cameraBottomTextView = view.findViewById(R.id.camera_title_label_name);
        odometerBottomTextView = view.findViewById(R.id.odometer_title_label_name);
        addressTopTextView = view.findViewById(R.id.address_text_view);
        addressBottomTextView = view.findViewById(R.id.address_title_label_name);
        addressShareButton = view.findViewById(R.id.address_share_button);
        vinNumberTextView = view.findViewById(R.id.vin_title_label_name);
        notesBottomTextView = view.findViewById(R.id.notes_title_label_name);
        troubleshootButton = view.findViewById(R.id.troubleshoot_icon);
        troubleshootLabel = view.findViewById(R.id.troubleshoot_label);
        troubleshootAndRouteReplaySpacerView = view.findViewById(R.id.troubleshoot_and_route_replay_spacer);
        geofencesButton = view.findViewById(R.id.geofences_icon);
        geofencesButtonText = view.findViewById(R.id.geofences_icon_text);
        videosButton = view.findViewById(R.id.videos_icon);
        videosButtonText = view.findViewById(R.id.videos_icon_text);
        milesReportButton = view.findViewById(R.id.miles_report_icon);
        milesReportTextView = view.findViewById(R.id.miles_report_icon_text);
        maintenanceButton = view.findViewById(R.id.maintenance_icon);
        maintenanceButtonTextView = view.findViewById(R.id.maintenance_icon_text);
        milesReportTextView = view.findViewById(R.id.miles_report_icon_text);
        alertButton = view.findViewById(R.id.alerts_icon);
        alertButtonTextView = view.findViewById(R.id.alerts_icon_text);
        safetyReportButton = view.findViewById(R.id.safety_report_icon);
        safetyReportTextView = view.findViewById(R.id.safety_report_icon_text);
        idlesReportButton = view.findViewById(R.id.idling_report_icon);
        idleReportsTextView = view.findViewById(R.id.idling_report_icon_text);
        stopReportButton = view.findViewById(R.id.stops_report_icon);
        stopReportsTextView = view.findViewById(R.id.stops_report_icon_text);
        snapshotButton = view.findViewById(R.id.snapshot_button);
        snapshotTextView = view.findViewById(R.id.snapshot_button_text);

        closeDrawerButton = view.findViewById(R.id.selected_tracker_bottom_sheet_close_button);
    }

    private void setObservers() {
        // One logger instance is shared by all the shortcut listeners below, each of which records
        // its click with the tracker.
        JalsaniaGAEventLogger jalsaniaGAEventLogger = new JalsaniaGAEventLogger(requireActivity().getApplication());
        // Each time the selected tracker changes, the group source switches to that tracker's
        // group lookup. For a null tracker the function returns null, so switchMap stops following
        // the previous group and keeps its last value.
        LiveData<TrackerGroup> currentTrackerGroupLiveData = Transformations.switchMap(trackerViewModel.getCurrentlySelectedTracker(), tracker -> {
            if(tracker != null)
                return vm.getTrackerGroupName(tracker.getGroupId());
            return null;
        });

        // A null group leaves the previous group title on screen rather than clearing it.
        Observer<TrackerGroup> currentTrackerGroupObserver = trackerGroup -> {
            if(trackerGroup != null) {
                groupNameBottomTextView.setText(trackerGroup.title);
            }
        };

        // Tied to the view lifecycle owner, so the observer is removed when the view is destroyed
        // and a rebuilt view does not register it twice.
        currentTrackerGroupLiveData.observe(getViewLifecycleOwner(), currentTrackerGroupObserver);

        closeDrawerButton.setOnClickListener(v -> {
            // Closing clears the selection first, then returns the map to its trackers mode and
            // hides the sheet, so nothing stays tied to the old tracker.
            trackerViewModel.setCurrentlySelectedTracker(null);
            mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
            vm.setBottomSheetVisibility(false);
        });

        trackerNameButton.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(getActivity(), R.style.JalsaniaModalTheme));

            builder.setTitle("Edit Tracker Name");

            // The same single-text-field layout serves the tracker name, notes, VIN and odometer
            // dialogs; each looks up the field by the same id.
            View viewInflated = getLayoutInflater().inflate(R.layout.a_new_preset_new_dialog, null);
            builder.setView(viewInflated);

            final EditText userInput = viewInflated.findViewById(R.id.editText);
            // Pre-filled from the view model's editable value, which may differ from the formatted
            // title shown on the sheet.
            userInput.setText(vm.getEditableTrackerName());

            builder.setPositiveButton("Save", (dialog, which) -> {
                String input = userInput.getText().toString();
                // The tracker is fetched when Save is pressed, not when the dialog opens, so the
                // edit applies to whichever tracker is selected at that moment.
                Tracker currentlySelectedTracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
                currentlySelectedTracker.setVehicleName(input);

                // The trimmed input is split at the first space only. For example "John Smith Jr"
                // gives first name "John" and last name "Smith Jr"; "Ann" gives "Ann" and an empty
                // last name; an empty input gives a single empty part. The vehicle name above
                // keeps the untrimmed input.
                String[] temp = input.trim().split(" ", 2);
                switch(temp.length) {
                    case 1:
                        currentlySelectedTracker.setDriverFirstName(temp[0]);
                        currentlySelectedTracker.setDriverLastName("");
                        break;
                    case 2:
                        currentlySelectedTracker.setDriverFirstName(temp[0]);
                        currentlySelectedTracker.setDriverLastName(temp[1]);
                        break;
                    default:
                        currentlySelectedTracker.setDriverFirstName("");
                        currentlySelectedTracker.setDriverLastName("");
                        break;
                }

                // The tracker object is changed in place and then handed to the view model to
                // save; the observers refresh the sheet when the view model publishes new values.
                vm.updateTrackerDetails(currentlySelectedTracker);
            });

            builder.setNegativeButton("Cancel", null);

            AlertDialog dialog = builder.create();

            dialog.show();
        });

        notesButton.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(getActivity(), R.style.JalsaniaModalTheme));

            builder.setTitle("Edit Notes");

            View viewInflated = getLayoutInflater().inflate(R.layout.a_new_preset_new_dialog, null);
            builder.setView(viewInflated);

            final EditText userInput = viewInflated.findViewById(R.id.editText);
            // Notes are saved exactly as typed, including an empty string, with no trimming or
            // validation.
            userInput.setText(vm.getEditableNote());

            builder.setPositiveButton("Save", (dialog, which) -> {
                String input = userInput.getText().toString();
                Tracker currentlySelectedTracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
                currentlySelectedTracker.setNotes(input);

                vm.updateTrackerDetails(currentlySelectedTracker);
            });

            builder.setNegativeButton("Cancel", null);

            AlertDialog dialog = builder.create();

            dialog.show();
        });

        groupButton.setOnClickListener(v -> {
            // The group list is read synchronously when the button is clicked.
            List<TrackerGroup> trackerGroups = vm.getAllGroups();

            // With no groups there is nothing to choose, so a toast is shown and no dialog opens.
            if(trackerGroups.size() == 0){
                Toast.makeText(getContext(), "Not able to assign to any groups", Toast.LENGTH_LONG).show();
                return;
            }

            // Captured when the dialog opens; the Save lambda below writes to this same object
            // even if the selection changes while the dialog is up.
            Tracker currentlySelectedTracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();

            GroupListAdapter groupListAdapter = new GroupListAdapter();
            // The tracker's current group id is passed in before the list, so the adapter can mark
            // the current group as selected.
            groupListAdapter.setSelectedOption(currentlySelectedTracker.getGroupId());
            groupListAdapter.setAllGroups(trackerGroups);

            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(getContext(), R.style.JalsaniaModalTheme));

            builder.setTitle("Select a Group");

            View viewInflated = getLayoutInflater().inflate(R.layout.a_new_group_single_selection_layout, null);
            builder.setView(viewInflated);

            RecyclerView groupsRecyclerView = viewInflated.findViewById(R.id.group_recycler_view);
            groupsRecyclerView.setAdapter(groupListAdapter);
            groupsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
            // requireNonNull throws straight away if the divider drawable cannot be resolved,
            // instead of passing null to the decoration.
            dividerItemDecoration.setDrawable(Objects.requireNonNull(ResourcesCompat.getDrawable(getResources(), R.color.divider, null)));
            groupsRecyclerView.addItemDecoration(dividerItemDecoration);

            builder.setPositiveButton("Save", (dialog, which) -> {
                // Whatever the adapter holds as selected at Save time becomes the tracker's group
                // and is saved.
                Long groupId = groupListAdapter.getSelectedGroupId();
                currentlySelectedTracker.setGroupId(groupId);
                vm.updateTrackerDetails(currentlySelectedTracker);
            });

            builder.setNegativeButton("Cancel", null);

            AlertDialog dialog = builder.create();

            dialog.show();
        });

        cameraButton.setOnClickListener(v -> {
            // Captured once for this dialog; both the fetch callback and the Save action use this
            // tracker.
            Tracker currentlySelectedTracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();

            CamerasListAdapter camerasListAdapter = new CamerasListAdapter();
            // Cameras are fetched asynchronously while the dialog is built and shown at once, so
            // the list may fill in after the dialog appears. A null result means the fetch failed
            // and an empty list means there are no cameras; in both cases a toast is shown and the
            // list stays empty.
            vm.fetchAllCameras(cameras -> {
                if(cameras == null) {
                    Toast.makeText(getActivity(), "Failed fetching cameras", Toast.LENGTH_LONG).show();
                } else if(cameras.size() == 0) {
                    Toast.makeText(getActivity(), "No cameras registered", Toast.LENGTH_LONG).show();
                } else {
                    // The tracker's driver id goes to the adapter with the list, presumably to
                    // mark the camera already linked to this tracker.
                    camerasListAdapter.setAllCameras(cameras, currentlySelectedTracker.getDriverId());
                }
                return null;
            });

            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(getContext(), R.style.JalsaniaModalTheme));

            builder.setTitle("Cameras");

            View viewInflated = getLayoutInflater().inflate(R.layout.a_new_group_single_selection_layout, null);
            builder.setView(viewInflated);

            RecyclerView groupsRecyclerView = viewInflated.findViewById(R.id.group_recycler_view);
            groupsRecyclerView.setAdapter(camerasListAdapter);
            groupsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(requireContext().getDrawable(R.color.floating_menu_divider_color));
            groupsRecyclerView.addItemDecoration(dividerItemDecoration);

            builder.setPositiveButton("Save", (dialog, which) -> {
                // Both the new choice and the previously assigned camera are passed, so the view
                // model can move the assignment from the old camera to the new one.
                Camera newAssignedCamera = camerasListAdapter.getSelectedCamera();
                Camera oldAssignedCamera = camerasListAdapter.getOldSelectedCamera();
                vm.assignNewCameraToTracker(getActivity(), currentlySelectedTracker, newAssignedCamera, oldAssignedCamera);
            });

            builder.setNegativeButton("Cancel", null);

            AlertDialog dialog = builder.create();

            dialog.show();
        });

        vinButton.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(getContext(), R.style.JalsaniaModalTheme));

            builder.setTitle("Edit VIN");

            View viewInflated = getLayoutInflater().inflate(R.layout.a_new_preset_new_dialog, null);
            builder.setView(viewInflated);

            final EditText userInput = viewInflated.findViewById(R.id.editText);
            // VIN is saved as typed; no length or character check is applied here.
            userInput.setText(vm.getEditableVin());

            builder.setPositiveButton("Save", (dialog, which) -> {
                String input = userInput.getText().toString();
                Tracker currentlySelectedTracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
                currentlySelectedTracker.setVIN(input);

                vm.updateTrackerDetails(currentlySelectedTracker);
            });

            builder.setNegativeButton("Cancel", null);

            AlertDialog dialog = builder.create();

            dialog.show();

        });

        odometerButton.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(getContext(), R.style.JalsaniaModalTheme));

            builder.setTitle("Edit Odometer");

            View viewInflated = getLayoutInflater().inflate(R.layout.a_new_preset_new_dialog, null);
            builder.setView(viewInflated);

            final EditText userInput = viewInflated.findViewById(R.id.editText);
            // Pre-filled with the raw odometer value, not the comma-grouped text shown on the
            // sheet.
            userInput.setText(vm.getEditableOdometer());

            builder.setPositiveButton("Save", (dialog, which) -> {
                String input = userInput.getText().toString();
                Tracker currentlySelectedTracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
                try {
                    // Any non-digit text, including surrounding spaces or a decimal point, makes
                    // parseLong throw and lands in the catch below.
                    long odometer = Long.parseLong(input);
                    // Inclusive range 0 to 10,000,000. For example "10000001" is rejected with a
                    // toast, while "0" and "10000000" are both accepted.
                    if (odometer < 0 || odometer > 10000000) {
                        Toast.makeText(getActivity(), "Odometer must be between 0 and 10,000,000", Toast.LENGTH_LONG).show();
                    } else {
                        // The original input string is stored, not the parsed number, so "007" is
                        // saved as "007".
                        currentlySelectedTracker.setEstimatedOdometer(input);
                        vm.updateTrackerDetails(currentlySelectedTracker);
                    }
                } catch (NumberFormatException e) {
                    // The dialog still closes after either toast, so the user reopens it to try
                    // again; the log tag is fixed whatever the message.
                    Toast.makeText(getActivity(), "Odometer must be numbers only", Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                    if (e.getMessage() != null)
                        Log.d("Error UpdateTrackerDetailForBackendAsync", e.getMessage());
                    else
                        Log.d("Error UpdateTrackerDetailForBackendAsync", "NumberFormat Exception");
                }
            });

            builder.setNegativeButton("Cancel", null);

            AlertDialog dialog = builder.create();

            dialog.show();
        });

        // Title and label show the same name; the view model decides the formatting.
        Observer<String> getTrackerNameObserver = trackerName -> {
            trackerTitleTextView.setText(trackerName);
            trackerTitleBottomTextView.setText(trackerName);
        };

        // A single view lifecycle owner is used for every observer below, so all of them are
        // removed together when the view is destroyed.
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        vm.getTrackerName().observe(lifecycleOwner, getTrackerNameObserver);


        Observer<String> getSpeedAndDirectionObserver = speedDir -> {
            speedDirectionTopTextView.setText(speedDir);
            speedDirectionBottomTextView.setText(speedDir);
        };

        vm.getSpeedAndDirection().observe(lifecycleOwner, getSpeedAndDirectionObserver);

        Observer<String> getBatteryObserver = battery -> {
            batteryTopTextView.setText(battery);
            batteryBottomTextView.setText(battery);
        };

        vm.getBattery().observe(lifecycleOwner, getBatteryObserver);

        Observer<String> getFuelObserver = fuel -> {
            fuelTopTextView.setText(fuel);
            fuelBottomTextView.setText(fuel);
        };

        vm.getFuel().observe(lifecycleOwner, getFuelObserver);

        // Fuel and temperature share one bottom slot: showing fuel hides the temperature field.
        // When hidden, only the top text and icon go; the bottom field is left as it was.
        Observer<Boolean> isFuelShownObserver = isShown -> {
            if(isShown){
                fuelTopTextView.setVisibility(View.VISIBLE);
                fuelIcon.setVisibility(View.VISIBLE);
                fuelBottomField.setVisibility(View.VISIBLE);
                temperatureBottomField.setVisibility(View.GONE);
            } else {
                fuelTopTextView.setVisibility(View.GONE);
                fuelIcon.setVisibility(View.GONE);
            }
        };

        vm.isFuelShown().observe(lifecycleOwner, isFuelShownObserver);

        Observer<String> getTemperatureObserver = temp -> {
            temperatureTopTextView.setText(temp);
            temperatureBottomTextView.setText(temp);
        };

        vm.getTemperature().observe(lifecycleOwner, getTemperatureObserver);

        // Mirror of the fuel observer. If both flags are true, whichever observer runs last owns
        // the shared bottom slot.
        Observer<Boolean> isTemperatureShownObserver = isShown -> {
            if(isShown) {
                temperatureTopTextView.setVisibility(View.VISIBLE);
                temperatureIcon.setVisibility(View.VISIBLE);
                fuelBottomField.setVisibility(View.GONE);
                temperatureBottomField.setVisibility(View.VISIBLE);
            } else {
                temperatureTopTextView.setVisibility(View.GONE);
                temperatureIcon.setVisibility(View.GONE);
            }
        };

        vm.isTemperatureShown().observe(lifecycleOwner, isTemperatureShownObserver);

        // Only the top temperature text is colored: red for hot, a cold color for cold and the
        // default foreground for normal.
        Observer<TemperatureConditionUtil.TemperatureCondition> getTemperatureConditionObserver = temperatureCondition -> {
            switch(temperatureCondition) {
                case Hot:
                    temperatureTopTextView.setTextColor(getResources().getColor(R.color.alerts_red, null));
                    break;
                case Cold:
                    temperatureTopTextView.setTextColor(getResources().getColor(R.color.temperature_cold, null));
                    break;
                case Normal:
                    temperatureTopTextView.setTextColor(getResources().getColor(R.color.quick_filter_foreground_color, null));
                    break;
            }
        };

        vm.getTemperatureCondition().observe(lifecycleOwner, getTemperatureConditionObserver);

        Observer<String> getLastTimeUpdatedObserver = lastTimeUpdated -> {
            pingTimeTextView.setText(lastTimeUpdated);
        };

        vm.getLastTimeUpdated().observe(lifecycleOwner, getLastTimeUpdatedObserver);

        vm.getDriverName().observe(lifecycleOwner, driverName -> {
            driverNameBottomTextView.setText(driverName);
        });

        Observer<String> getVehicleMakeModelYearObserver = vehicleMakeModelYear -> {
            vehicleMakeModelYearBottomTextView.setText(vehicleMakeModelYear);
        };
        vm.getVehicleMakeModelYear().observe(lifecycleOwner, getVehicleMakeModelYearObserver);

        // A camera counts as assigned only if it has an id and a serial number. Then the serial is
        // shown and both camera buttons are turned on through the view model, which feeds the
        // visibility observers below. Otherwise the snapshot button is hidden and the view model
        // decides on the videos button.
        vm.getCurrentTrackerAssignedCamera().observe(lifecycleOwner, camera -> {
            if(camera != null && camera.getId() != null && camera.getSerialNumber() != null) {
                cameraBottomTextView.setText(camera.getSerialNumber());
                vm.setVideosButtonShown(true);
                vm.setSnapshotButtonShown(true);
            } else {
                cameraBottomTextView.setText("Unassigned");
                vm.setSnapshotButtonShown(false);
                vm.checkIfVideosButtonShouldBeShown();
            }
        });

        // Locale-aware formatter with grouping, built once and reused for every odometer update.
        NumberFormat formatter = NumberFormat.getInstance();
        formatter.setGroupingUsed(true);
        Observer<String> getOdometerObserver = odometerStr -> {
            try {
                // In a US locale "1234567" is shown as "1,234,567"; any value parseLong rejects
                // falls into the catch.
                String odo = formatter.format(Long.parseLong(odometerStr));
                odometerBottomTextView.setText(odo);
            }
            catch (Exception e){
                // A non-numeric string is shown unchanged, and a null value, which also makes
                // parseLong throw, is shown as "None".
                if(odometerStr != null){
                    odometerBottomTextView.setText(odometerStr);
                }else{
                    odometerBottomTextView.setText("None");
                }
            }
        };
        vm.getOdometer().observe(lifecycleOwner, getOdometerObserver);

        Observer<String> getAddressObserver = address -> {
            addressTopTextView.setText(address);
            addressBottomTextView.setText(address);
        };
        vm.getAddress().observe(lifecycleOwner, getAddressObserver);

        addressShareButton.setOnClickListener(v -> {
            Tracker tracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
            // Zero latitude or longitude counts as no location, so sharing does nothing then, as
            // it does when there is no tracker or a coordinate is null.
            if(tracker != null && tracker.getLatitude() != null && tracker.getLatitude() != 0 && tracker.getLongitude() != null && tracker.getLongitude() != 0){
                // Latitude 40.5 and longitude -105.1 give "geo:40.5,-105.1?q=40.5,-105.1"; the q
                // part asks the maps app to drop a pin at the point.
                String uri = "geo:"+tracker.getLatitude()+","+tracker.getLongitude()+"?q="+tracker.getLatitude()+","+tracker.getLongitude();
                Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                // Setting the package sends the intent straight to the Google Maps app instead of
                // showing a chooser.
                intent.setPackage("com.google.android.apps.maps");
                startActivity(intent);
            }
        });

        Observer<String> getVinObserver = vin -> vinNumberTextView.setText(vin);
        vm.getVinNumber().observe(lifecycleOwner, getVinObserver);

        Observer<String> getNotesObserver = notes -> notesBottomTextView.setText(notes);
        vm.getNotes().observe(lifecycleOwner, getNotesObserver);

        // The troubleshoot sheet gets the tracker object directly and is shown on the activity's
        // fragment manager, not this fragment's.
        troubleshootButton.setOnClickListener(v -> {
            Tracker tracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
            if(tracker != null) {
                TroubleShootBottomSheetDialog troubleShootBottomSheetDialog = new TroubleShootBottomSheetDialog(tracker);
                troubleShootBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "troubleshoot bottom sheet");
                jalsaniaGAEventLogger.logTroubshootButtonSelected(tracker);
            }
        });

        // The spacer is hidden with the button and label, so the route replay button closes the
        // gap left when troubleshooting is unavailable.
        Observer<Boolean> troubleshootVisibilityObserver = isVisible -> {
            if (isVisible) {
                troubleshootButton.setVisibility(View.VISIBLE);
                troubleshootLabel.setVisibility(View.VISIBLE);
                troubleshootAndRouteReplaySpacerView.setVisibility(View.VISIBLE);
            } else {
                troubleshootButton.setVisibility(View.GONE);
                troubleshootLabel.setVisibility(View.GONE);
                troubleshootAndRouteReplaySpacerView.setVisibility(View.GONE);
            }
        };

        vm.getTroubleShootVisibility().observe(lifecycleOwner, troubleshootVisibilityObserver);

        routeReplayButton.setOnClickListener(v -> {
            Tracker tracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
            if(tracker != null) {
                Intent intent = new Intent(getActivity(), RouteReplayActivity.class);
                // The cast relies on Tracker being Parcelable; the activity receives it under
                // SELECTED_TRACKER_KEY.
                intent.putExtra(SELECTED_TRACKER_KEY, (Parcelable) tracker);
                startActivity(intent);
                jalsaniaGAEventLogger.logRouteReplayShortcutSelected(tracker);
            }
        });

        geofencesButton.setOnClickListener(v -> {
            Tracker tracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
            if(tracker != null) {
                // Map state is set before navigating, so the map is already in geofence mode when
                // the geofence drawer opens.
                mapStateViewModel.setCurrentState(MapMode.MAP_STATE.GEOFENCE);
                // Geofence directions take the tracker name first and then the driver id, the
                // reverse of the report directions below.
                navController.navigate(
                        TrackerDetailFragmentDirections.actionTrackerDetailToGeofenceDrawerFragment(
                                tracker.getTrackerName(), tracker.getDriverId()));
                jalsaniaGAEventLogger.logGeofenceShortcutSelected(tracker);
            }
        });

        videosButton.setOnClickListener(v -> {
            Tracker tracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
            if(tracker != null) {
                Intent intent = new Intent(getActivity(), VideosActivity.class);
                intent.putExtra(SELECTED_TRACKER_KEY, (Parcelable) tracker);
                startActivity(intent);
                jalsaniaGAEventLogger.logVideosShortcutSelected(tracker);
            }
        });

        // Visibility is pushed from the camera observer above through the view model's videos
        // flag.
        Observer<Boolean> videosButtonObserver = isVisible -> {
            if (isVisible) {
                videosButton.setVisibility(View.VISIBLE);
                videosButtonText.setVisibility(View.VISIBLE);
            } else {
                videosButton.setVisibility(View.GONE);
                videosButtonText.setVisibility(View.GONE);
            }
        };

        vm.isVideosButtonShown().observe(lifecycleOwner, videosButtonObserver);

        // Turned on only when a camera with an id and serial number is assigned, and off
        // otherwise.
        Observer<Boolean> snapshotButtonObserver = isVisible -> {
            if (isVisible) {
                snapshotButton.setVisibility(View.VISIBLE);
                snapshotTextView.setVisibility(View.VISIBLE);
            } else {
                snapshotButton.setVisibility(View.GONE);
                snapshotTextView.setVisibility(View.GONE);
            }
        };

        vm.isSnapshotButtonShown().observe(lifecycleOwner, snapshotButtonObserver);

        alertButton.setOnClickListener(v -> {
            Tracker tracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
            if(tracker != null) {
                Intent intent = new Intent(getActivity(), SingleTrackerAllAlertsActivity.class);
                intent.putExtra(SELECTED_TRACKER_KEY, (Parcelable) tracker);
                startActivity(intent);
                jalsaniaGAEventLogger.logAlertsShortcutSelected(tracker);
            }
        });

        maintenanceButton.setOnClickListener(v -> {
            Tracker tracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
            if(tracker != null) {
                mapStateViewModel.setCurrentState(MapMode.MAP_STATE.MAINTENANCE);
                // Unlike the other shortcuts, maintenance gets the whole tracker as its navigation
                // argument rather than its id and name.
                navController.navigate(
                        TrackerDetailFragmentDirections.actionTrackerDetailToMaintenanceFragmentDrawer(tracker));
                jalsaniaGAEventLogger.logMaintenanceShortcutSelected(tracker);
            }
        });

        milesReportButton.setOnClickListener(v -> {
            Tracker tracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
            if(tracker != null) {
                // All four report shortcuts put the map in reports mode and pass the driver id and
                // tracker name, differing only in the destination and the logged event.
                mapStateViewModel.setCurrentState(MapMode.MAP_STATE.REPORTS);
                navController.navigate(
                        TrackerDetailFragmentDirections.actionTrackerDetailToMilesTripReportDrawerFragment(
                                tracker.getDriverId(), tracker.getTrackerName()));
                jalsaniaGAEventLogger.logReportMilesShortcutSelected(tracker);
            }
        });

        safetyReportButton.setOnClickListener(v -> {
            Tracker tracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
            if(tracker != null) {
                mapStateViewModel.setCurrentState(MapMode.MAP_STATE.REPORTS);
                navController.navigate(
                        TrackerDetailFragmentDirections.actionTrackerDetailToSafetyTripReportDrawerFragment(
                                tracker.getDriverId(), tracker.getTrackerName()));
                jalsaniaGAEventLogger.logReportSafetyShortcutSelected(tracker);
            }
        });

        idlesReportButton.setOnClickListener(v -> {
            Tracker tracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
            if(tracker != null) {
                mapStateViewModel.setCurrentState(MapMode.MAP_STATE.REPORTS);
                navController.navigate(
                        TrackerDetailFragmentDirections.actionTrackerDetailToIdleTripReportDrawerFragment(
                                tracker.getDriverId(), tracker.getTrackerName()));
                jalsaniaGAEventLogger.logReportIdlingShortcutSelected(tracker);
            }
        });

        stopReportButton.setOnClickListener(v -> {
            Tracker tracker = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
            if(tracker != null) {
                mapStateViewModel.setCurrentState(MapMode.MAP_STATE.REPORTS);
                navController.navigate(
                        TrackerDetailFragmentDirections.actionTrackerDetailToStopTripReportDrawerFragment(
                                tracker.getDriverId(), tracker.getTrackerName()));
                jalsaniaGAEventLogger.logReportStopsShortcutSelected(tracker);
            }
        });

        // Runs last so the snapshot button, already bound, gets its listener and the status
        // observer attaches to the current view lifecycle.
        setupSnapshot();
    }

    private void setupSnapshot() {
        // One connection dialog per view, reused across clicks; it cannot be cancelled, so it
        // closes only when the status observer dismisses it.
        SnapshotConnectionDialogFragment snapshotConnectionDialogFragment = SnapshotConnectionDialogFragment.Companion.newInstance();
        snapshotConnectionDialogFragment.setCancelable(false);

        // The camera is read at click time; without a camera id no connection is tried.
        snapshotButton.setOnClickListener(v -> {
            AssignedCamera currentCamera = vm.getCurrentlyAssignedCamera();
            if(currentCamera == null || currentCamera.getId() == null) {
                Toast.makeText(getActivity(), "No camera assigned to tracker", Toast.LENGTH_LONG).show();
            } else {
                // The connection request starts before the progress dialog shows; its outcome
                // arrives later through the connection status LiveData.
                snapshotLiveViewModel.connectToCameraByCameraId(currentCamera.getId());
                snapshotConnectionDialogFragment.show(requireActivity().getSupportFragmentManager(), "Camera Connection Fragment");
            }
        });

        // Built once and reused, so the observer can test isShowing and avoid stacking several
        // timeout dialogs.
        final AlertDialog dialogBox = new AlertDialog.Builder(getActivity())
                .setTitle("Connection timed out")
                .setMessage("Please try again later.")
                .setNegativeButton("Dismiss", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
        dialogBox.setCanceledOnTouchOutside(true);

        final AlertDialog snapshotFetchFailedDialog = new AlertDialog.Builder(getActivity())
                .setTitle("Unable to Retrieve Snapshot")
                .setMessage("Please ensure that the camera is powered on and has cellular signal.")
                .setNegativeButton("Dismiss", (dialog, which) -> {
                    dialog.dismiss();
                })
                .create();
        snapshotFetchFailedDialog.setCanceledOnTouchOutside(true);

        Observer<SnapshotWebServiceHandler.ConnectionStatus> connectionStatusObserver = status -> {
            // A status arriving while the sheet is hidden is ignored, so no dialog or fragment
            // change happens off screen.
            if(status == null || !isVisible()) {
                // if drawer is not visible, don't try to switch the fragment
                return;
            }

            switch (status) {
                case TimedOut:
                    // Reacts only while the connecting dialog is up, so a stale TimedOut status
                    // replayed to a new observer does nothing.
                    if (snapshotConnectionDialogFragment.isVisible()) {
                        snapshotConnectionDialogFragment.dismiss();
                        if(!dialogBox.isShowing()){
                            // only make this showing once, otherwise, it creates many dialogs with same message
                            dialogBox.show();
                        }
                    }
                    break;
                case Connected:
                    // Connected replaces the progress dialog with the viewer; again this happens
                    // only while the dialog is visible, so a replayed status does not reopen the
                    // viewer.
                    if (snapshotConnectionDialogFragment.isVisible()) {
                        snapshotConnectionDialogFragment.dismiss();
                        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                        FragmentTransaction transaction = fragmentManager.beginTransaction();

                        // Any earlier fragment tagged "SnapshotFragment" is removed in the same
                        // transaction, before the new viewer is added.
                        Fragment fragment = fragmentManager.findFragmentByTag("SnapshotFragment");
                        if (fragment != null) {
                            transaction.remove(fragment);
                        }
                        transaction.addToBackStack(null);

                        // The viewer is added over android.R.id.content with an open transition
                        // and a back stack entry, so Back closes it and shows the map again.
                        SnapshotViewerFragment viewerFragment = SnapshotViewerFragment.newInstance();
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        transaction.add(android.R.id.content, viewerFragment).addToBackStack(null).commit();
                    }
                    break;
                default:
                    break;
            }
        };

        // Observed with the view lifecycle owner, so on a rebuilt view the current status is sent
        // to the new observer; the visibility checks above keep that status from acting twice.
        snapshotLiveViewModel.getConnectionStatus().observe(getViewLifecycleOwner(), connectionStatusObserver);
    }
}
