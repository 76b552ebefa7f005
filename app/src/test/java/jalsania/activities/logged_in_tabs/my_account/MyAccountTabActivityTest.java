package jalsania.activities.logged_in_tabs.my_account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evneza.R;

import jalsania.activities.login.LoginActivity;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;
import jalsania.repositories.UserCredentialRepo;
import java.lang.reflect.Field;
import androidx.lifecycle.ViewModelProvider;

import jalsania.activities.splash.InitialActivity;

/** Signing out from My Account returns to the sign in screen and ends the session. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTabActivityTest {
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
        // UserCredentialRepo and the view models' factory are process singletons holding the application they first
        // saw; a test has a new application, so start from none, as a new process would
        for (Field instance : new Field[] {UserCredentialRepo.class.getDeclaredField("instance"),
                ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance")}) {
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private void signIn(String user, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdit)).setText("u:" + user);
        ((EditText) login.findViewById(R.id.customServer)).setText(backend.baseUrl());
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        await(() -> shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void signingOutLeadsToTheLoginAndTheNextStartHasNoSession() throws Exception {
        signIn("manager@fleet.example", "manager-pass");
        MyAccountTabActivity tab = Robolectric.buildActivity(MyAccountTabActivity.class).setup().get();
        tab.findViewById(R.id.sign_out_button).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = await(() -> shadowOf(tab).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        InitialActivity splash = Robolectric.buildActivity(InitialActivity.class).setup().get();
        Intent start = await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), start.getComponent().getClassName());
    }
}
