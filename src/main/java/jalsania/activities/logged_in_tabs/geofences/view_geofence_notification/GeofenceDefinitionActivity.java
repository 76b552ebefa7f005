/*
 * Shows one geofence. The activity takes a GeofenceSummary from its launching intent, fetches the
 * full geofence and its notification settings through GeofenceDefinitionViewModel, draws the shape
 * on the map, and lists in a bottom sheet who is monitored and who is notified. Each settings row
 * opens a selection fragment over the whole content area on the back stack, and switch changes
 * write the shared currentGeofenceNotificationSettings object back through the view model. Editing
 * goes to EditGeofenceActivity and returns the updated geofence. Deleting, or a change of name or
 * fence group, makes the activity finish with a should_refresh result. setupUi must run before the
 * geofence fetch completes, because that callback wires the edit button that setupUi finds.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification;

import jalsania.activities.logged_in_tabs.geofences.edit_geofence.EditGeofenceActivity;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.monitoring.drivers.MonitorDriversSelectionFragment;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.monitoring.groups.MonitorGroupsSelectionFragment;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.monitoring.trackers.MonitorTrackersSelectionFragment;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.notifications.email.EmailAddressNotificationsSelectionFragment;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.notifications.push_notifications.PushNotificationUserSelectionFragment;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.notifications.text_message.TextMessageNotificationsSelectionFragment;
import jalsania.activities.logged_in_tabs.map.LinxupMapActivity;
import jalsania.database.UserRole;
import jalsania.database.entities.geofences.Geofence;
import jalsania.database.entities.geofences.GeofenceDriver;
import jalsania.database.entities.geofences.GeofenceNotification;
import jalsania.database.entities.geofences.Point;
import jalsania.repositories.LinxupRepo;
import jalsania.repositories.UserCredentialRepo;
import jalsania.util.MapUtil;
import jalsania.util.StatusIconUtil;
import jalsania.webservice.authorized.geofences.model.GeofenceSummary;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;

public class GeofenceDefinitionActivity extends LinxupMapActivity {
    private GeofenceDefinitionViewModel viewModel;
    /**
     * Rendered once in onCreate from a vector drawable and reused for every landmark marker drawn
     * on the map.
     */
    private Bitmap landmarkMarkerBitmap;
    private FloatingActionButton editButton;
    private MaterialToolbar toolbar;
    /**
     * True only while the notification observer sets the notify-me switch itself, so that switch's
     * change listener skips writing settings back.
     */
    private boolean programmaticallySet = false;
    /**
     * Launcher for EditGeofenceActivity, created at field initialization because result launchers
     * must be registered before the activity starts. It acts only on RESULT_OK with a data intent
     * carrying a "geofence" extra.
     */
    private final ActivityResultLauncher<Intent> startForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if(data != null) {

                        Bundle extras = data.getExtras();
                        Geofence geofence = (Geofence) extras.get("geofence");

                        // The flag is true when the edited name or fence group differs from the
                        // geofence shown before; for example, renaming "Yard" to "Depot" sets it.
                        // The comparison reads getGeofenceNoLiveData before setGeofence replaces
                        // it, so these two steps must stay in this order.
                        viewModel.setWasGeofenceChanged(!viewModel.getGeofenceNoLiveData().getName().equals(geofence.getName()) || !viewModel.getGeofenceNoLiveData().getFenceGroup().equals(geofence.getFenceGroup()));

                        // setGeofence updates both the plain copy and the LiveData, so the map
                        // observer redraws the shape and retitles the toolbar.
                        viewModel.setGeofence(geofence);
                    }
                }
            });

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the geofence map padding after rotation or another configuration change,
        // because the screen dimensions it depends on may have changed.
        MapUtil.updateMapPaddingGeofence(this, map, false, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_geofence);

        // The ViewModel outlives configuration changes, so the fetched geofence, the summary and
        // the changed flag persist across them.
        viewModel = ViewModelProviders.of(this).get(GeofenceDefinitionViewModel.class);
        landmarkMarkerBitmap = StatusIconUtil.getBitmapFromVectorDrawable(getApplicationContext(), R.drawable.ic_landmark_pin_3);

        NestedScrollView notificationBottomSheet = findViewById(R.id.notification_bottom_sheet);
        BottomSheetBehavior<NestedScrollView> bottomSheetBehavior = BottomSheetBehavior.from(notificationBottomSheet);
        // The sheet cannot be hidden and starts collapsed, so its rows stay peeking over the map.
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Grab the geofence notification settings and set up notification page UI and set up map
        Bundle extras = getIntent().getExtras();
        if(extras != null) {

            GeofenceSummary geofenceSummary = (GeofenceSummary) extras.get("geofenceSummary");

            // Without a summary, nothing is fetched and no rows or listeners are wired; only the
            // map is set up.
            if(geofenceSummary != null) {
                viewModel.setGeofenceSummary(geofenceSummary);

                // This must come before fetchGeofence, because the fetch callback calls
                // setupEditButton, which uses the editButton that setupUi looks up.
                setupUi();

                // The callback stores the geofence in both view-model fields and only then wires
                // the edit button, so edit cannot launch before a geofence exists. Returning null
                // satisfies the Kotlin Unit return type.
                viewModel.fetchGeofence(viewModel.getGeofenceSummary().getGeofenceUUID(), geofence -> {

                    viewModel.setGeofence(geofence);
                    setupEditButton(viewModel.getGeofenceNoLiveData());

                    return null;
                });
            }
        }

        setupMapViewInOnCreate(savedInstanceState);
    }

    private void setupEditButton(Geofence geofence) {
        // The geofence is read from the view model at click time, so after an earlier edit the
        // updated geofence is the one passed to the editor.
        editButton.setOnClickListener(view -> {
            Intent editGeofenceActivity = new Intent(this, EditGeofenceActivity.class);
            editGeofenceActivity.putExtra("geofence", viewModel.getGeofenceNoLiveData());

            startForResult.launch(editGeofenceActivity);
        });
    }

    @Override
    public void onBackPressed(){
        // Selection fragments are added to the back stack, so back closes the topmost one first
        // and only leaves the activity once none remain.
        if(getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }

        // The caller gets should_refresh only when the name or group changed; otherwise the
        // activity finishes without setting a result.
        if(viewModel.getWasGeofenceChanged()) {

            Intent intent = new Intent();
            intent.putExtra("should_refresh", true);
            setResult(Activity.RESULT_OK, intent);
        }

        finish();
    }

    private void setupUi() {

        UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(getApplication());

        toolbar = findViewById(R.id.toolbar);
        // The summary's name serves as the title at first; the map observer replaces it with the
        // full geofence's name once the geofence is loaded.
        toolbar.setTitle(viewModel.getGeofenceSummary().getName());

        // Up navigation repeats the back logic but does not pop open fragments first; it finishes
        // straight away.
        toolbar.setNavigationOnClickListener(view -> {

            if(viewModel.getWasGeofenceChanged()) {

                Intent intent = new Intent();
                intent.putExtra("should_refresh", true);
                setResult(Activity.RESULT_OK, intent);
            }

            finish();
        });

        editButton = findViewById(R.id.edit_geofence_button);

        // This relies on delete being the first item in the toolbar menu.
        MenuItem deleteItem = toolbar.getMenu().getItem(0);
        deleteItem.setOnMenuItemClickListener(menuItem -> {

            // On success, the activity returns should_refresh and closes. On failure, it shows a
            // toast and stays open so the user can retry.
            viewModel.deleteGeofence(geofenceDeleted -> {

                if(geofenceDeleted) {
                    Intent intent = new Intent();
                    intent.putExtra("should_refresh", true);
                    setResult(Activity.RESULT_OK, intent);

                    finish();
                } else {
                    Toast.makeText(this, "Unable to delete geofence, try again later", Toast.LENGTH_SHORT).show();
                }
                return null;
            });

            // Returning true marks the click as handled.
            return true;
        });

        FragmentManager fm = getSupportFragmentManager();

        SwitchMaterial monitorAllSwitch = findViewById(R.id.monitor_all_switch);

        // A click listener, rather than a checked-change listener, is used here because the
        // observer's setChecked does not fire clicks, so only user taps write monitorAll back.
        monitorAllSwitch.setOnClickListener(view -> {
            viewModel.currentGeofenceNotificationSettings.setMonitorAll(monitorAllSwitch.isChecked());
            viewModel.updateCurrentGeofenceNotification(viewModel.currentGeofenceNotificationSettings);
        });

        ConstraintLayout monitoringTracker = findViewById(R.id.monitoring_tracker_list_item);
        monitoringTracker.setOnClickListener(view -> {

            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // add, rather than replace, over android.R.id.content draws the fragment across the
            // whole screen above this activity's views, and addToBackStack lets back or
            // popBackStack remove it. The five handlers below follow the same pattern.
            fragmentTransaction.add(android.R.id.content, MonitorTrackersSelectionFragment.getInstance()).addToBackStack(null).commit();
        });

        ConstraintLayout monitoringGroup = findViewById(R.id.monitoring_groups_list_item);
        monitoringGroup.setOnClickListener(view -> {

            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.add(android.R.id.content, MonitorGroupsSelectionFragment.getInstance()).addToBackStack(null).commit();
        });

        ConstraintLayout monitoringDriver = findViewById(R.id.monitoring_drivers_list_item);
        monitoringDriver.setOnClickListener(view -> {

            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.add(android.R.id.content, MonitorDriversSelectionFragment.getInstance()).addToBackStack(null).commit();
        });

        ConstraintLayout email = findViewById(R.id.email_notifications_list_item);
        email.setOnClickListener(view -> {

            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.add(android.R.id.content, EmailAddressNotificationsSelectionFragment.getInstance()).addToBackStack(null).commit();
        });

        ConstraintLayout textMessage = findViewById(R.id.text_message_notifications_list_item);
        textMessage.setOnClickListener(view -> {

            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.add(android.R.id.content, TextMessageNotificationsSelectionFragment.getInstance()).addToBackStack(null).commit();
        });

        ConstraintLayout push = findViewById(R.id.push_notifications_list_item);
        push.setOnClickListener(view -> {

            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.add(android.R.id.content, PushNotificationUserSelectionFragment.getInstance()).addToBackStack(null).commit();
        });

        // Setup observer to live geofence notification settings and display appropriately

        TextView selectedTrackers = findViewById(R.id.selected_trackers_text);
        TextView selectedGroups = findViewById(R.id.selected_groups_text);
        TextView selectedDrivers = findViewById(R.id.selected_drivers_text);
        TextView selectedPush = findViewById(R.id.selected_all_push_notifications_text);
        TextView selectedEmails = findViewById(R.id.selected_email_text);
        TextView selectedTextMessages = findViewById(R.id.selected_text_message);
        SwitchMaterial notifyMe = findViewById(R.id.notify_me_push_notification_switch);

        // A checked-change listener also fires on setChecked calls from code, which is why it
        // checks programmaticallySet before writing anything.
        notifyMe.setOnCheckedChangeListener((compoundButton, b) -> {

            if(!programmaticallySet) {

                List<Long> appAlerts = new ArrayList<>();

                // When the settings have no app-alert list, a new empty list is used and later
                // stored on the settings.
                if (viewModel.currentGeofenceNotificationSettings.getAppAlerts() != null)
                    appAlerts = viewModel.currentGeofenceNotificationSettings.getAppAlerts();

                // Turning the switch off removes the first entry equal to the current person id.
                // The break right after removal is required, because continuing a for-each after
                // removing from the list throws ConcurrentModificationException.
                if (!b) {
                    for (Long personId : appAlerts) {
                        if (personId.equals(userCredentialRepo.getPersonId())) {
                            appAlerts.remove(personId);
                            break;
                        }
                    }
                } else {
                    // Turning the switch on appends the current person id to the list.
                    appAlerts.add(userCredentialRepo.getPersonId());
                }


                viewModel.currentGeofenceNotificationSettings.setAppAlerts(appAlerts);
                viewModel.updateCurrentGeofenceNotification(viewModel.currentGeofenceNotificationSettings);
            }
        });

        // The fetch asks the repo to load and store the notification for this UUID, and the
        // LiveData below delivers what the repo emits for that same UUID to the observer.
        viewModel.fetchNotification(viewModel.getGeofenceSummary().getGeofenceUUID());
        LiveData<GeofenceNotification> notificationLiveData = viewModel.getGeofenceNotification(viewModel.getGeofenceSummary().getGeofenceUUID());

        notificationLiveData.observe(this, pageData -> {

            if(pageData != null) {
                // Each emission replaces the shared settings object; the switch handlers above
                // mutate this same object before sending it to updateCurrentGeofenceNotification.
                viewModel.currentGeofenceNotificationSettings = pageData;

                LinxupRepo linxupRepo = LinxupRepo.getInstance(getApplication());

                // The monitoring labels are set inside this repo callback; the filter it supplies
                // is not read here.
                linxupRepo.getSelectedFilterNoLiveData(filter -> {

                    monitorAllSwitch.setChecked(pageData.getMonitorAll());

                    // monitorAll overrides the per-list counts. For example, with monitorAll true
                    // and 3 groups the label shows "All"; with false it shows "3"; a null or empty
                    // list shows "None". Drivers and trackers below follow the same rule.
                    if (pageData.getMonitorAll()) {
                        selectedGroups.setText("All");
                    } else if(pageData.getGroups() != null && !pageData.getGroups().isEmpty()) {
                        selectedGroups.setText(String.valueOf(pageData.getGroups().size()));
                    } else {
                        selectedGroups.setText("None");
                    }

                    if (pageData.getMonitorAll()) {
                        selectedDrivers.setText("All");
                    } else if(pageData.getDrivers() != null && !pageData.getDrivers().isEmpty()) {
                        selectedDrivers.setText(String.valueOf(pageData.getDrivers().size()));
                    } else {
                        selectedDrivers.setText("None");
                    }

                    if (pageData.getMonitorAll()) {
                        selectedTrackers.setText("All");
                    } else if(pageData.getTrackers() != null && !pageData.getTrackers().isEmpty()) {
                        selectedTrackers.setText(String.valueOf(pageData.getTrackers().size()));
                    } else {
                        selectedTrackers.setText("None");
                    }

                    return null;
                });

                // Email and text counts are the list sizes, or "None" for a null or empty list.
                if (pageData.getEmailAlerts() != null && !pageData.getEmailAlerts().isEmpty()) {
                    selectedEmails.setText(String.valueOf(pageData.getEmailAlerts().size()));
                } else {
                    selectedEmails.setText("None");
                }

                if (pageData.getTextAlerts() != null && !pageData.getTextAlerts().isEmpty()) {
                    selectedTextMessages.setText(String.valueOf(pageData.getTextAlerts().size()));
                } else {
                    selectedTextMessages.setText("None");
                }

                // Becomes true when any app-alert id equals the logged-in person's id; this drives
                // the notify-me switch.
                boolean isOnTheList = false;

                if (pageData.getAppAlerts() != null) {
                    for(Long id : pageData.getAppAlerts()) {
                        if(id.equals(userCredentialRepo.getPersonId())) {
                            isOnTheList = true;
                        }
                    }
                }

                // Keep the switch listener from pushing an update while the switch is set programmatically
                programmaticallySet = true;
                // With programmaticallySet true, the listener ignores this change, so showing
                // stored data does not immediately write it back.
                notifyMe.setChecked(isOnTheList);
                programmaticallySet = false;

                if (pageData.getAppAlerts() != null && !pageData.getAppAlerts().isEmpty()) {
                    // The push count leaves out the current user, whose entry the notify-me switch
                    // already shows. For example, ids [7, 12, 30] with person 12 show "2", and
                    // [12] alone shows "0".
                    selectedPush.setText(String.valueOf(isOnTheList ? pageData.getAppAlerts().size() - 1 : pageData.getAppAlerts().size()));
                } else {
                    selectedPush.setText("None");
                }
            }
        });

        UserRole role = userCredentialRepo.getLoggedInUserRole();

        // Driver and Limited roles get a read-only screen: delete and edit are hidden and every
        // settings control is disabled. Other roles have every control explicitly enabled.
        if(role == UserRole.Driver || role == UserRole.Limited) {
            deleteItem.setVisible(false);
            editButton.setVisibility(View.GONE);

            monitorAllSwitch.setEnabled(false);
            monitoringTracker.setEnabled(false);
            monitoringDriver.setEnabled(false);
            monitoringGroup.setEnabled(false);
            notifyMe.setEnabled(false);
            push.setEnabled(false);
            email.setEnabled(false);
            textMessage.setEnabled(false);
        } else {
            deleteItem.setVisible(true);
            editButton.setVisibility(View.VISIBLE);

            monitorAllSwitch.setEnabled(true);
            monitoringTracker.setEnabled(true);
            monitoringDriver.setEnabled(true);
            monitoringGroup.setEnabled(true);
            notifyMe.setEnabled(true);
            push.setEnabled(true);
            email.setEnabled(true);
            textMessage.setEnabled(true);
        }

        viewModel.fetchDrivers();
        LiveData<List<GeofenceDriver>> drivers = viewModel.getDrivers();

        // The drivers row is shown only when at least one driver record has a non-null driverId;
        // four records that all lack an id hide it.
        drivers.observe(this, geofenceDrivers -> {
            if(geofenceDrivers != null) {

                // Collects only records with a driverId, so that entries without one do not count
                // toward showing the row.
                List<GeofenceDriver> drivers1 = new ArrayList<>();

                for(GeofenceDriver driver : geofenceDrivers) {
                    if(driver.getDriverId() != null) {
                        drivers1.add(driver);
                    }
                }

                if(drivers1.isEmpty()) {
                    monitoringDriver.setVisibility(View.GONE);
                } else {
                    monitoringDriver.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onMapReadyNow(@NonNull GoogleMap googleMap) {

        UiSettings geofenceDefinitionMapUiSettings = googleMap.getUiSettings();
        // Rotation and the my-location button are turned off on this read-only geofence map.
        geofenceDefinitionMapUiSettings.setRotateGesturesEnabled(false);
        geofenceDefinitionMapUiSettings.setMyLocationButtonEnabled(false);

        MapUtil.updateMapPaddingGeofence(this, googleMap, false, false);
        MapUtil.styleMap(googleMap, this);
    }

    @Override
    public void onMapReadyAndLayoutFinished() {
        // Every geofence emission, from the initial fetch or from an edit result, retitles the
        // toolbar, redraws the shape and moves the camera.
        viewModel.getGeofence().observe(this, geofence -> {
            if(geofence != null) {
                toolbar.setTitle(geofence.getName());

                // Clearing first stops an earlier shape or marker from staying when the geofence
                // is redrawn.
                map.clear();
                int color;

                try {
                    // The "#88" prefix sets the alpha byte, so a six-digit hex colour from the
                    // geofence becomes a translucent fill. Any parse exception, such as a
                    // malformed or missing value, falls back to the fixed colour below.
                    color = Color.parseColor("#88" + geofence.getColor());
                } catch (Exception e) {
                    color = Color.parseColor("#88FFFF00");
                }

                CameraUpdate cameraUpdate = null;

                // The type is compared case-insensitively. An unmatched type draws nothing and
                // leaves cameraUpdate null, so the camera does not move. Landmark and circle read
                // only the first point.
                switch (geofence.getType().toLowerCase()) {
                    case "landmark":
                        Point landmarkPoint = geofence.getPoints().get(0);

                        LatLng mapPinLocation = new LatLng(landmarkPoint.getLatitude(), landmarkPoint.getLongitude());

                        // An anchor of (0.5, 1) puts the bottom centre of the pin icon on the
                        // landmark position.
                        map.addMarker(new MarkerOptions()
                                .position(mapPinLocation)
                                .anchor(0.5f, 1)
                                .icon(BitmapDescriptorFactory.fromBitmap(landmarkMarkerBitmap)));

                        cameraUpdate = CameraUpdateFactory.newLatLngZoom(mapPinLocation, 16);
                        break;
                    case "circle":
                        Point center = geofence.getPoints().get(0);
                        // CircleOptions.radius takes metres, so the stored radius goes through
                        // MapUtil.getMeters first.
                        double radius = MapUtil.getMeters(geofence.getRadius().floatValue());

                        LatLng centerPoint = new LatLng(center.getLatitude(), center.getLongitude());

                        Circle geofenceCircle = map.addCircle(new CircleOptions()
                                .center(centerPoint)
                                .fillColor(color)
                                .strokeColor(Color.TRANSPARENT)
                                .radius(radius));

                        // Zoom level is derived from the radius widened by half
                        double widenRadius = geofenceCircle.getRadius() + geofenceCircle.getRadius() / 2;

                        // Each doubling of the widened radius lowers the zoom by one from 16 at
                        // 500 m, and the int cast truncates. For example, radius 500 gives 750,
                        // and 16 - log2(1.5) = 15.41, so zoom 15; radius 1000 gives 1500, so 14.41
                        // and zoom 14.
                        int zoom = (int) (16 - Math.log(widenRadius / 500) / Math.log(2));

                        cameraUpdate = CameraUpdateFactory.newLatLngZoom(geofenceCircle.getCenter(), zoom);
                        break;
                    case "polygon":
                        List<LatLng> polygonLatLngs = new ArrayList<>();

                        for(Point point : geofence.getPoints()) {
                            polygonLatLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
                        }

                        PolygonOptions polygon = new PolygonOptions()
                                .strokeColor(Color.TRANSPARENT)
                                .fillColor(color)
                                .strokeWidth(5)
                                .addAll(polygonLatLngs);

                        map.addPolygon(polygon);

                        LatLngBounds.Builder builder = new LatLngBounds.Builder();

                        for (LatLng latlng : polygonLatLngs) {
                            builder.include(latlng);
                        }

                        // The polygon needs at least one point, because LatLngBounds.Builder.build
                        // throws when nothing was included.
                        LatLngBounds bounds = builder.build();
                        // This bounds update leaves 200 pixels of padding. The Maps API allows
                        // this form only after the map view has been laid out, which is why
                        // drawing happens in this callback.
                        cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 200);

                        break;
                }
                
                // The camera moves once per emission and only for a recognised type.
                if(cameraUpdate != null) {
                    map.moveCamera(cameraUpdate);
                }
            }
        });
    }
}
