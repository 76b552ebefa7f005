/*
 * Hosts the two-step password reset and shares one activity-scoped ForgotPasswordViewModel with
 * its fragments, receiving the view model's results as its event listener. The e-mail step is
 * added when the activity is first created, and a sent code replaces it with NewPasswordFragment.
 * A saved password shows a non-cancellable alert, and confirming that alert finishes the activity.
 */
package jalsania.activities.forgot_password;

import jalsania.webservice._old_services.util.AlertUtil;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;

/**
 * Started from the sign in screen (extra "username": the e-mail typed there, "customServer": the server field).
 * First asks for the e-mail address and sends a code to it, then takes the code and the new password, and returns to
 * the sign in screen.
 */
public class ForgotPasswordActivity extends AppCompatActivity implements ForgotPasswordViewModel.ForgotPasswordEventListener {

    private ForgotPasswordViewModel vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        vm = ViewModelProviders.of(this).get(ForgotPasswordViewModel.class);
        // The view model survives configuration changes, so each new activity instance registers
        // itself again as the listener.
        vm.eventListener = this;
        // Passes the server field from the sign in screen on to the view model, which uses it
        // whenever it builds its API client.
        vm.setCustomServer(getIntent().getStringExtra("customServer"));

        // Runs only on first creation: after a restore the fragment manager brings back the
        // current step, and adding again would stack a second e-mail fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.forgot_password_container, ForgotPasswordFragment.newInstance(getIntent().getStringExtra("username")))
                    .commit();
        }
    }

    /**
     * Finishing returns to the sign in screen that started this one.
     */
    void backToLogin() {
        finish();
    }

    void emailSupport() {
        // Opens a mail chooser addressed to the support address resource, with the app name in the
        // subject line.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email_address)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " password");
        startActivity(Intent.createChooser(intent, "Email Support"));
    }

    @Override
    public void showAlert(String title, String message) {
        AlertUtil.showErrorAlert(this, title, message);
    }

    @Override
    public void codeSent(String emailAddress) {
        // commitAllowingStateLoss lets the step change go through even when the server replies
        // after the activity's state was saved, though such a change can then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(R.id.forgot_password_container, NewPasswordFragment.newInstance())
                .commitAllowingStateLoss();
    }

    @Override
    public void passwordSaved() {
        AlertUtil.showAlertWithCallBackNotCancellable(this, "Password Saved", "Sign in with your new password.", this::backToLogin);
    }
}
