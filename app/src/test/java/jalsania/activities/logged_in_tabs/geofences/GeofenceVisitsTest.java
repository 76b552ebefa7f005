/*
 * Checks the Geofences tab's visits list and the screen one visit opens. The test signs in as a
 * manager, selects the visits tab and waits for the Fuel Stop and Customer Lot rows. It then opens
 * the row showing Not Yet Exited and builds the recorded intent into a visit screen. That screen
 * must show the geofence name, driver, vehicle and exit text, and draw the geofence's circle on a
 * map.
 */
package jalsania.activities.logged_in_tabs.geofences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import jalsania.TestPhone;
import jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.view_single_geofence_activity.ViewSingleGeofenceActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import standin.maps.StandInMap;

/** The Geofences tab's visits of the fleet, and one visit opened from its row. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceVisitsTest {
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
        TestPhone.forgetTheLastTestsSession();
        standin.maps.ShadowMapView.reset();
        TestPhone.signIn(backend, "manager@fleet.example", "manager-pass");
    }

    @After
    public void forgetTheMaps() {
        standin.maps.ShadowMapView.reset();
    }

    /**
     * Reads a TextView's text by id; the caller must pass an id that names a TextView on that
     * screen.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theFleetsVisitsAreListedAndOneOpensWithItsDriverTimesAndShape() throws Exception {
        GeofencesTabActivity tab = Robolectric.buildActivity(GeofencesTabActivity.class).setup().visible().get();
        TabLayout tabs = tab.findViewById(R.id.tabs);
        // Index 1 is the visits tab; the list on it loads asynchronously.
        tabs.selectTab(tabs.getTabAt(1));
        RecyclerView visits = tab.findViewById(R.id.geofence_visits_recycler_view);
        TestPhone.await(() -> TestPhone.row(visits, "Fuel Stop"));
        assertNotNull(TestPhone.row(visits, "Customer Lot"));

        // The click goes to the row's cell_background_view, the view inside the row that is
        // clicked to open the visit.
        TestPhone.row(visits, "Not Yet Exited").findViewById(R.id.cell_background_view).performClick();
        Intent open = shadowOf(tab).getNextStartedActivity();
        assertEquals(ViewSingleGeofenceActivity.class.getName(), open.getComponent().getClassName());

        ViewSingleGeofenceActivity visit = Robolectric.buildActivity(ViewSingleGeofenceActivity.class, open).setup().visible().get();
        assertEquals("Main Yard", ((MaterialToolbar) visit.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("Sam Spare", text(visit, R.id.driver_name_text_view));
        assertEquals("Van 7", text(visit, R.id.vehicle_name_text_view));
        assertEquals("Not Yet Exited", text(visit, R.id.geofence_exited_time));
        // Map views are kept in StandInMap.all(), so the wait picks the first one with a circle
        // drawn rather than assuming an index.
        StandInMap map = TestPhone.await(() -> StandInMap.all().stream().filter(m -> !m.circles().isEmpty()).findFirst().orElse(null));
        // A quarter mile in metres: 0.25 × 1609.34 ≈ 402.3, within 1 metre.
        assertEquals(0.25 * 1609.34, map.circles().get(0).circle().getRadius(), 1.0);
    }
}
