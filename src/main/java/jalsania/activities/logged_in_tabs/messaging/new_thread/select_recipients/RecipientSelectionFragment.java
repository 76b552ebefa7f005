/*
 * Lets the user choose recipients for a new thread: an All switch, or any mix of people and groups
 * from two lists, each backed by an adapter held in RecipientViewModel. The listener and the prior
 * selection arrive through the constructor and are moved into the view model in onCreate, where
 * the prior ids are checked in both adapters; the recipients are fetched once the activity is
 * created. Save hands the listener vm.collectSelection with the switch state and pops the
 * fragment, while close pops it without saving.
 */
package jalsania.activities.logged_in_tabs.messaging.new_thread.select_recipients;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Chooses who a new thread goes to: everybody ("All"), or people and groups.
 */
public class RecipientSelectionFragment extends Fragment {

    private RecipientViewModel vm;
    /**
     * Constructor arguments, read only in onCreate, which moves them into the view model.
     */
    private SaveRecipientsListener listener;
    private SelectedRecipients selectedRecipients;

    private SwitchMaterial allSwitch;

    public RecipientSelectionFragment() {
    }

    public RecipientSelectionFragment(SaveRecipientsListener listener, SelectedRecipients selectedRecipients) {
        this.listener = listener;
        this.selectedRecipients = selectedRecipients;
    }

    public static RecipientSelectionFragment newInstance(SaveRecipientsListener listener, SelectedRecipients selectedRecipients) {
        return new RecipientSelectionFragment(listener, selectedRecipients);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vm = ViewModelProviders.of(this).get(RecipientViewModel.class);
        // Runs only when the fragment was created through newInstance; after recreation listener
        // is null, and the view model keeps the listener, selection and adapter state it already
        // had.
        if (listener != null) {
            vm.listener = listener;
            vm.selectedRecipients = selectedRecipients;
            // With a null selection, nothing is checked here.
            if (selectedRecipients != null) {
                vm.personAdapter.setSelectedIds(selectedRecipients.personIds);
                vm.groupAdapter.setSelectedIds(selectedRecipients.groupIds);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.recipient_selection_fragment_layout, container, false);

        MaterialToolbar toolbar = v.findViewById(R.id.toolbar);
        toolbar.setTitle("Recipients");
        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(view -> getActivity().getSupportFragmentManager().popBackStack());
        toolbar.inflateMenu(R.menu.menu_recipient_selection);
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.save) {
                if (vm.listener != null) {
                    // The All switch state is read at the moment Save is tapped and passed to
                    // collectSelection.
                    vm.listener.onSaveRecipientsListener(vm.collectSelection(allSwitch.isChecked()));
                }
                // Pops whether or not a listener exists, so Save always closes the picker.
                getActivity().getSupportFragmentManager().popBackStack();
            }
            return true;
        });

        TextView allTitleTextView = v.findViewById(R.id.item_title);
        allTitleTextView.setText("All");
        TextView driverSectionTitle = v.findViewById(R.id.driver_section_title);
        driverSectionTitle.setText("People");
        TextView groupSectionTitle = v.findViewById(R.id.group_section_title);
        groupSectionTitle.setText("Groups");

        RecyclerView personRecyclerView = v.findViewById(R.id.drivers_recyclerview);
        setUpList(personRecyclerView);
        personRecyclerView.setAdapter(vm.personAdapter);

        RecyclerView groupRecyclerView = v.findViewById(R.id.groups_recyclerview);
        setUpList(groupRecyclerView);
        groupRecyclerView.setAdapter(vm.groupAdapter);

        allSwitch = v.findViewById(R.id.all_switch);
        // Set before setChecked below, so restoring All as on also disables both lists; setChecked
        // calls it only when the state changes.
        allSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            vm.personAdapter.setEnabled(!isChecked);
            vm.groupAdapter.setEnabled(!isChecked);
        });
        // Restores the All state from the view model's selection; a null selection counts as off.
        allSwitch.setChecked(vm.selectedRecipients != null && vm.selectedRecipients.sendToAll);

        ConstraintLayout allButton = v.findViewById(R.id.all_button);
        // Tapping anywhere on the row toggles the switch, which then runs the listener above.
        allButton.setOnClickListener(view -> allSwitch.toggle());

        return v;
    }

    private void setUpList(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(requireContext().getResources().getDrawable(R.drawable.divider, null));
        recyclerView.addItemDecoration(itemDecoration);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate has set up vm, so the fetched options go into the adapters the two
        // lists already use.
        vm.fetchRecipients(getContext());
    }
}
