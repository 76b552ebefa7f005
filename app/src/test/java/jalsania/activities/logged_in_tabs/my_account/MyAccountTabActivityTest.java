package jalsania.activities.logged_in_tabs.my_account;

import static jalsania.TestPhone.*;
import jalsania.TestPhone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.evneza.R;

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
        TestPhone.forgetTheLastTestsSession();
    }


    private void signIn(String user, String password) throws InterruptedException {
        TestPhone.signIn(backend, user, password);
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
