/*
 * Drives the map tab under Robolectric after a real sign-in against a backend started once for the
 * class, selects a tracker by name, and checks what each shortcut on its bottom sheet opens:
 * drawers with lists, a maps intent, a troubleshoot dialog, video activities, and a date-filtered
 * stops drawer. Each test starts with the last session forgotten, ShadowMapView reset and
 * clustering turned off, and leans on MapTabActivityTest's helpers to open the map and find text.
 * Waiting is done by polling with TestPhone.await, where a null result means "not yet", so most
 * steps retry until the view, row or dialog they need exists.
 */
package jalsania.activities.logged_in_tabs.map;

import static jalsania.activities.logged_in_tabs.map.MapTabActivityTest.openMapAndSelect;
import static jalsania.activities.logged_in_tabs.map.MapTabActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.datepicker.MaterialDatePicker;

import jalsania.TestPhone;
import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.SingleVideoMapActivity;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.VideosActivity;
import jalsania.activities.logged_in_tabs.reports.trip_report.stops.StopLeg;
import jalsania.repositories.LinxupRepo;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import standin.maps.ShadowMapView;
import standin.maps.StandInMap;

/** The tracker sheet's shortcuts, from the map tab's tracker list: the screens each one opens. */
@RunWith(RobolectricTestRunner.class)
public class TrackerSheetTest {
    /**
     * One backend serves every test in the class: started in startBackend before the first test
     * and stopped in stopBackend after the last.
     */
    private static BackendStandIn backend;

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
        // Order matters here: the earlier session is dropped and ShadowMapView reset before
        // signing in, and clustering is switched off through LinxupRepo only after the sign-in.
        TestPhone.forgetTheLastTestsSession();
        ShadowMapView.reset();
        TestPhone.signIn(backend, "manager@fleet.example", "manager-pass");
        LinxupRepo.getInstance(RuntimeEnvironment.getApplication()).updateShowClustering(false);
    }

    @After
    public void forgetMaps() {
        // ShadowMapView is reset after each test as well as before, so its state does not carry
        // from one test into the next.
        ShadowMapView.reset();
    }

    /** The row of the drawer screen's list that shows this text, once it does; bound as the list binds it (the
     *  drawer's list may have no height to lay rows out in). */
    private static View rowOfDrawer(MapTabActivity map, int listId, String text) throws InterruptedException {
        // Polls until some position's bound row contains the text. Each position gets a fresh view
        // holder that is created and bound through the adapter itself, not read from the list's
        // laid-out children, so rows are found even when the list has no height. A missing list or
        // adapter, or no match, returns null, and await tries again. The returned view is not
        // attached to the list.
        return TestPhone.await(() -> {
            RecyclerView list = map.findViewById(listId);
            RecyclerView.Adapter adapter = list == null ? null : list.getAdapter();
            // The adapter null check sits in the loop condition, so a list without an adapter yet
            // skips the loop and falls through to null.
            for (int p = 0; adapter != null && p < adapter.getItemCount(); p++) {
                RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(p));
                adapter.bindViewHolder(row, p);
                if (MapTabActivityTest.withText(row.itemView, text) != null) return row.itemView;
            }
            return null;
        });
    }

    @Test
    public void aTrackersGeofenceVisitsMaintenanceRemindersAndTripReports() throws Exception {
        MapTabActivity map = openMapAndSelect("Truck 12");
        View sheet = map.getWindow().getDecorView();
        sheet.findViewById(R.id.geofences_icon).performClick();
        // The return value is ignored: rowOfDrawer only returning here is the check that both
        // geofences are listed.
        rowOfDrawer(map, R.id.geofence_recycler_view, "Main Yard");
        rowOfDrawer(map, R.id.geofence_recycler_view, "Customer Lot");

        map.findViewById(R.id.back_button).performClick();
        // The sheet's next icon is awaited rather than read at once, because after the back button
        // the sheet's views may not be in place yet.
        TestPhone.<View>await(() -> sheet.findViewById(R.id.maintenance_icon)).performClick();
        rowOfDrawer(map, R.id.maintenance_reminder_recycler_view, "Oil Change");

        map.findViewById(R.id.back_button).performClick();
        TestPhone.<View>await(() -> sheet.findViewById(R.id.miles_report_icon)).performClick();
        rowOfDrawer(map, R.id.trip_report_listview, "4400 Lindell Blvd, St. Louis, MO");
        map.findViewById(R.id.back_button).performClick();

        // the idling and stops drawers stop loading once their trips show
        TestPhone.<View>await(() -> sheet.findViewById(R.id.idling_report_icon)).performClick();
        rowOfDrawer(map, R.id.trip_report_listview, "100 Yard Way, St. Louis, MO");
        // The loading indicator is looked up inside the list's parent, so it is the indicator
        // belonging to this drawer and not another one with the same id.
        assertEquals(View.GONE, ((View) map.findViewById(R.id.trip_report_listview).getParent()).findViewById(R.id.loading_indicator).getVisibility());
        map.findViewById(R.id.back_button).performClick();
        TestPhone.<View>await(() -> sheet.findViewById(R.id.stops_report_icon)).performClick();
        rowOfDrawer(map, R.id.trip_report_listview, "2100 Olive St, St. Louis, MO");
        assertEquals(View.GONE, ((View) map.findViewById(R.id.trip_report_listview).getParent()).findViewById(R.id.loading_indicator).getVisibility());
        map.findViewById(R.id.back_button).performClick();
        // Awaiting the miles icon confirms that the last back press returned to the sheet.
        TestPhone.<View>await(() -> sheet.findViewById(R.id.miles_report_icon));
    }

    @Test
    public void theAddressOpensInMaps() throws Exception {
        MapTabActivity map = openMapAndSelect("Truck 12");
        map.getWindow().getDecorView().findViewById(R.id.address_share_button).performClick();
        // Robolectric records the started intent without launching anything, so its action,
        // package and data can be read directly.
        Intent maps = shadowOf(map).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        // The geo URI carries the tracker's coordinates both as the map position and as the q
        // query.
        assertEquals("geo:38.6391,-90.2305?q=38.6391,-90.2305", maps.getDataString());
    }

    @Test
    public void anOfflineTrackersTroubleshootResetsItAlsoAfterTheScreenTurns() throws Exception {
        // The controller is built here, not inside openMapAndSelect, so the test can recreate this
        // same activity later.
        ActivityController<MapTabActivity> screen = Robolectric.buildActivity(MapTabActivity.class).setup();
        MapTabActivity map = openMapAndSelect(screen, "Pickup 4");
        View troubleshoot = map.getWindow().getDecorView().findViewById(R.id.troubleshoot_icon);
        // The ternary turns false into null so that await keeps polling until the icon is actually
        // shown.
        TestPhone.await(() -> troubleshoot.isShown() ? true : null);
        troubleshoot.performClick();
        // The first dialog that holds the reset button is kept as before, so the dialog shown
        // after recreation can be told apart from it.
        Dialog before = TestPhone.await(() -> ShadowDialog.getLatestDialog() == null
                || ShadowDialog.getLatestDialog().findViewById(R.id.reset_tracker_button) == null ? null : ShadowDialog.getLatestDialog());
        // Recreating the activity, as a screen turn does, must bring the troubleshoot dialog back.
        // The wait ends only when the latest dialog is a different one, and its reset button is
        // the one clicked.
        screen.recreate();
        View sheet = TestPhone.await(() -> ShadowDialog.getLatestDialog() == before ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.reset_tracker_button));
        sheet.performClick();
        TestPhone.await(() -> TestPhone.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Successfully Reset Tracker"));
    }

    @Test
    public void aTrackersVideosAndOneVideo() throws Exception {
        MapTabActivity map = openMapAndSelect("Service Van 2");
        View videos = map.getWindow().getDecorView().findViewById(R.id.videos_icon);
        TestPhone.await(() -> videos.isShown() ? true : null);
        videos.performClick();
        // Robolectric does not start activities from intents by itself, so VideosActivity is built
        // from the intent the map started. SingleVideoMapActivity is built the same way below.
        VideosActivity list = Robolectric.buildActivity(VideosActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.videos_recycler_view);
        TestPhone.await(() -> TestPhone.row(rows, "Service Van 2")).performClick();

        SingleVideoMapActivity video = Robolectric.buildActivity(SingleVideoMapActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("Service Van 2", text(video.getWindow().getDecorView(), R.id.tracker_name));
        ImageView outside = video.findViewById(R.id.outside_camera_image_view);
        TestPhone.await(() -> outside.getDrawable() instanceof BitmapDrawable ? true : null);
        // The image view must hold a bitmap wider than one pixel.
        assertTrue(((BitmapDrawable) outside.getDrawable()).getBitmap().getWidth() > 1);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aDateRangeWithoutStopsEmptiesTheStopsDrawerAndTakesItsStopOffTheMap() throws Exception {
        MapTabActivity map = openMapAndSelect("Truck 12");
        TestPhone.<View>await(() -> map.getWindow().getDecorView().findViewById(R.id.stops_report_icon)).performClick();
        rowOfDrawer(map, R.id.trip_report_listview, "2100 Olive St, St. Louis, MO");
        StandInMap standIn = MapTabActivityTest.mapOf(map);
        // The stop marker, a marker tagged with a StopLeg, must be on the map before the range
        // changes, so that its removal below means something.
        TestPhone.await(() -> standIn.markers().stream().anyMatch(m -> m.tag() instanceof StopLeg) ? true : null);

        // a custom range of 5 to 7 January 2026, before the seed's trips
        map.findViewById(R.id.date_range_quick_filter_button).performClick();
        // The date filter fragment is taken only once it has a view, so the row lookup below has a
        // list to search.
        DateListViewFragment dates = TestPhone.await(() -> map.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DateListViewFragment && f.getView() != null).map(f -> (DateListViewFragment) f).findFirst().orElse(null));
        TestPhone.await(() -> TestPhone.row(dates.getView().findViewById(R.id.global_filter_date_list_view), "Custom"))
                .findViewById(R.id.checkbox_row_detail_option).performClick();
        // Ticking the Custom row opens the MaterialDatePicker under the tag "Date Range Picker".
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) TestPhone.await(() -> dates.getParentFragmentManager().findFragmentByTag("Date Range Picker"));
        // dateSelector is private in MaterialDatePicker, so reflection sets the range directly
        // instead of tapping calendar days. The pair holds the start and end as the picker stores
        // them.
        Field days = MaterialDatePicker.class.getDeclaredField("dateSelector");
        days.setAccessible(true);
        ((DateSelector<Pair<Long, Long>>) days.get(picker)).setSelection(new Pair<>(1767571200000L, 1767744000000L));
        picker.requireDialog().findViewById(com.google.android.material.R.id.confirm_button).performClick();
        // The row relabelled with the formatted range shows the confirm reached the date fragment,
        // before back closes it.
        TestPhone.await(() -> TestPhone.row(dates.getView().findViewById(R.id.global_filter_date_list_view), "Jan 05, 2026 - Jan 07, 2026"));
        map.getOnBackPressedDispatcher().onBackPressed();

        RecyclerView stops = map.findViewById(R.id.trip_report_listview);
        // An empty stops drawer shows as a list with no adapter at all. The stop marker's removal
        // is checked after that.
        TestPhone.await(() -> stops.getAdapter() == null ? true : null);
        TestPhone.await(() -> standIn.markers().stream().noneMatch(m -> m.tag() instanceof StopLeg) ? true : null);
    }
}
