/*
 * Checks a driver's own vehicle assignment, where each change signs him out and he must sign in
 * again to see it. The helper signs in as the driver and opens the Driver Mgmt tab from My
 * Account. The driver first moves from Truck 12 to Van 9 by confirming a dialog, then signs in
 * again and sees Van 9 as his vehicle. He then unassigns himself, and after another sign-in Van
 * 9's row shows no subtitle. awaitSignedOut must run after each change, before the next sign-in.
 */
package jalsania.activities.logged_in_tabs.driver_management.self_driver_management;

import static jalsania.TestPhone.*;
import jalsania.TestPhone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import jalsania.activities.logged_in_tabs.my_account.MyAccountTabActivity;
import jalsania.activities.login.LoginActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;

/** A driver assigns himself to another vehicle of his group, and unassigns himself; each signs him out. */
@RunWith(RobolectricTestRunner.class)
public class SelfDriverManagementTabActivityTest {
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

    private SelfDriverManagementTabActivity signInAndOpenDriverManagement() throws Exception {
        TestPhone.signIn(backend, "driver@fleet.example", "driver-pass");
        // The tab is reached by its label from My Account, and the cast expects that label to open
        // the driver's own management screen.
        return (SelfDriverManagementTabActivity) openTab(Robolectric.buildActivity(MyAccountTabActivity.class).setup().get(), "Driver Mgmt");
    }

    private static void awaitSignedOut(SelfDriverManagementTabActivity tab) throws InterruptedException {
        // The login screen being started is the sign-out the class depends on.
        Intent next = await(() -> shadowOf(tab).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        TestPhone.afterQueuedBackgroundWork(); // signing out clears the database in the background before the user signs in again
    }

    @Test
    public void aDriverAssignsHimselfToAVehicleAndUnassignsHimself() throws Exception {
        SelfDriverManagementTabActivity tab = signInAndOpenDriverManagement();
        TextView myVehicle = tab.findViewById(R.id.selected_tracker_name);
        // The driver starts on Truck 12, which the later checks rely on.
        await(() -> "Truck 12".equals(myVehicle.getText().toString()) ? true : null);
        await(() -> row(tab.findViewById(R.id.tracker_recyclerview), "Van 9")).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitSignedOut(tab);

        SelfDriverManagementTabActivity again = signInAndOpenDriverManagement();
        TextView myVehicleNow = again.findViewById(R.id.selected_tracker_name);
        await(() -> "Van 9".equals(myVehicleNow.getText().toString()) ? true : null);
        RecyclerView trackers = again.findViewById(R.id.tracker_recyclerview);
        // After he moves to Van 9, Truck 12's row has its subtitle hidden.
        assertEquals(View.GONE, await(() -> row(trackers, "Truck 12")).findViewById(R.id.subtitle_text_view).getVisibility());
        again.findViewById(R.id.unassign_button).performClick();
        awaitSignedOut(again);

        // A third sign-in reloads the list after the unassignment, so the check reads the
        // backend's state.
        RecyclerView trackersAfter = signInAndOpenDriverManagement().findViewById(R.id.tracker_recyclerview);
        View van = await(() -> row(trackersAfter, "Van 9"));
        assertEquals(View.GONE, van.findViewById(R.id.subtitle_text_view).getVisibility());
    }
}
