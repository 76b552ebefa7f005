/*
 * Checks that the Geofences tab lists the backend's geofences in group-then-name order, and that
 * deleting one removes it from the backend. Before each test the map views are cleared and a
 * manager signs in through the login screen. geofenceRows binds every adapter position itself, so
 * the order check does not depend on which rows are laid out. The test opens the second geofence,
 * uses the definition screen's first toolbar item to delete it, and expects a refresh result. It
 * then asks the backend for the first page of summaries, which must no longer hold Fuel Stop.
 */
package jalsania.activities.logged_in_tabs.geofences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;

import jalsania.TestPhone;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.GeofenceDefinitionActivity;
import jalsania.activities.login.LoginActivity;
import jalsania.repositories.LinxupRepo;
import jalsania.webservice.authorized.geofences.model.GeofenceSummary;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendStandIn;

/** Geofences tab: the seed's geofences by group; opening one and deleting it removes it from the backend. */
@RunWith(RobolectricTestRunner.class)
public class GeofencesTabActivityTest {
    /**
     * Shared by every test in the class and stopped after the last one.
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

    /** The maps this test's screens were handed, and no other test's (the stand-in keeps them across tests). */
    @org.junit.Before
    @org.junit.After
    public void forgetTheMaps() {
        standin.maps.ShadowMapView.reset();
    }

    /**
     * Each of up to 500 tries runs 50 ms of main-looper time, then sleeps 10 ms so background
     * threads can finish. The first non-null value is returned; otherwise the wait fails after
     * about 25 s of looper time.
     */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    @Before
    public void signIn() throws Exception {
        TestPhone.forgetTheLastTestsSession();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdit)).setText("u:manager@fleet.example");
        ((EditText) login.findViewById(R.id.customServer)).setText(backend.baseUrl());
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText("manager-pass");
        login.findViewById(R.id.loginButton).performClick();
        // The login screen starting another activity marks the sign-in as finished.
        await(() -> shadowOf(login).getNextStartedActivity());
    }

    /** Each geofence row of the list as the adapter binds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<View> geofenceRows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (holder.itemView.findViewById(R.id.geofence_name) != null) rows.add(holder.itemView);
        }
        return rows;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.geofence_name)).getText().toString();
    }

    private static List<String> namesOnTheBackend() throws InterruptedException {
        AtomicReference<List<GeofenceSummary>> page = new AtomicReference<>();
        // The callback may run off the test thread; the AtomicReference hands the page over, and
        // await polls until it is set.
        LinxupRepo.getInstance(RuntimeEnvironment.getApplication()).fetchPageOfGeofenceSummaries(0, p -> { page.set(p); return null; });
        List<String> names = new ArrayList<>();
        for (GeofenceSummary s : await(page::get)) names.add(s.getName());
        return names;
    }

    @Test
    public void listsTheGeofencesAndDeletingOneRemovesItFromTheBackend() throws Exception {
        GeofencesTabActivity tab = Robolectric.buildActivity(GeofencesTabActivity.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.geofence_list_recycler_view);
        // The three geofences load asynchronously; the wait ends once at least three rows are
        // bound.
        await(() -> geofenceRows(list).size() >= 3 ? true : null);
        List<String> shown = new ArrayList<>();
        for (View row : geofenceRows(list)) shown.add(name(row));
        // sorted by group (Customers, Stops, Yards), then by name
        assertEquals(List.of("Customer Lot", "Fuel Stop", "Main Yard"), shown);

        // Index 1 in the checked order is Fuel Stop, the one deleted and looked for afterwards.
        geofenceRows(list).get(1).performClick();
        Intent open = shadowOf(tab).getNextStartedActivity();
        assertEquals(GeofenceDefinitionActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<GeofenceDefinitionActivity> definition = Robolectric.buildActivity(GeofenceDefinitionActivity.class, open).setup();
        MaterialToolbar toolbar = definition.get().findViewById(R.id.toolbar);
        // The definition screen's first toolbar item is the one that deletes the geofence here.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        await(() -> definition.get().isFinishing() ? true : null);
        // should_refresh tells the caller to reload its list after the deletion.
        assertTrue(shadowOf(definition.get()).getResultIntent().getBooleanExtra("should_refresh", false));
        List<String> left = namesOnTheBackend();
        assertFalse(left.contains("Fuel Stop"));
        // Three geofences were listed and one was deleted, which leaves two.
        assertEquals(2, left.size());
    }
}
