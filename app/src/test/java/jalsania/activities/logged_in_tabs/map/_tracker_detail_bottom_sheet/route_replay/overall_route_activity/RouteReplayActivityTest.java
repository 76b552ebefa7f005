/*
 * Opens RouteReplayActivity the way the tracker sheet does, with a Tracker parcelled into the
 * intent, and checks its trip list and the polylines drawn on StandInMap. openRouteReplayScreen
 * signs in through LoginActivity's form, writes the server URL to shared preferences, fetches
 * trackers through LinxupRepo, and returns the controller so a test can recreate the activity;
 * openRouteReplay keeps just the activity. Tests pick date ranges by calling onContextItemSelected
 * with the ids of the date chip's menu, then poll with await until the adapter and the maps catch
 * up.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.overall_route_activity;

import static org.junit.Assert.assertTrue;
import static jalsania.TestPhone.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.datepicker.MaterialDatePicker;

import jalsania.TestPhone;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.tracker_detail.TrackerDetailFragment;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.custom_date_picker.CustomDateTimeModal;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.custom_date_picker.CustomDateTimeModalViewModel;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.selected_trip_activity.RouteReplaySelectedTripDialogFragment;
import jalsania.activities.login.LoginActivity;
import jalsania.database.entities.trackers.Tracker;
import jalsania.repositories.LinxupRepo;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import backend.BackendStandIn;
import standin.maps.StandInMap;

/** Route replay of one tracker, opened as the tracker sheet opens it (the tracker as SELECTED_TRACKER_KEY). */
@RunWith(RobolectricTestRunner.class)
public class RouteReplayActivityTest {
    /**
     * Runs before every test, so each one signs in again from a forgotten session.
     */
    @Before
    public void forgetTheLastTestsSession() throws Exception {
        TestPhone.forgetTheLastTestsSession();
    }

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Signs in and opens route replay of Truck 12 as its sheet does. */
    private static RouteReplayActivity openRouteReplay() throws Exception {
        return openRouteReplayScreen().get();
    }

    private static ActivityController<RouteReplayActivity> openRouteReplayScreen() throws Exception {
        // The sign-in goes through the real login form, with the custom server field pointed at
        // the backend's base URL.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdit)).setText("u:manager@fleet.example");
        ((EditText) login.findViewById(R.id.customServer)).setText(backend.baseUrl());
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText("manager-pass");
        login.findViewById(R.id.loginButton).performClick();
        // A started activity means the login finished and moved on, so the session exists before
        // trackers are fetched.
        await(() -> shadowOf(login).getNextStartedActivity());
        // UserCredentialRepo (a static singleton) may keep an earlier test's Application; on a phone there is one.
        jalsania.util.PrefUtil.getApplicationSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(jalsania.util.PrefUtil.pref_server_url_key, backend.baseUrl()).commit();

        // fetchTrackers answers through a callback, so the list travels back in an
        // AtomicReference. onFailed leaves it null, and await keeps polling until it times out.
        AtomicReference<List<Tracker>> fetched = new AtomicReference<>();
        LinxupRepo.getInstance(RuntimeEnvironment.getApplication()).fetchTrackers(new LinxupRepo.TrackerFetchCallback() {
            @Override public void onSuccess(List<Tracker> trackers) { fetched.set(trackers); }
            @Override public void onFailed() { }
        });
        // The tracker is chosen by driver id. findFirst().get() throws if no fetched tracker has
        // that id.
        Tracker truck = await(fetched::get).stream().filter(t -> t.getDriverId() == 3001L).findFirst().get();

        // The cast to Parcelable selects the putExtra overload that parcels the tracker under
        // SELECTED_TRACKER_KEY.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteReplayActivity.class)
                .putExtra(TrackerDetailFragment.SELECTED_TRACKER_KEY, (Parcelable) truck);
        return Robolectric.buildActivity(RouteReplayActivity.class, intent).setup();
    }

    @Test
    public void the48HourRangeListsTheTrackersTripsAndDrawsTheirRoute() throws Exception {
        RouteReplayActivity replay = openRouteReplay();
        // StandInMap.all() can hold maps from other screens, so the route map is the one whose
        // view's root is this activity's decor view.
        StandInMap map = await(() -> StandInMap.all().stream().filter(m -> m.view() != null
                && m.view().getRootView() == replay.getWindow().getDecorView()).findFirst().orElse(null));

        // The date chip's menu: "48 hours" covers the seed's trips of today and yesterday whatever the hour.
        replay.onContextItemSelected(new RoboMenuItem(R.id.forty_eight_hour));

        RecyclerView trips = replay.findViewById(R.id.route_replay_trips_recycler_view);
        await(() -> trips.getAdapter().getItemCount() >= 2 ? true : null);
        // First some polyline must appear. Then at least one must have five or more points, which
        // is more than a single straight segment.
        await(() -> map.polylines().isEmpty() ? null : true);
        assertTrue(map.polylines().stream().anyMatch(p -> p.polyline().getPoints().size() >= 5));
    }

