/*
 * Checks that the map tab's tracker sheet opens an alerts screen showing only that tracker's
 * alerts. The test signs in as a manager, opens the tracker list and picks Truck 12, then waits
 * for the sheet's title to show it. It taps the alerts icon and builds the alerts screen from the
 * intent the map recorded. One backend serves the whole class, started before the first test and
 * stopped after the last; each test clears the last session and the map views' state before
 * signing in.
 */
package jalsania.activities.logged_in_tabs.alerts.single_tracker_all_alerts;

import static jalsania.TestPhone.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import jalsania.TestPhone;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/** One tracker's alerts, opened from the map's tracker sheet. */
@RunWith(RobolectricTestRunner.class)
public class SingleTrackerAllAlertsActivityTest {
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
    public void signInAsManager() throws Exception {
        TestPhone.forgetTheLastTestsSession();
        // Map views are kept across tests, so they are cleared here before the screens of this
        // test create new ones.
        standin.maps.ShadowMapView.reset();
        signIn(backend, "manager@fleet.example", "manager-pass");
    }

    @After
    public void forgetTheMaps() {
        standin.maps.ShadowMapView.reset();
    }

    @Test
    public void theTrackerSheetsAlertsListThatTrackersAlerts() throws Exception {
        MapTabActivity map = Robolectric.buildActivity(MapTabActivity.class).setup().get();
        map.findViewById(R.id.trackers_button).performClick();
        RecyclerView trackers = await(() -> (RecyclerView) map.findViewById(R.id.trackerListView));
        await(() -> row(trackers, "Truck 12")).performClick();
        View sheet = map.getWindow().getDecorView();
        // await keeps polling until it gets a non-null value, so the ternary turns a false match
        // into null and the wait lasts until the sheet shows Truck 12.
        await(() -> "Truck 12".equals(((TextView) sheet.findViewById(R.id.tracker_title_text_view)).getText().toString()) ? true : null);

        sheet.findViewById(R.id.alerts_icon).performClick();
        // Robolectric only records the started activity, so the alerts screen is built by hand
        // from that same intent, with whatever the sheet put in it.
        Intent open = shadowOf(map).getNextStartedActivity();
        SingleTrackerAllAlertsActivity alerts = Robolectric.buildActivity(SingleTrackerAllAlertsActivity.class, open).setup().get();
        RecyclerView list = alerts.findViewById(R.id.alerts_recycler_view);
        // Truck 12's alerts of the last 30 days, and none of another tracker's
        await(() -> row(list, "Speeding"));
        // The row is found again rather than reusing the awaited value, so the title is read from
        // the row as bound now.
        assertEquals("Speeding", ((TextView) row(list, "Speeding").findViewById(R.id.alerts_type_title)).getText().toString());
        assertNull(row(list, "Custom Video"));
    }
}
