/*
 * Lets the user edit the phone numbers that receive text alerts for the current geofence. Numbers
 * are kept in the shared settings as bare digit strings and shown in the list as "(555) 123-4567".
 * The formatting regex is applied when the list is loaded and to each newly added number. The save
 * item strips spaces, hyphens and parentheses from every entry before writing the list back to the
 * settings and to the repository. Both view models are scoped to the activity, so the adapter and
 * the settings object outlive this view.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.notifications.text_message;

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

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class TextMessageNotificationsSelectionFragment extends Fragment {

    TextMessageNotificationViewModel textMessageNotificationViewModel;
    GeofenceDefinitionViewModel geofenceDefinitionViewModel;
    RecyclerView recyclerView;
    MaterialToolbar toolbar;

    public static TextMessageNotificationsSelectionFragment getInstance(){
        TextMessageNotificationsSelectionFragment fragment = new TextMessageNotificationsSelectionFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        ConstraintLayout layout = (ConstraintLayout) inflater.inflate(R.layout.fragment_add_and_delete_list, null);
        geofenceDefinitionViewModel = ViewModelProviders.of(requireActivity()).get(GeofenceDefinitionViewModel.class);
        textMessageNotificationViewModel = ViewModelProviders.of(requireActivity()).get(TextMessageNotificationViewModel.class);

        toolbar = layout.findViewById(R.id.toolbar);

        toolbar.setTitle("Text Message Notifications");
        toolbar.setNavigationOnClickListener(view -> getParentFragmentManager().popBackStack());



        // Reverses the display format, so "(555) 123-4567" becomes "5551234567". It then sets the
        // text alerts before the repository update so that the update carries them, and finally
        // pops the back stack.
        toolbar.getMenu().getItem(0).setOnMenuItemClickListener(menuItem -> {
            List<String> allOptions = textMessageNotificationViewModel.adapter.getAllOptions();
            List<String> cleanedPhoneNumbers = new ArrayList<>();
            for (String phoneNumber : allOptions){
                cleanedPhoneNumbers.add(phoneNumber.replaceAll("[\\s\\-()]", ""));
            }
            geofenceDefinitionViewModel.currentGeofenceNotificationSettings.setTextAlerts(cleanedPhoneNumbers);
            textMessageNotificationViewModel.updateGeofenceNotification(geofenceDefinitionViewModel.currentGeofenceNotificationSettings);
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
        List<String> textAlerts = geofenceDefinitionViewModel.currentGeofenceNotificationSettings.getTextAlerts();
        List<String> modifiedTextAlerts = new ArrayList<>();

        // Splits a run of digits into three, three and the rest; replaceFirst formats only the
        // first such run, and a string with fewer than seven digits in a row is left as it was.
        String regex = "(\\d{3})(\\d{3})(\\d+)";
        for (String phoneNumber : textAlerts){
            modifiedTextAlerts.add(phoneNumber.replaceFirst(regex, "($1) $2-$3"));
        }

        // A new adapter over the formatted copies replaces the one on the view model each time the
        // view is created.
        textMessageNotificationViewModel.adapter = new AddAndRemoveStringAdapter(modifiedTextAlerts);
        recyclerView.setAdapter(textMessageNotificationViewModel.adapter);

        EditText editText = layout.findViewById(R.id.new_option_edit_text);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setHint("(123) 456-7890");

        MaterialButton button = layout.findViewById(R.id.add_button);
        // Input is stripped of spaces, hyphens and parentheses first, so "(555) 123-4567" and
        // "555-123-4567" both reduce to "5551234567". Anything that is not exactly ten characters
        // long, or that fails isPhoneNumber, shows the same toast. A valid number is reformatted
        // with the regex above and added, then the keyboard is hidden and the field cleared.
        button.setOnClickListener(v-> {
            String telephoneNumStr = editText.getText().toString();
            telephoneNumStr = telephoneNumStr.replaceAll("[\\s\\-()]", "");
            if (telephoneNumStr.length() == 10){  //checking the length of the phone number
                if (isPhoneNumber(telephoneNumStr)){
                    telephoneNumStr = telephoneNumStr.replaceFirst(regex, "($1) $2-$3");
                    textMessageNotificationViewModel.adapter.addOption(telephoneNumStr);
                    InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    editText.setText("");
                } else {
                    Toast.makeText(getContext(), "Not a valid phone number", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getContext(), "Not a valid phone number", Toast.LENGTH_LONG).show();
            }
        });



        return layout;
    }

    /**
     * Tests the whole string against a character class that includes the digits; the * quantifier
     * would also accept an empty string, but the caller only passes ten-character input.
     */
    public static boolean isPhoneNumber(String match) {
        String regex = "^[0-9\\\\-]*$";
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        return p.matcher(match).matches();
    }
}
