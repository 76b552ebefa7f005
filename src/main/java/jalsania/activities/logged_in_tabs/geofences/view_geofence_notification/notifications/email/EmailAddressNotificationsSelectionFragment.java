/*
 * Lets the user edit the list of email addresses that receive alerts for the geofence being
 * viewed. On view creation it reads the addresses from the activity-scoped
 * GeofenceDefinitionViewModel's current settings and wraps them in an add-and-remove adapter kept
 * on EmailNotificationViewModel. Each new entry must pass isEmailValid before it is added. The
 * toolbar's first menu item writes the adapter's options back into the shared settings, sends the
 * whole settings object to the repository and pops the back stack, while the navigation icon pops
 * without saving.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.notifications.email;

import static android.content.Context.INPUT_METHOD_SERVICE;

import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.GeofenceDefinitionViewModel;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.add_and_remove_adapter.AddAndRemoveStringAdapter;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;
import java.util.regex.Pattern;

public class EmailAddressNotificationsSelectionFragment extends Fragment {

    /**
     * Both view models are obtained from the activity, so the settings object and the adapter are
     * shared with any other fragment of that activity that requests them.
     */
    EmailNotificationViewModel emailNotificationViewModel;
    GeofenceDefinitionViewModel geofenceDefinitionViewModel;
    RecyclerView recyclerView;
    MaterialToolbar toolbar;
    SwitchMaterial selectAllSwitch;

    /**
     * Creates the fragment with no arguments; everything it shows comes from the activity-scoped
     * view models.
     */
    public static EmailAddressNotificationsSelectionFragment getInstance(){
        EmailAddressNotificationsSelectionFragment fragment = new EmailAddressNotificationsSelectionFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ConstraintLayout layout = (ConstraintLayout) inflater.inflate(R.layout.fragment_add_and_delete_list, null);
        geofenceDefinitionViewModel = ViewModelProviders.of(requireActivity()).get(GeofenceDefinitionViewModel.class);
        emailNotificationViewModel = ViewModelProviders.of(requireActivity()).get(EmailNotificationViewModel.class);

        toolbar = layout.findViewById(R.id.toolbar);

        toolbar.setTitle("Email Notifications");
        toolbar.setNavigationOnClickListener(view -> getParentFragmentManager().popBackStack());



        // Save action: the settings are updated before the repository call so that the update
        // carries the edited list, and the back stack is popped only afterwards; returning true
        // marks the click as handled.
        toolbar.getMenu().getItem(0).setOnMenuItemClickListener(menuItem -> {
            geofenceDefinitionViewModel.currentGeofenceNotificationSettings.setEmailAlerts(emailNotificationViewModel.adapter.getAllOptions());
            emailNotificationViewModel.updateGeofenceNotification(geofenceDefinitionViewModel.currentGeofenceNotificationSettings);
            getActivity().getSupportFragmentManager().popBackStack();
            return true;
        });

        recyclerView = layout.findViewById(R.id.recycler_view);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider, null));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // setup list
        List<String> emailAlerts = geofenceDefinitionViewModel.currentGeofenceNotificationSettings.getEmailAlerts();
        // A new adapter is built from the settings' email list every time the view is created, and
        // it replaces the one on the view model that the save action reads.
        emailNotificationViewModel.adapter = new AddAndRemoveStringAdapter(emailAlerts);
        recyclerView.setAdapter(emailNotificationViewModel.adapter);

        EditText editText = layout.findViewById(R.id.new_option_edit_text);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editText.setHint("New email address");

        MaterialButton button = layout.findViewById(R.id.add_button);
        // Empty input and input failing isEmailValid each show a long toast and leave the text in
        // place; a valid address is added, the keyboard is hidden using the field's window token,
        // and the field is cleared.
        button.setOnClickListener(v-> {
           String email = editText.getText().toString();
           if (email.length() > 0){
               if (isEmailValid(email)){
                   emailNotificationViewModel.adapter.addOption(email);
                   InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(INPUT_METHOD_SERVICE);
                   inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                   editText.setText("");
               } else {
                   Toast.makeText(getContext(), "Not a valid email address", Toast.LENGTH_LONG).show();
               }
           } else {
               Toast.makeText(getContext(), "Please enter an email address", Toast.LENGTH_LONG).show();
           }
        });



        return layout;
    }

    public static boolean isEmailValid(String email)
    {
        String regex = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        return p.matcher(email).matches();
    }
}
