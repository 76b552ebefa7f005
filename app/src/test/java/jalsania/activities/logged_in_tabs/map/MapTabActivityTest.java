/*
 * Exercises the map tab against the class's backend. Every test signs in through the login form
 * and turns clustering off so that each tracker has its own marker. Markers, camera and map
 * settings are read from the StandInMap attached to the activity's window, and the results are
 * checked against trackers fetched through LinxupRepo. openMapAndSelect opens the tracker list and
 * picks a tracker, so its detail sheet is shown. Later tests use that sheet's dialogs to rename,
 * add notes, change groups and assign cameras. Other tests cover map tools, the status filter,
 * address search, my location, the message of the day and closing the sheet.
 */
package jalsania.activities.logged_in_tabs.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static jalsania.TestPhone.await;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.gms.maps.GoogleMap;

import jalsania.TestPhone;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.camera.snapshot.SnapshotViewerFragment;
import jalsania.activities.logged_in_tabs.map.closest_trackers.ClosestTrackerBottomSheet;
import jalsania.activities.global_filter.tracker_status_selection_fragment.TrackerStatusFragment;
import jalsania.activities.logged_in_tabs.map.map_tools.MapToolsBottomSheet;
import jalsania.activities.login.LoginActivity;
import jalsania.database.entities.map_tool_settings.MapToolSettings;
import jalsania.database.entities.trackers.Tracker;
import jalsania.repositories.LinxupRepo;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import android.app.Activity;

import backend.BackendStandIn;
import kotlin.Unit;
import standin.camera.ShadowAWSIotMqttManager;
import standin.location.ShadowFusedLocationProviderClient;
import standin.maps.StandInMap;

/** The map tab: trackers on the map, the tracker list, the detail sheet and its edits, map tools. */
@RunWith(RobolectricTestRunner.class)
public class MapTabActivityTest {
    private static BackendStandIn backend;
    /**
     * Set in signIn before each test and used for the signed-in session's fetches and updates.
     */
    private LinxupRepo repo;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signIn() throws Exception {
        TestPhone.forgetTheLastTestsSession();
        // Signs in through the login form and points its custom server field at this class's
        // backend.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdit)).setText("u:manager@fleet.example");
        ((EditText) login.findViewById(R.id.customServer)).setText(backend.baseUrl());
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText("manager-pass");
        login.findViewById(R.id.loginButton).performClick();
        // Login has finished once it starts its next activity.
        await(() -> shadowOf(login).getNextStartedActivity());
        repo = LinxupRepo.getInstance(RuntimeEnvironment.getApplication());
        // With clustering off, each tracker is drawn as its own marker, so trackersOn can count
        // trackers one by one.
        repo.updateShowClustering(false);
    }

    /**
     * Turns the callback fetch into a blocking call: onSuccess fills the reference and await waits
     * for it. onFailed leaves the reference empty, so a failed fetch ends in await's timeout.
     */
    private List<Tracker> fetchTrackers() throws InterruptedException {
        AtomicReference<List<Tracker>> fetched = new AtomicReference<>();
        repo.fetchTrackers(new LinxupRepo.TrackerFetchCallback() {
            @Override public void onSuccess(List<Tracker> trackers) { fetched.set(trackers); }
            @Override public void onFailed() { }
        });
        return await(fetched::get);
    }

    /** The stand-in behind this activity's map (the stand-ins of earlier tests' activities may still be listed). */
    static StandInMap mapOf(MapTabActivity activity) throws InterruptedException {
        // The map whose view has this activity's decor view as its root belongs to this activity.
        // Maps of earlier activities have another root or no view, so they are skipped.
        return await(() -> StandInMap.all().stream().filter(m -> m.view() != null
                && m.view().getRootView() == activity.getWindow().getDecorView()).findFirst().orElse(null));
    }

    /**
     * Leaves out hidden markers and markers not tagged with a Tracker, so a filter that hides
     * markers lowers this count.
     */
    static List<Tracker> trackersOn(StandInMap map) {
        return map.markers().stream()
                .filter(m -> m.tag() instanceof Tracker && m.isVisible()).map(m -> (Tracker) m.tag()).collect(Collectors.toList());
    }

