/*
 * Signs in through LoginActivity's real form against a BackendStandIn server that is started once
 * per class, and each test first clears the previous session. signIn types the username with the
 * "u:" prefix, puts the backend's base URL in the server field, enters the password and clicks the
 * button. The request completes asynchronously, so every result is polled with await. One test
 * expects the app's error dialog for a bad password; the other expects MapTabActivity to start and
 * then LinxupRepo to fetch trackers using the new session.
 */
package jalsania.activities.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import com.evneza.R;

import jalsania.TestPhone;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.database.entities.trackers.Tracker;
import jalsania.repositories.LinxupRepo;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendStandIn;

/** Signing in on the login screen against the backend stand-in (custom server, "u:" prefix). */
@RunWith(RobolectricTestRunner.class)
public class LoginAgainstBackendTest {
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

    /**
     * Polls up to 1000 times: each round runs the main looper's queued tasks and returns the first
     * non-null value, otherwise it sleeps 10 ms, which adds up to about 10 seconds of sleep before
     * the AssertionError. Null means "not ready", so a supplier that only ever yields null always
     * times out.
     */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            // Idling the main looper lets tasks posted to the main thread run between checks.
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private LoginActivity signIn(String user, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.loginUsernameEdit)).setText("u:" + user);
        ((EditText) activity.findViewById(R.id.customServer)).setText(backend.baseUrl());
        ((EditText) activity.findViewById(R.id.loginPasswordEdit)).setText(password);
        ((Button) activity.findViewById(R.id.loginButton)).performClick();
        return activity;
    }

    @Test
    public void aWrongPasswordShowsTheAppsMessage() throws Exception {
        signIn("manager@fleet.example", "wrong");
        // getLatestAlertDialog returns null until a dialog has been shown, which makes it usable
        // directly as an await supplier.
        AlertDialog dialog = await(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals("Invalid Email Address or Password", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void aManagerSignsInReachesTheMapAndItsTrackersAreFetched() throws Exception {
        LoginActivity activity = signIn("manager@fleet.example", "manager-pass");
        // getNextStartedActivity returns null until LoginActivity starts its next screen, and it
        // consumes the intent it returns.
        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MapTabActivity.class.getName(), next.getComponent().getClassName());

        AtomicReference<List<Tracker>> fetched = new AtomicReference<>();
        // The callback fills an AtomicReference that the test thread polls; onFailed leaves it
        // null, so a failed fetch ends in await's timeout.
        LinxupRepo.getInstance(RuntimeEnvironment.getApplication()).fetchTrackers(new LinxupRepo.TrackerFetchCallback() {
            @Override public void onSuccess(List<Tracker> trackers) { fetched.set(trackers); }
            @Override public void onFailed() { }
        });
        List<Tracker> trackers = await(fetched::get);
        // The manager account is expected to have at least five trackers, and the first one must
        // carry a latitude.
        assertTrue(trackers.size() >= 5);
        assertNotNull(trackers.get(0).getLatitude());
    }
}
