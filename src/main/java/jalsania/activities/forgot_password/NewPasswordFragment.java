/*
 * Builds the last screen of a password reset: it shows the address held by the activity-scoped
 * ForgotPasswordViewModel, reads a code and a new password entered twice, and passes all three to
 * that view model on save. The back-to-login and e-mail-support buttons call into the hosting
 * ForgotPasswordActivity.
 */
package jalsania.activities.forgot_password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;

/**
 * Takes the code the server e-mailed and the new password (twice), and saves it.
 */
public class NewPasswordFragment extends Fragment {

    public static NewPasswordFragment newInstance() {
        return new NewPasswordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_password, container, false);
        // Scoped to the activity, so this fragment gets the same ForgotPasswordViewModel instance
        // as every other fragment of that activity, including the e-mail address it holds.
        ForgotPasswordViewModel vm = ViewModelProviders.of(requireActivity()).get(ForgotPasswordViewModel.class);
        // The cast throws ClassCastException if this fragment is hosted by any activity other than
        // ForgotPasswordActivity.
        ForgotPasswordActivity activity = (ForgotPasswordActivity) requireActivity();

        TextView enterNewPasswordTextView = view.findViewById(R.id.enter_new_password_text);
        enterNewPasswordTextView.setText("Enter the code sent to " + vm.getEmailAddress() + " and your new password.");

        EditText codeEdit = view.findViewById(R.id.new_password_code);
        EditText newPasswordEdit = view.findViewById(R.id.new_password_text);
        EditText repeatPasswordEdit = view.findViewById(R.id.repeat_password_text);

        Button savePasswordButton = view.findViewById(R.id.forgotPasswordSavePasswordButton);
        // No checks happen here: on each tap the three raw strings, untrimmed and possibly empty,
        // go unchanged to saveNewPassword.
        savePasswordButton.setOnClickListener(v -> vm.saveNewPassword(codeEdit.getText().toString(),
                newPasswordEdit.getText().toString(), repeatPasswordEdit.getText().toString()));

        Button backToLoginButton = view.findViewById(R.id.forgotPasswordBackToLoginButton);
        backToLoginButton.setOnClickListener(v -> activity.backToLogin());

        Button emailSupportButton = view.findViewById(R.id.emailSupport);
        emailSupportButton.setOnClickListener(v -> activity.emailSupport());

        return view;
    }
}
