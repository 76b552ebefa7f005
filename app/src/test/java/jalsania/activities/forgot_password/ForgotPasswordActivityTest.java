/*
 * Walks the forgotten-password path end to end against a BackendStandIn started once for the
 * class. The user name typed on the sign in screen is handed on to the reset screen, which
 * requests a reset code. The code the backend recorded for that account is read back and entered
 * with a new password, and that new password then signs in and reaches the map. loginScreen fills
 * in the fields but presses nothing, so each caller picks the button. Session singletons are reset
 * before the test so its screens use this test's application.
 */
package jalsania.activities.forgot_password;

import static jalsania.TestPhone.*;
import jalsania.TestPhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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

/** Resetting a forgotten password from the sign in screen, then signing in with the new one. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {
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
     * Fills user, server and password without clicking anything; the first call passes an empty
     * password because only the forgot-password button is pressed.
     */
    private LoginActivity loginScreen(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdit)).setText("u:" + user);
        ((EditText) login.findViewById(R.id.customServer)).setText(backend.baseUrl());
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText(password);
        return login;
    }

    @Test
    public void aCodeFromTheEmailSetsANewPasswordThatSignsIn() throws Exception {
        LoginActivity login = loginScreen("driver@fleet.example", "");
        login.findViewById(R.id.loginForgotPasswordButton).performClick();
        // The forgot-password click starts its activity during the click itself, so the Intent is
        // read without awaiting, unlike the sign in click further down.
        Intent forgot = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPasswordActivity.class.getName(), forgot.getComponent().getClassName());

        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class, forgot).setup().get();
        // The field holds the sign in screen's text exactly as typed, including the "u:" prefix,
        // so the user name is passed through unchanged.
        assertEquals("u:driver@fleet.example",
                ((EditText) screen.findViewById(R.id.forgotPasswordEmailAddressEdit)).getText().toString());
        screen.findViewById(R.id.forgotPasswordSendPasswordButton).performClick();
        // The save button is not found until the screen has moved to its code-entry state after
        // the send request; await retries while findViewById returns null.
        await(() -> screen.findViewById(R.id.forgotPasswordSavePasswordButton));

        // The reset code is read from the backend, which keeps the one it issued for this account.
        String code = backend.resetCodeFor("driver@fleet.example");
        ((EditText) screen.findViewById(R.id.new_password_code)).setText(code);
        ((EditText) screen.findViewById(R.id.new_password_text)).setText("brand-new-pass");
        ((EditText) screen.findViewById(R.id.repeat_password_text)).setText("brand-new-pass");
        screen.findViewById(R.id.forgotPasswordSavePasswordButton).performClick();
        AlertDialog saved = await(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals("Password Saved", shadowOf(saved).getTitle().toString());
        saved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing OK on the saved dialog must close the reset screen, which returns the user to
        // sign in.
        assertTrue(screen.isFinishing());

        LoginActivity again = loginScreen("driver@fleet.example", "brand-new-pass");
        again.findViewById(R.id.loginButton).performClick();
        // Signing in can start the next activity only after the server replies, so the Intent is
        // awaited.
        Intent next = await(() -> shadowOf(again).getNextStartedActivity());
        assertEquals(MapTabActivity.class.getName(), next.getComponent().getClassName());
    }
}
