/*
 * Drives a manager whose trackers are being sunset through sign in, the replacement screen and a
 * second sign in, all against one BackendStandIn started for the whole class and stopped after its
 * last test. Before each test TestPhone resets the process singletons, so the screens built here
 * bind to this test's application. The local signIn helper stops at the first activity the login
 * screen starts and returns its Intent, and the test builds that screen itself. The order must be
 * placed before the second sign in, because that sign in is expected to reach the map instead.
 */
package jalsania.activities.device_sunsetting;

import static jalsania.TestPhone.*;
import jalsania.TestPhone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evneza.R;

import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.activities.login.LoginActivity;


import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendStandIn;

/** A manager with sunset trackers is sent to the replacement screen at sign in and orders the devices there. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSunsettingActivityTest {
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
     * Unlike TestPhone.signIn, this returns the started Intent without building the next screen or
     * waiting for queued background work, so a test can check where sign in routes the account.
     */
    private Intent signIn(String user, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdit)).setText("u:" + user);
        ((EditText) login.findViewById(R.id.customServer)).setText(backend.baseUrl());
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        // await idles the main looper in 50 ms steps until the login screen has started an
        // activity, and fails after thirty seconds.
        return await(() -> shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theOrderIsSentToTheShownAddressAndTheNextSignInGoesToTheMap() throws Exception {
        Intent sunset = signIn("manager2@fleet.example", "manager2-pass");
        assertEquals(DeviceSunsettingActivity.class.getName(), sunset.getComponent().getClassName());

        DeviceSunsettingActivity screen = Robolectric.buildActivity(DeviceSunsettingActivity.class, sunset).setup().get();
        assertEquals("400 Depot Rd", ((EditText) screen.findViewById(R.id.address1)).getText().toString());
        screen.findViewById(R.id.replacementButton).performClick();
        // The confirmation dialog appears only after the order request finishes, so await polls
        // for the latest dialog instead of reading it at once.
        AlertDialog done = await(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals("Replacement Tracker Ordered", shadowOf(done).getTitle().toString());
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the dialog button's click handling, which starts the next
        // activity, before that activity is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MapTabActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The same account signing in again must now reach the map rather than the replacement
        // screen.
        assertEquals(MapTabActivity.class.getName(), signIn("manager2@fleet.example", "manager2-pass").getComponent().getClassName());
    }
}