    /**
     * Searches depth first, in child order, and returns the first TextView whose text matches
     * exactly; it returns null when no view matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Throws a ClassCastException if the view with this id is not a TextView, and a
     * NullPointerException if there is no such view.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the map, waits for its markers, and selects a tracker from the tracker list as a user does. */
    public static MapTabActivity openMapAndSelect(String trackerName) throws Exception {
        // Builds and fully sets up a fresh activity, then selects the tracker on it.
        return openMapAndSelect(Robolectric.buildActivity(MapTabActivity.class).setup(), trackerName);
    }

    public static MapTabActivity openMapAndSelect(ActivityController<MapTabActivity> screen, String trackerName) throws Exception {
        MapTabActivity map = screen.get();
        StandInMap standIn = mapOf(map);
        // Waits for six or more visible tracker markers, so the fleet has loaded before the list
        // is opened.
        await(() -> trackersOn(standIn).size() >= 6 ? true : null);

        // The list view appears some time after the click, hence the await on findViewById.
        map.findViewById(R.id.trackers_button).performClick();
        RecyclerView list = await(() -> (RecyclerView) map.findViewById(R.id.trackerListView));
        await(() -> list.getAdapter().getItemCount() >= 6 ? true : null);
        View row = null;
        // RecyclerView binds only the rows near the scroll position. The loop therefore scrolls to
        // each position in turn, idling so rows bind, and stops at the first bound row that shows
        // the name.
        for (int i = 0; row == null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            row = withText(list, trackerName);
        }
        assertNotNull(row);
        while (row.getParent() != list) row = (View) row.getParent();
        row.performClick();

        // Selection is done once the sheet's title shows the tracker name.
        await(() -> trackerName.equals(text(map.getWindow().getDecorView(), R.id.tracker_title_text_view)) ? true : null);
        return map;
    }

    @Test
    public void trackersAreMarkedOnTheMapAndRefetchedWhenTheRefreshRunsAgain() throws Exception {
        // The repository's tracker count is the number of markers the map must show.
        int expected = fetchTrackers().size();
        ActivityController<MapTabActivity> controller = Robolectric.buildActivity(MapTabActivity.class).setup();
        StandInMap standIn = mapOf(controller.get());
        await(() -> trackersOn(standIn).size() >= expected ? true : null);
        // Checking equality after the wait also catches extra markers beyond the fetched trackers.
        assertEquals(expected, trackersOn(standIn).size());

        // Another session renames a tracker; the next refresh (the 30 s task restarts on resume, fetches ≥5 s apart) shows it.
        Tracker van = fetchTrackers().stream().filter(t -> t.getDriverId() == 3002L).findFirst().get();
        // The test expects the tracker name to become the driver's first and last names joined by
        // a space, which here gives "Renamed Van".
        van.setDriverFirstName("Renamed");
        van.setDriverLastName("Van");
        repo.updateTrackerDetails(van);
        // Waits until the backend reports the new name, so the check below sees the map before any
        // refetch and not before the save.
        await(() -> fetchTrackersQuietly().stream().anyMatch(t -> "Renamed Van".equals(t.getTrackerName())) ? true : null);
        // The map has not fetched again yet, so none of its markers may show the new name.
        assertTrue(trackersOn(standIn).stream().noneMatch(t -> "Renamed Van".equals(t.getTrackerName())));
        controller.pause();
        // Sleeps in real time for 5100 ms, which is 100 ms over the 5 s minimum gap, so the fetch
        // after resume is not skipped.
        Thread.sleep(5100);
        controller.resume();
        await(() -> trackersOn(standIn).stream().anyMatch(t -> "Renamed Van".equals(t.getTrackerName())) ? true : null);
    }

