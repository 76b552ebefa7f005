/*
 * Checks that a manager's assignment of a driver to a vehicle reaches the backend. The test signs
 * in as a manager, opens Sam Spare from the driver list and picks Van 7 from the tracker list that
 * appears. It waits until the selected tracker reads Van 7, then builds a fresh tab. The fresh
 * tab's row for Sam Spare must show Van 7 as its second line.
 */
package jalsania.activities.logged_in_tabs.driver_management.manager_driver_management;

import static jalsania.TestPhone.*;
import jalsania.TestPhone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;



import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/** Driver management: a manager assigns a driver to a vehicle, and the driver list then shows that vehicle. */
@RunWith(RobolectricTestRunner.class)
public class DriverManagementTabActivityTest {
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


    private void signIn(String user, String password) throws InterruptedException {
        TestPhone.signIn(backend, user, password);
    }



    @Test
    public void aManagerAssignsADriverToAFreeVehicle() throws Exception {
        signIn("manager@fleet.example", "manager-pass");
        DriverManagementTabActivity tab = Robolectric.buildActivity(DriverManagementTabActivity.class).setup().get();
        // Rows arrive after an asynchronous load, so the list is searched through await rather
        // than read at once.
        RecyclerView drivers = tab.findViewById(R.id.driver_recyclerview);
        await(() -> row(drivers, "Sam Spare")).performClick();

        RecyclerView trackers = await(() -> tab.findViewById(R.id.tracker_recyclerview));
        await(() -> row(trackers, "Van 7")).performClick();
        TextView assigned = tab.findViewById(R.id.selected_tracker_name);
        // The selected name changes only after the assignment is answered, so the wait uses the
        // text itself.
        await(() -> "Van 7".equals(assigned.getText().toString()) ? true : null);

        // A new activity loads the driver list again, so its second line reflects what was saved
        // rather than what this screen changed locally.
        RecyclerView driversAgain = Robolectric.buildActivity(DriverManagementTabActivity.class).setup().get()
                .findViewById(R.id.driver_recyclerview);
        View sam = await(() -> row(driversAgain, "Sam Spare"));
        assertEquals("Van 7", ((TextView) sam.findViewById(R.id.second_line)).getText().toString());
    }
}
