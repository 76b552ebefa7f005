/*
 * Drives the driver management screen against a backend that is started once for the class. Each
 * test signs a manager in, builds the activity through Robolectric and waits with TestPhone.await
 * until list rows appear. One test picks a driver and then a vehicle in the tracker list. It
 * confirms the assignment by building a second, separate screen and reading the driver row's
 * second line. The other test turns the screen while the driver quick filter is open. It checks
 * that the rebuilt FilterFragment keeps its toolbar title and still lists drivers.
 */
package jalsania.activities.logged_in_tabs.driver_management.manager_driver_management;

import static jalsania.TestPhone.*;
import jalsania.TestPhone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import jalsania.activities.global_filter._filter.FilterFragment;



import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.BackendStandIn;

/** Driver management: a manager assigns a driver to a vehicle, and the driver list then shows that vehicle. */
@RunWith(RobolectricTestRunner.class)
public class DriverManagementTabActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // One backend serves every test in the class and is stopped after the last one, so data
        // written by one test may still be there for a later test.
        backend = BackendStandIn.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void forgetTheLastTestsSession() throws Exception {
        // Runs before each test, so the sign-in inside the test does not start from an earlier
        // test's session.
        TestPhone.forgetTheLastTestsSession();
    }


    private void signIn(String user, String password) throws InterruptedException {
        TestPhone.signIn(backend, user, password);
    }



    @Test
    public void aManagerAssignsADriverToAFreeVehicle() throws Exception {
        signIn("manager@fleet.example", "manager-pass");
        DriverManagementTabActivity tab = Robolectric.buildActivity(DriverManagementTabActivity.class).setup().get();
        RecyclerView drivers = tab.findViewById(R.id.driver_recyclerview);
        // await keeps retrying its supplier until the supplier yields a value, so the click waits
        // until the driver list has loaded the row.
        await(() -> row(drivers, "Sam Spare")).performClick();

        RecyclerView trackers = await(() -> tab.findViewById(R.id.tracker_recyclerview));
        await(() -> row(trackers, "Van 7")).performClick();
        TextView assigned = tab.findViewById(R.id.selected_tracker_name);
        // The ternary turns the condition into true or null, because await only stops on a
        // non-null value; the assignment counts as done once the selected tracker label reads the
        // vehicle name.
        await(() -> "Van 7".equals(assigned.getText().toString()) ? true : null);

        // A new activity builds its driver list from scratch, so the vehicle on the row's second
        // line comes from the saved assignment and not from the first screen's views.
        RecyclerView driversAgain = Robolectric.buildActivity(DriverManagementTabActivity.class).setup().get()
                .findViewById(R.id.driver_recyclerview);
        View sam = await(() -> row(driversAgain, "Sam Spare"));
        assertEquals("Van 7", ((TextView) sam.findViewById(R.id.second_line)).getText().toString());
    }

    @Test
    public void theDriverFilterKeepsItsTitleAndDriversWhileTheScreenTurns() throws Exception {
        signIn("manager@fleet.example", "manager-pass");
        ActivityController<DriverManagementTabActivity> screen = Robolectric.buildActivity(DriverManagementTabActivity.class).setup();
        View driverFilter = screen.get().findViewById(R.id.driver_quick_filter_button);
        // Clicks only after the button is enabled, which is when a user could first press it.
        await(() -> driverFilter.isEnabled() ? true : null);
        driverFilter.performClick();
        // Idling runs the work posted by the click, so the filter is on screen before the turn.
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys and rebuilds the activity as a configuration change does, and the
        // filter fragment has to come back through the fragment manager.
        screen.recreate();
        // Fragments without a view are skipped, so the wait ends only on a FilterFragment that is
        // actually drawn.
        View filter = await(() -> screen.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FilterFragment && f.getView() != null).findFirst().map(Fragment::getView).orElse(null));
        assertEquals("Driver Filter", ((Toolbar) filter.findViewById(R.id.toolbar)).getTitle().toString());
        await(() -> row(filter.findViewById(R.id.filter_options_recycler_view), "Sam Spare"));
        // The screen is taken through its full lifecycle to destruction, so it does not outlive
        // this test.
        screen.pause().stop().destroy();
    }
}