    @Test
    public void theTrackerListSelectsATrackerAndItsSheetEditsNameAndNotesOnTheBackend() throws Exception {
        MapTabActivity map = openMapAndSelect("Truck 12");
        View sheet = map.getWindow().getDecorView();
        assertEquals("Truck 12", text(sheet, R.id.tracker_title_text_view));

        sheet.findViewById(R.id.tracker_button).performClick();
        // The name dialog is the latest dialog shown, and its editText takes the new name.
        AlertDialog nameDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) nameDialog.findViewById(R.id.editText)).setText("Truck 14");
        nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The tracker is matched by driver id because the name being checked is the value that
        // changes.
        await(() -> fetchTrackersQuietly().stream().anyMatch(t -> t.getDriverId() == 3001L && "Truck 14".equals(t.getTrackerName())) ? true : null);

        sheet.findViewById(R.id.notes_button).performClick();
        AlertDialog notesDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) notesDialog.findViewById(R.id.editText)).setText("New ladder rack");
        notesDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> fetchTrackersQuietly().stream().anyMatch(t -> t.getDriverId() == 3001L && "New ladder rack".equals(t.getNotes())) ? true : null);
    }

    /**
     * Wraps fetchTrackers for the suppliers given to await, because a Supplier cannot throw the
     * checked InterruptedException.
     */
    private List<Tracker> fetchTrackersQuietly() {
        try {
            return fetchTrackers();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void mapToolsChangeTheMapTypeAndStoreIt() throws Exception {
        MapTabActivity map = Robolectric.buildActivity(MapTabActivity.class).setup().get();
        StandInMap standIn = mapOf(map);
        // Any visible marker shows that the map is ready before the tools sheet opens.
        await(() -> trackersOn(standIn).isEmpty() ? null : true);
        map.findViewById(R.id.floating_menu_map_tools_button).performClick();
        // Idling runs the fragment transaction, so the tools sheet is in the fragment manager for
        // the lookup below.
        shadowOf(Looper.getMainLooper()).idle();
        MapToolsBottomSheet tools = (MapToolsBottomSheet) map.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MapToolsBottomSheet).findFirst().get();
        ((android.widget.RadioButton) tools.getView().findViewById(R.id.map_type_satellite_radio_button)).performClick();

        // The map type is read back from the settings recorded on the map, and must equal
        // GoogleMap.MAP_TYPE_SATELLITE.
        await(() -> Integer.valueOf(GoogleMap.MAP_TYPE_SATELLITE).equals(standIn.setting("mapType")) ? true : null);
        AtomicReference<MapToolSettings> stored = new AtomicReference<>();
        // Reads the stored settings once through a callback instead of LiveData; the returned Unit
        // only satisfies the callback's type.
        repo.getMapToolSettingsNoneLiveData(s -> { stored.set(s); return Unit.INSTANCE; });
        assertEquals("Satellite", await(stored::get).mapType);
    }

    @Test
    public void theLoadingIndicatorGoesAwayWhenTheFetchEnds() throws Exception {
        MapTabActivity map = Robolectric.buildActivity(MapTabActivity.class).setup().get();
        StandInMap standIn = mapOf(map);
        await(() -> trackersOn(standIn).size() >= 6 ? true : null);
        // The Loading text disappearing marks the end of the fetch, and after that neither loading
        // icon may be shown.
        await(() -> TestPhone.withText(map.getWindow().getDecorView(), "Loading") == null ? true : null);
        assertFalse(map.findViewById(R.id.tracker_fetching_loading_indicator_icon).isShown());
        assertFalse(map.findViewById(R.id.drawer_tracker_fetching_loading_indicator_icon).isShown());
    }

    /** Ticks the check box of the dialog list's row that shows this text. */
    private static void check(AlertDialog dialog, String text) throws InterruptedException {
        // Waits for the row to be bound, then clicks its check box as a user tick would.
        RecyclerView list = dialog.findViewById(R.id.group_recycler_view);
        View row = await(() -> TestPhone.row(list, text));
        row.findViewById(R.id.checkbox_row_detail_option).performClick();
    }

    @Test
    public void theSheetsGroupDialogListsTheCompanysGroupsAndSavesTheChoice() throws Exception {
        MapTabActivity map = openMapAndSelect("Van 9");
        // Opens the group dialog from the sheet that openMapAndSelect put on screen.
        map.getWindow().getDecorView().findViewById(R.id.group_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no group dialog", dialog);
        check(dialog, "South Yard");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Calling equals on Long.valueOf(12) keeps the comparison from throwing when a tracker has
        // no group id.
        await(() -> fetchTrackersQuietly().stream().anyMatch(t -> t.getDriverId() == 3003L && Long.valueOf(12).equals(t.getGroupId())) ? true : null);
    }

    @Test
    public void theSheetsCameraDialogAssignsAndUnassignsACamera() throws Exception {
        MapTabActivity map = openMapAndSelect("Trailer 5");
        View sheet = map.getWindow().getDecorView();
        sheet.findViewById(R.id.camera_button).performClick();
        AlertDialog assign = (AlertDialog) ShadowDialog.getLatestDialog();
        check(assign, "OWL-CAM-0002");
        assign.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The camera label on the sheet switching to the picked camera shows that the assignment
        // reached the sheet.
        await(() -> "OWL-CAM-0002".equals(text(sheet, R.id.camera_title_label_name)) ? true : null);

        sheet.findViewById(R.id.camera_button).performClick();
        AlertDialog unassign = (AlertDialog) ShadowDialog.getLatestDialog();
        // Ticking the same camera again in a second dialog unassigns it, after which the label
        // reads Unassigned.
        check(unassign, "OWL-CAM-0002");
        unassign.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Unassigned".equals(text(sheet, R.id.camera_title_label_name)) ? true : null);
    }

    @Test
    public void theSnapshotShowsTheDashCamerasOutsideThenInsidePicture() throws Exception {
        MapTabActivity map = openMapAndSelect("Service Van 2");
        View snapshotButton = map.getWindow().getDecorView().findViewById(R.id.snapshot_button);
        // Clicks only after the snapshot button is shown on the sheet.
        await(() -> snapshotButton.isShown() ? true : null);
        snapshotButton.performClick();

        SnapshotViewerFragment viewer = await(() -> (SnapshotViewerFragment) map.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SnapshotViewerFragment && f.getView() != null).findFirst().orElse(null));
        ImageView image = viewer.getView().findViewById(R.id.snapshot_image_view);
        // The first picture is the outside view, and its Bitmap is kept so the next picture can be
        // told apart from it.
        Bitmap outside = await(() -> image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null);
        assertEquals(160, outside.getWidth());
        assertTrue(text(viewer.getView(), R.id.title_textview).startsWith("Snapshot ("));

        viewer.getView().findViewById(R.id.inside_radio_button).performClick();
        // Compares references: a different Bitmap object means the inside picture has replaced the
        // outside one.
        await(() -> ((BitmapDrawable) image.getDrawable()).getBitmap() != outside ? true : null);
        assertEquals(160, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        // The last recorded MQTT request must contain the quoted word inside, which ties the new
        // picture to the inside choice.
        assertTrue(ShadowAWSIotMqttManager.requests().get(ShadowAWSIotMqttManager.requests().size() - 1).contains("\"inside\""));
    }

    @Test
    public void theStatusChipKeepsOnlyTheChosenStatusOnTheMap() throws Exception {
        MapTabActivity map = Robolectric.buildActivity(MapTabActivity.class).setup().get();
        StandInMap standIn = mapOf(map);
        await(() -> trackersOn(standIn).size() >= 6 ? true : null);
        map.findViewById(R.id.tracker_status_filter_btn).performClick();
        TrackerStatusFragment statuses = await(() -> (TrackerStatusFragment) map.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof TrackerStatusFragment && f.getView() != null).findFirst().orElse(null));
        RecyclerView list = statuses.getView().findViewById(R.id.global_filter_row_detail_list_view);
        // Ticking Moving in the status list applies the filter to the map.
        await(() -> TestPhone.row(list, "Moving")).findViewById(R.id.checkbox_row_detail_option).performClick();

        // Exactly two markers stay visible, and each has the status moving in any letter case; the
        // chip counts one chosen status.
        await(() -> trackersOn(standIn).size() == 2 ? true : null);
        assertTrue(trackersOn(standIn).stream().allMatch(t -> "moving".equalsIgnoreCase(t.getStatus())));
        assertEquals("1", text(map.getWindow().getDecorView(), R.id.tracker_status_selected_count));
    }

    @Test
    public void anAddressSearchListsTheClosestTrackers() throws Exception {
        MapTabActivity map = Robolectric.buildActivity(MapTabActivity.class).setup().get();
        StandInMap standIn = mapOf(map);
        await(() -> trackersOn(standIn).size() >= 6 ? true : null);
        map.findViewById(R.id.floating_menu_search_button).performClick();
        // The search button starts the places autocomplete for a result, and the test then runs
        // that activity itself.
        Intent search = shadowOf(map).getNextStartedActivityForResult().intent;
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        // The first child of the content view holds the form: its child 0 is the address field and
        // child 1 is the control that submits it.
        ViewGroup form = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("4400 Lindell Blvd");
        form.getChildAt(1).performClick();
        await(() -> places.isFinishing() ? true : null);
        // Delivers the places result to the map tab as the system would return an activity result.
        shadowOf(map).receiveResult(search, Activity.RESULT_OK, shadowOf(places).getResultIntent());

        ClosestTrackerBottomSheet sheet = await(() -> (ClosestTrackerBottomSheet) map.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ClosestTrackerBottomSheet && f.getView() != null).findFirst().orElse(null));
        RecyclerView closest = sheet.getView().findViewById(R.id.closest_trackers_recyclerview);
        await(() -> closest.getAdapter() != null && closest.getAdapter().getItemCount() >= 6 ? true : null);
        assertNotNull(TestPhone.row(closest, "Trailer 5"));
        // Position 0 is the closest tracker, and it must be the named trailer.
        assertEquals("Trailer 5", text(closest.findViewHolderForAdapterPosition(0).itemView, R.id.vehicle_name_tv));
    }

    @Test
    public void myLocationAndResetViewMoveTheMap() throws Exception {
        // Permission is granted before the activity is built, so the my location button can read
        // the phone's location.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        MapTabActivity map = Robolectric.buildActivity(MapTabActivity.class).setup().get();
        StandInMap standIn = mapOf(map);
        await(() -> trackersOn(standIn).size() >= 6 ? true : null);
        Thread.sleep(200);
        // The real sleep and one second of looper time let the initial camera move settle, so
        // fleetView records the resting position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CameraPosition fleetView = standIn.camera();

        map.findViewById(R.id.floating_menu_my_location_button).performClick();
        // The phone's location is taken from the location provider shadow for this activity.
        Location phone = ShadowFusedLocationProviderClient.lastLocation(map);
        // Compares within 1e-6 degrees on each axis rather than exactly.
        await(() -> Math.abs(standIn.camera().target.latitude - phone.getLatitude()) < 1e-6
                && Math.abs(standIn.camera().target.longitude - phone.getLongitude()) < 1e-6 ? true : null);

        map.findViewById(R.id.floating_menu_reset_map_button).performClick();
        // Reset must return to exactly the target and zoom recorded before my location was
        // pressed.
        await(() -> fleetView.target.equals(standIn.camera().target) && fleetView.zoom == standIn.camera().zoom ? true : null);
    }

    @Test
    public void theMessageOfTheDayShowsStaysWhileTheScreenTurnsAndOpensItsLink() throws Exception {
        ActivityController<MapTabActivity> screen = Robolectric.buildActivity(MapTabActivity.class).setup();
        String message = "You can now choose who is notified when a tracker enters or leaves a geofence.";
        // Waits until the latest dialog's window contains the message text.
        await(() -> ShadowDialog.getLatestDialog() == null ? null : TestPhone.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), message));
        // Keeping the first dialog lets the wait below ignore it and pick out the dialog shown
        // again after the turn.
        Dialog before = ShadowDialog.getLatestDialog();
        screen.recreate();
        MapTabActivity map = screen.get();
        AlertDialog motd = await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        assertNotNull(TestPhone.withText(motd.getWindow().getDecorView(), message));
        // The positive button must open the message's link as an ACTION_VIEW intent.
        motd.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent link = await(() -> shadowOf(map).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/whats-new", link.getDataString());
    }

    @Test
    public void closingTheSheetHidesItBelowTheMap() throws Exception {
        MapTabActivity map = openMapAndSelect("Van 9");
        View sheet = map.findViewById(R.id.host_drawer_bottom_sheet);
        View coordinator = map.findViewById(R.id.coordinator_content_layout);
        // The sheet is open while its top lies above the bottom edge of the coordinator.
        await(() -> sheet.getTop() < coordinator.getHeight() ? true : null);
        map.getWindow().getDecorView().findViewById(R.id.selected_tracker_bottom_sheet_close_button).performClick();
        // Forty rounds of 50 ms advance the looper by 2 s, giving the sheet's closing animation
        // time to end.
        for (int i = 0; i < 40; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // A fresh layout pass puts the sheet at its final position before its top is read.
        coordinator.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet counts as closed when its top is at or below the coordinator's height, which
        // is off the visible map.
        assertTrue("the closed sheet is drawn at " + sheet.getTop(), sheet.getTop() >= coordinator.getHeight());
    }
}
