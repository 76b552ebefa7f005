/*
 * Drives the reports tab under Robolectric against a BackendStandIn server that is shared by the
 * whole class, started once before the tests and stopped after them. Before each test the previous
 * session is cleared and a manager signs in through TestPhone.signIn, so every test starts logged
 * in. The cards and rows load asynchronously, so each test polls the RecyclerView rows with
 * TestPhone's await. It then either checks card subtitles or follows clicks from a summary card
 * into the all-trackers list and on to one tracker's trip report.
 */
package jalsania.activities.logged_in_tabs.reports;

import static jalsania.TestPhone.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import jalsania.TestPhone;
import jalsania.activities.logged_in_tabs.reports.all_trackers.ReportAllTrackersFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/** Reports tab: the fleet summary cards; a card's "all trackers" and one tracker's trip report. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTabActivityTest {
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
        // Clearing first gives each test a session of its own instead of one left behind by the
        // previous test.
        TestPhone.forgetTheLastTestsSession();
        signIn(backend, "manager@fleet.example", "manager-pass");
    }

    /**
     * Reads a card's subtitle text; the card must contain R.id.subtitle as a TextView, or the
     * lookup or the cast fails.
     */
    private static String subtitle(View card) {
        return ((TextView) card.findViewById(R.id.subtitle)).getText().toString();
    }

    @Test
    public void showsTheFleetSummaryWithTheTotalsOfTheDateRange() throws Exception {
        ReportsTabActivity tab = Robolectric.buildActivity(ReportsTabActivity.class).setup().get();
        RecyclerView cards = tab.findViewById(R.id.all_reports_recycler);
        // the company's vehicle trips of the date range (the trailer, an asset tracker, counts under Usage Hours):
        // 7+8+14+11+21 + 6+9 + 12 + 9 + 10+8
        assertEquals("115 Miles", subtitle(await(() -> row(cards, "Miles"))));
        // Stops needs no await because it is read only after the Miles card has appeared, and the
        // test expects both cards to arrive in the same load.
        assertEquals("11 Stops", subtitle(row(cards, "Stops")));
    }

    @Test
    public void allTrackersOfTheMilesReportOpenATrackersTripReport() throws Exception {
        ReportsTabActivity tab = Robolectric.buildActivity(ReportsTabActivity.class).setup().get();
        RecyclerView cards = tab.findViewById(R.id.all_reports_recycler);
        // Clicking the card's all-trackers background opens ReportAllTrackersFragment; the next
        // step finds it by polling the fragment manager, where orElse(null) keeps await retrying
        // until one is attached.
        await(() -> row(cards, "Miles")).findViewById(R.id.all_trackers_text_background).performClick();

        ReportAllTrackersFragment allTrackers = await(() -> (ReportAllTrackersFragment) tab.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof ReportAllTrackersFragment).findFirst().orElse(null));
        assertNotNull(withText(allTrackers.getView(), "Miles Report"));
        RecyclerView trackers = allTrackers.getView().findViewById(R.id.all_reports_recycler);
        // Pickup 4 drove 9 miles in 30 minutes and never idled: it has a Miles report
        View pickup = await(() -> row(trackers, "Pickup 4"));
        // A visible caret marks a tracker row that can be opened into a trip report.
        assertEquals(View.VISIBLE, pickup.findViewById(R.id.caret).getVisibility());
        pickup.performClick();

        // The trip list is looked up on the whole activity, so it is found in whatever view the
        // row click put on screen; await retries until it exists.
        RecyclerView trips = await(() -> (RecyclerView) tab.findViewById(R.id.trip_report_listview));
        View trip = await(() -> row(trips, "Trip 1 of 1"));
        assertNotNull(withText(trip, "100 Yard Way, St. Louis, MO"));
        assertNotNull(withText(trip, "5200 Chippewa St, St. Louis, MO"));
    }
}