    @Test
    public void tappingATripOpensItAndDrawsItsRoute() throws Exception {
        RouteReplayActivity replay = openRouteReplay();
        replay.onContextItemSelected(new RoboMenuItem(R.id.forty_eight_hour));
        RecyclerView trips = replay.findViewById(R.id.route_replay_trips_recycler_view);
        await(() -> trips.getAdapter().getItemCount() >= 2 ? true : null);
        // Scrolling lays out the first row, and findViewHolderForAdapterPosition returns null
        // until that happens, so await polls.
        trips.scrollToPosition(0);
        View row = await(() -> trips.findViewHolderForAdapterPosition(0) == null ? null : trips.findViewHolderForAdapterPosition(0).itemView);
        row.performClick();

        RouteReplaySelectedTripDialogFragment trip = await(() -> (RouteReplaySelectedTripDialogFragment) replay.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof RouteReplaySelectedTripDialogFragment && f.getView() != null)
                .findFirst().orElse(null));
        // The trip dialog has its own map. isIn walks up from each map view to find the one inside
        // the dialog's view, and the parent check skips detached map views.
        StandInMap tripMap = await(() -> StandInMap.all().stream().filter(m -> m.view() != null
                && m.view().getParent() != null && isIn(m.view(), trip.getView())).findFirst().orElse(null));
        await(() -> tripMap.polylines().stream().anyMatch(p -> p.polyline().getPoints().size() >= 5) ? true : null);
    }

    @Test
    public void aCustomRangeWithNoTripsPickedAfterTheScreenTurnsEmptiesTheTripList() throws Exception {
        ActivityController<RouteReplayActivity> screen = openRouteReplayScreen();
        screen.get().onContextItemSelected(new RoboMenuItem(R.id.forty_eight_hour));
        RecyclerView tripsBefore = screen.get().findViewById(R.id.route_replay_trips_recycler_view);
        await(() -> tripsBefore.getAdapter().getItemCount() >= 2 ? true : null);
        // Choosing custom opens CustomDateTimeModal. Idling the main looper lets the fragment
        // manager add it before the activity is recreated, so it comes back afterwards.
        screen.get().onContextItemSelected(new RoboMenuItem(R.id.custom));
        shadowOf(Looper.getMainLooper()).idle();

        screen.recreate();
        RouteReplayActivity replay = screen.get();
        // After recreation, the modal is the restored instance, found again through the new
        // activity's fragment manager.
        CustomDateTimeModal modal = await(() -> (CustomDateTimeModal) replay.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomDateTimeModal && f.getView() != null).findFirst().orElse(null));
        RecyclerView rows = modal.getView().findViewById(R.id.custom_date_range_recycler_view);
        // Tapping the first row opens a calendar, which is dismissed, because the range is set
        // through the view model instead.
        await(() -> rows.findViewHolderForAdapterPosition(0)).itemView.performClick();
        MaterialDatePicker<?> calendar = await(() -> (MaterialDatePicker<?>) replay.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MaterialDatePicker).findFirst().orElse(null));
        calendar.dismiss();

        // two months back: the seed's trips are all of today and yesterday
        long day = 24 * 3_600_000L;
        // A ViewModelProvider on the modal returns the view model scoped to that fragment, the
        // same one the modal reads. The range runs from 60 days back to 50 days back.
        new ViewModelProvider(modal).get(CustomDateTimeModalViewModel.class)
                .setDateRange(System.currentTimeMillis() - 60 * day, System.currentTimeMillis() - 50 * day);
        ((Toolbar) modal.getView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.apply, 0);

        RecyclerView trips = replay.findViewById(R.id.route_replay_trips_recycler_view);
        // An empty list shows the recreated activity received the custom range. The controller is
        // then torn down in lifecycle order.
        await(() -> trips.getAdapter().getItemCount() == 0 ? true : null);
        screen.pause().stop().destroy();
    }

    /**
     * Returns true if root is the view itself or any of its View ancestors. The walk stops at the
     * first parent that is not a View, the top of the window's hierarchy.
     */
    private static boolean isIn(View view, View root) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) if (v == root) return true;
        return false;
    }
}
