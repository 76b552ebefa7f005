/*
 * Checks that the bottom navigation bar's tabs depend on the signed-in user's role, and that a
 * driver can open the Report Card tab and see his card. Each test resets the session singletons,
 * then signs in through TestPhone against a BackendStandIn shared by the class. A tab activity is
 * then built directly; MyAccountTabActivity serves only as a host for the bar. bar reads the
 * titles in menu order, so each assertion fixes the order of the tabs as well as which tabs there
 * are.
 */
package jalsania.activities.logged_in_tabs._tab_generic;

import static jalsania.TestPhone.*;
import jalsania.TestPhone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import com.evneza.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;


import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

import jalsania.activities.logged_in_tabs.my_account.MyAccountTabActivity;
import jalsania.activities.logged_in_tabs.report_card.ReportCardTabActivity;

/** The bottom bar follows the user's role; a driver switches to his Report Card tab, which shows his card. */
@RunWith(RobolectricTestRunner.class)
public class TabActivityTest {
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
    public void forgetTheLastTestsSession() throws Exception {
        TestPhone.forgetTheLastTestsSession();
    }


    /**
     * Binds TestPhone.signIn to this class's backend; it waits for the screen after login and for
     * queued background work to settle.
     */
    private void signIn(String user, String password) throws InterruptedException {
        TestPhone.signIn(backend, user, password);
    }

    /**
     * Lists the bar's item titles in menu order.
     */
    private static List<String> bar(TabActivity tab) {
        Menu menu = ((BottomNavigationView) tab.findViewById(R.id.nav_view)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        return titles;
    }

    @Test
    public void aManagersBarHasReports() throws Exception {
        signIn("manager@fleet.example", "manager-pass");
        MyAccountTabActivity tab = Robolectric.buildActivity(MyAccountTabActivity.class).setup().get();
        // A manager's second tab is Reports.
        assertEquals(List.of("Map", "Reports", "Alerts", "Geofences", "More"), bar(tab));
    }

    @Test
    public void aDriverSwitchesToHisReportCard() throws Exception {
        signIn("driver@fleet.example", "driver-pass");
        MyAccountTabActivity tab = Robolectric.buildActivity(MyAccountTabActivity.class).setup().get();
        // A driver gets Report Card where a manager has Reports, with the rest of the bar the
        // same.
        assertEquals(List.of("Map", "Report Card", "Alerts", "Geofences", "More"), bar(tab));

        ((BottomNavigationView) tab.findViewById(R.id.nav_view)).setSelectedItemId(R.id.tab_report_card);
        Intent next = shadowOf(tab).getNextStartedActivity();
        assertEquals(ReportCardTabActivity.class.getName(), next.getComponent().getClassName());

        ReportCardTabActivity card = Robolectric.buildActivity(ReportCardTabActivity.class, next).setup().get();
        TextView tracker = card.findViewById(R.id.tracker_selection_text_view);
        // The tracker label is filled only after the card's data loads, so it is polled until it
        // names the driver's truck.
        await(() -> tracker.getText().toString().startsWith("Truck 12") ? true : null);
        TextView grade = card.findViewById(R.id.grade_text_view);
        // A non-empty grade shows the card itself has loaded, not just the tracker label.
        await(() -> grade.getText().length() > 0 ? true : null);
    }
}
