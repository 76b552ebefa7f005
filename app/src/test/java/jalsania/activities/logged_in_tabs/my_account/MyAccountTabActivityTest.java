/*
 * Tests account actions on My Account against a BackendStandIn server shared by the class. One
 * test signs out and checks that a fresh InitialActivity sends the user to LoginActivity. The
 * other edits name, email and password, then signs in again with the new email and password to see
 * the server kept them. Dialogs are confirmed through ShadowDialog, and results are read from
 * toasts and recorded intents.
 */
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

import android.widget.EditText;

import org.robolectric.shadows.ShadowToast;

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
        // Sign out first asks for confirmation, and the positive button accepts it.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent next = await(() -> shadowOf(tab).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // A fresh splash start must also lead to login, which shows that the session ended and not
        // only the screen.
        InitialActivity splash = Robolectric.buildActivity(InitialActivity.class).setup().get();
        Intent start = await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), start.getComponent().getClassName());
    }

    @Test
    public void aUserSavesHisNameAndEmailAndChangesHisPasswordThenSignsInWithThem() throws Exception {
        signIn("limited@fleet.example", "limited-pass");
        // openTab selects My Account from the bar even though this activity already is My Account,
        // so the tab as a user reaches it is tested.
        MyAccountTabActivity tab = (MyAccountTabActivity) openTab(Robolectric.buildActivity(MyAccountTabActivity.class).setup().get(), "My Account");
        EditText name = tab.findViewById(R.id.account_name_edit);
        EditText email = tab.findViewById(R.id.account_email_edit);
        assertEquals("Lina Limited", name.getText().toString());
        name.setText("");
        tab.findViewById(R.id.save_account_info_button).performClick();
        // An empty name is rejected on the phone with a toast, which is checked at once without
        // waiting.
        assertEquals("Please enter your name and email address", ShadowToast.getTextOfLatestToast());
        name.setText("Lina Boss");
        email.setText("lina@fleet.example");
        tab.findViewById(R.id.save_account_info_button).performClick();
        // The valid name and email are saved on the server, so the confirming toast is awaited.
        await(() -> "Account info saved".equals(ShadowToast.getTextOfLatestToast()) ? true : null);

        tab.findViewById(R.id.change_password_button).performClick();
        // The password fields exist only after the change-password button shows its form, hence
        // the await.
        EditText oldPassword = await(() -> tab.findViewById(R.id.change_passwordOldPasswordEdit));
        oldPassword.setText("limited-pass");
        ((EditText) tab.findViewById(R.id.change_passwordNewPasswordEdit)).setText("new-secret");
        ((EditText) tab.findViewById(R.id.change_passwordRetypePasswordEdit)).setText("new-secret");
        tab.findViewById(R.id.change_passwordChangePasswordButton).performClick();
        await(() -> "Password changed".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // After the change the form closes, and the old-password field can no longer be found.
        await(() -> tab.findViewById(R.id.change_passwordOldPasswordEdit) == null ? true : null);

        // The session is cleared so the next sign-in must use the new email and password. It
        // succeeds only if the server stored both changes.
        TestPhone.forgetTheLastTestsSession();
        signIn("lina@fleet.example", "new-secret");
        MyAccountTabActivity signedInAgain = Robolectric.buildActivity(MyAccountTabActivity.class).setup().get();
        // A fresh activity has to show the saved name and email loaded for the new session.
        assertEquals("Lina Boss", ((EditText) signedInAgain.findViewById(R.id.account_name_edit)).getText().toString());
        assertEquals("lina@fleet.example", ((EditText) signedInAgain.findViewById(R.id.account_email_edit)).getText().toString());
    }
}
