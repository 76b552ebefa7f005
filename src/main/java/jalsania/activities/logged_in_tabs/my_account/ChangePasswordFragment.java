/*
 * Collects the current password and the new one typed twice, checks them locally, and hands them
 * to MyAccountViewModel, which answers later through onAccountActionCompleted. The view model
 * comes from requireActivity(), so it is the same instance the hosting activity uses. The change
 * button stays disabled while a request runs and is re-enabled by the callback; on success the
 * fragment pops itself off the back stack.
 */
package jalsania.activities.logged_in_tabs.my_account;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;

/**
 * Changes the signed in user's password: the current one and the new one twice.
 */
public class ChangePasswordFragment extends Fragment implements AccountActionListener {

    private MyAccountViewModel vm;
    private Button changePasswordButton;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        // Scoped to the activity rather than the fragment, so this shares the MyAccountViewModel
        // held by the hosting activity.
        vm = ViewModelProviders.of(requireActivity()).get(MyAccountViewModel.class);

        EditText oldPasswordEdit = view.findViewById(R.id.change_passwordOldPasswordEdit);
        EditText newPasswordEdit = view.findViewById(R.id.change_passwordNewPasswordEdit);
        EditText retypePasswordEdit = view.findViewById(R.id.change_passwordRetypePasswordEdit);
        for (EditText passwordEdit : new EditText[]{oldPasswordEdit, newPasswordEdit, retypePasswordEdit}) {
            // The password variation hides the typed characters in all three fields.
            passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        oldPasswordEdit.setHint("Current Password");
        newPasswordEdit.setHint("New Password");
        retypePasswordEdit.setHint("Retype New Password");

        Button cancelButton = view.findViewById(R.id.change_passwordCancelButton);
        cancelButton.setText(R.string.cancel);
        // Pops the back stack entry that MyAccountTabActivity adds when it shows this fragment,
        // which removes the fragment.
        cancelButton.setOnClickListener(v -> getActivity().getSupportFragmentManager().popBackStack());

        changePasswordButton = view.findViewById(R.id.change_passwordChangePasswordButton);
        changePasswordButton.setText("Change Password");
        changePasswordButton.setOnClickListener(v -> {
            String oldPassword = oldPasswordEdit.getText().toString();
            String newPassword = newPasswordEdit.getText().toString();
            String newPassword2 = retypePasswordEdit.getText().toString();
            // Only the first two fields are checked for emptiness; a filled new password with an
            // empty retype field fails the match check below instead.
            if (oldPassword.isEmpty() || newPassword.isEmpty()) {
                Toast.makeText(getContext(), "Please enter the current and the new password", Toast.LENGTH_SHORT).show();
            } else if (!newPassword.equals(newPassword2)) {
                Toast.makeText(getContext(), "The new passwords do not match", Toast.LENGTH_SHORT).show();
            } else {
                // Disabled until onAccountActionCompleted runs, so repeated taps cannot start
                // several requests.
                changePasswordButton.setEnabled(false);
                // This fragment is the listener; the result arrives later on the main thread
                // through onAccountActionCompleted.
                vm.changePassword(getContext(), oldPassword, newPassword, newPassword2, this);
            }
        });

        return view;
    }

    @Override
    public void onAccountActionCompleted(boolean success, String message) {
        // The callback can arrive after the fragment is detached; getContext() is then null and no
        // view work is done.
        if (getContext() == null) {
            return;
        }
        changePasswordButton.setEnabled(true);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        if (success) {
            // Only a successful change closes the fragment; on failure the entered passwords stay
            // for another try.
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
