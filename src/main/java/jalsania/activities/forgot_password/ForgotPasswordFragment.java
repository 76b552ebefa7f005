/*
 * First step of the reset: fills the e-mail box with the sign in screen's username, then wires
 * three buttons. Send hands the trimmed text to the activity-scoped ForgotPasswordViewModel, which
 * reports its result back to the activity. Back and support call the activity directly, so this
 * fragment works only inside ForgotPasswordActivity.
 */
package jalsania.activities.forgot_password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;

/**
 * Asks for the account's e-mail address and has the server send a code to it.
 */
public class ForgotPasswordFragment extends Fragment {

    private static final String ARG_USERNAME = "username";

    /**
     * The username goes into the arguments so that it survives the fragment being recreated.
     */
    public static ForgotPasswordFragment newInstance(String username) {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USERNAME, username);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // Scoping to requireActivity gives the same view model instance, with the same server and
        // uuid, that the activity and the next step use.
        ForgotPasswordViewModel vm = ViewModelProviders.of(requireActivity()).get(ForgotPasswordViewModel.class);
        // The cast throws ClassCastException in any other host activity.
        ForgotPasswordActivity activity = (ForgotPasswordActivity) requireActivity();

        EditText emailAddressEdit = view.findViewById(R.id.forgotPasswordEmailAddressEdit);
        // Prefills only on first creation, so an address the user has edited is not overwritten
        // after a restore; a missing username leaves the box empty.
        if (savedInstanceState == null && getArguments() != null && getArguments().getString(ARG_USERNAME) != null) {
            emailAddressEdit.setText(getArguments().getString(ARG_USERNAME));
        }

        Button sendPasswordButton = view.findViewById(R.id.forgotPasswordSendPasswordButton);
        // The text is read at click time and trimmed; the view model answers an empty result with
        // an alert and strips any server prefix.
        sendPasswordButton.setOnClickListener(v -> vm.generateForgotPassword(emailAddressEdit.getText().toString().trim()));

        Button backToLoginButton = view.findViewById(R.id.forgotPasswordBackToLoginButton);
        backToLoginButton.setOnClickListener(v -> activity.backToLogin());

        Button emailSupportButton = view.findViewById(R.id.emailSupport);
        emailSupportButton.setOnClickListener(v -> activity.emailSupport());

        return view;
    }
}
