/*
 * Shows a form for dispatching a job to a driver: it either creates a new work order or reassigns
 * an existing one passed in at construction. The driver and the state are picked in separate
 * fragments added over the same container. Their choices come back through the save-listener
 * callbacks and are stored in the view model, whose LiveData fills the two labels. The send menu
 * item checks the required fields in a fixed order, then asks the view model to run the create or
 * reassign request in the background. The result returns through
 * onDispatchWebserviceActionCompleted, which on success refetches the job list and pops this
 * fragment off the back stack.
 */
package jalsania.activities.logged_in_tabs.dispatch.new_job;

import jalsania.activities.logged_in_tabs.dispatch.DispatchWebserviceActionListener;
import jalsania.activities.logged_in_tabs.dispatch.RefetchDispatchJobsListener;
import jalsania.activities.logged_in_tabs.dispatch.new_job.select_one_driver.SaveDriverListener;
import jalsania.activities.logged_in_tabs.dispatch.new_job.select_one_driver.SelectOneDriverFragment;
import jalsania.activities.logged_in_tabs.dispatch.new_job.select_one_state.SaveStateListener;
import jalsania.activities.logged_in_tabs.dispatch.new_job.select_one_state.SelectOneStateFragment;
import jalsania.webservice._old_services.models.DriverManagement.Drivers;
import jalsania.webservice._old_services.models.dispatch.GetWorkOrderData;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Serves as the callback target for three flows: the background save or reassign result, the
 * driver picker and the state picker.
 */
public class NewDispatchJobFragment extends Fragment implements DispatchWebserviceActionListener, SaveDriverListener, SaveStateListener {

    /**
     * Address and job text inputs, read when the job is sent; when reassigning they are filled
     * from the job and disabled.
     */
    EditText street1EditText, street2EditText, cityEditText, zipcodeEditText, subjectEditText, notesEditText;
    ConstraintLayout stateButton;
    TextView jobAssigneeTextView, stateTextView;
    ImageView stateNextArrowImageView;

    MaterialToolbar toolbar;
    /**
     * Holds the selections and the callbacks across view recreation, since the fragment's own
     * fields are lost when the system rebuilds it with the empty constructor.
     */
    NewDispatchJobViewModel vm;
    private static final String TAG = "NewDispatchJobFragment";
    RefetchDispatchJobsListener listener;
    /**
     * Non-null only when the fragment was opened to reassign this existing job, which switches
     * onCreate and onCreateView into reassign mode.
     */
    GetWorkOrderData reassignJob;

    /**
     * Needed so the framework can re-create the fragment; in that case listener and reassignJob
     * stay null and the values the view model already holds are used.
     */
    public NewDispatchJobFragment() {}

    public NewDispatchJobFragment(RefetchDispatchJobsListener listener) {
        this.listener = listener;
    }

    public NewDispatchJobFragment(RefetchDispatchJobsListener listener, GetWorkOrderData reassignJob) {
        this.listener = listener;
        this.reassignJob = reassignJob;
    }

    public static NewDispatchJobFragment newInstance(RefetchDispatchJobsListener listener) {
        return new NewDispatchJobFragment(listener);
    }

    /**
     * Opens the form in reassign mode for the given job, with its driver and state preselected in
     * onCreate.
     */
    public static NewDispatchJobFragment newInstance(RefetchDispatchJobsListener listener, GetWorkOrderData reassignJob) {
        return new NewDispatchJobFragment(listener, reassignJob);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change.
        vm = ViewModelProviders.of(this).get(NewDispatchJobViewModel.class);
        // Copied only when set, so a re-created fragment with a null listener does not wipe the
        // one the view model already holds.
        if(listener != null) {
            vm.listener = listener;
        }
        // Seeds the selection from the job only on a fresh construction; a re-created fragment has
        // no reassignJob, so a driver picked earlier is kept.
        if(reassignJob != null) {
            vm.reassignJob = reassignJob;
            // Builds a driver from the job's person id and driver name only; nothing here sets a
            // driver id, which the reassign check at send time inspects.
            Drivers selectedDriver = new Drivers();
            selectedDriver.setPersonId(vm.reassignJob.getPersonId());
            selectedDriver.setName(vm.reassignJob.getDriverName());

            // Going through the view model updates both the plain field used for validation and
            // the LiveData that fills the label.
            vm.setSelectedDriver(selectedDriver);
            vm.setSelectedState(vm.reassignJob.getStateCode());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.new_dispatch_job_layout, container, false);

        // Driver
        jobAssigneeTextView = view.findViewById(R.id.job_assignee_selected_text_view);
        // A null driver clears the label instead of leaving old text.
        Observer<Drivers> selectedDriverObserver = selectedDriver -> {
            if(selectedDriver != null) {
                jobAssigneeTextView.setText(selectedDriver.getName());
            } else {
                jobAssigneeTextView.setText("");
            }
        };
        // Bound to the view lifecycle so the observer is removed with the view, and LiveData
        // redelivers its latest value when the view is rebuilt.
        vm.getSelectedDriver().observe(getViewLifecycleOwner(), selectedDriverObserver);
        ConstraintLayout assigneeButton = (ConstraintLayout)view.findViewById(R.id.job_assignee_button_layout);
        // Hides the keyboard, then adds the picker over the dispatch container, passing this
        // fragment as the callback and the current choice; addToBackStack lets back return to this
        // form.
        assigneeButton.setOnClickListener(v -> {
            // open select driver fragment
            closeKeyboard(requireActivity());
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // driver selected is returned in onSaveDriverListener()
            transaction.add(R.id.dispatch_content_view, SelectOneDriverFragment.newInstance(NewDispatchJobFragment.this, vm.selectedDriver)).addToBackStack(null).commit();
        });

        // State
        stateTextView = (TextView) view.findViewById(R.id.state_selected_text_view);
        Observer<String> selectedStateObserver = selectedState -> {
            if(selectedState != null) {
                stateTextView.setText(selectedState);
            } else {
                stateTextView.setText("");
            }
        };
        vm.getSelectedState().observe(getViewLifecycleOwner(), selectedStateObserver);
        stateButton = (ConstraintLayout) view.findViewById(R.id.address_state_line_button);
        // Same pattern as the driver picker; the button is disabled in reassign mode, so the state
        // cannot change there.
        stateButton.setOnClickListener(v -> {
            // open select state fragment
            closeKeyboard(getActivity());
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // state selected is returned in onSaveStateListener()
            transaction.add(R.id.dispatch_content_view, SelectOneStateFragment.newInstance(NewDispatchJobFragment.this, vm.selectedState )).addToBackStack(null).commit();
        });

        street1EditText = (EditText)view.findViewById(R.id.address_street_line_1_edit_text);
        street2EditText = (EditText)view.findViewById(R.id.address_street_line_2_edit_text);
        cityEditText = (EditText)view.findViewById(R.id.address_city_line_edit_text);
        zipcodeEditText = (EditText)view.findViewById(R.id.address_zipcode_line_edit_text);

        subjectEditText = (EditText)view.findViewById(R.id.subject_field_edit_text);
        notesEditText = (EditText)view.findViewById(R.id.notes_field_edit_text);

        stateNextArrowImageView = (ImageView)view.findViewById(R.id.state_next_arrow);

        // Top app bar setup

        toolbar = view.findViewById(R.id.dispatch_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close);
        // Closing also asks the list to refetch, even when nothing was sent, then pops this
        // fragment.
        toolbar.setNavigationOnClickListener(v -> {
            // Close fragment
            // refetch jobs
            vm.listener.onRefetchDispatchJobs();
            closeKeyboard(getActivity());
            getActivity().getSupportFragmentManager().popBackStack();
        });

        toolbar.inflateMenu(R.menu.menu_new_dispatch_job);

        // Every path returns true, so a click on any menu item counts as handled.
        toolbar.setOnMenuItemClickListener(menuItem -> {
            if(menuItem.getItemId() == R.id.send) {

                // Checks run in a fixed order and stop at the first gap: with a driver picked, a
                // street entered but the city empty, only the city message shows. Notes and street
                // 2 are optional. Driver and state are read from the view model fields, not from
                // the labels.
                if(vm.selectedDriver == null) {
                    Toast.makeText(getContext(), "No driver selected", Toast.LENGTH_SHORT).show();
                    return true;
                } else if(street1EditText.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "Please enter a street name", Toast.LENGTH_SHORT).show();
                    return true;
                } else if(cityEditText.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "Please enter a city", Toast.LENGTH_SHORT).show();
                    return true;
                } else if(vm.selectedState == null) {
                    Toast.makeText(getContext(), "Please select a state)", Toast.LENGTH_SHORT).show();
                    return true;
                } else if(zipcodeEditText.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "Please enter a zipcode", Toast.LENGTH_SHORT).show();
                    return true;
                } else if(subjectEditText.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "Please enter a subject", Toast.LENGTH_SHORT).show();
                    return true;
                }
                else {
                    // No job passed in means create mode: all form values go to the view model,
                    // which posts them in the background and reports back through
                    // onDispatchWebserviceActionCompleted.
                    if (vm.reassignJob == null) {
                        // create new job and assign
                        vm.sendNewJob(NewDispatchJobFragment.this, getContext(), vm.selectedDriver.getDriverId(), subjectEditText.getText().toString(),
                                notesEditText.getText().toString(), street1EditText.getText().toString(), street2EditText.getText().toString(),
                                cityEditText.getText().toString(), vm.selectedState, zipcodeEditText.getText().toString());
                    } else {
                        // A driver without a driver id is not sent; the driver built in onCreate
                        // from the job sets only person id and name, so the user is asked to
                        // choose a different driver.
                        if(vm.selectedDriver.getDriverId() == null) {
                            Toast.makeText(getContext(), "You must select a different driver to reassign the job.", Toast.LENGTH_LONG).show();
                            return true;
                        }
                        // reassign job
                        vm.reassignJob(this, getContext(), vm.reassignJob.getWorkOrderId(), vm.selectedDriver.getDriverId());
                    }
                }
            }
            return true;
        });

        // Registers for the options menu, while the send item itself is handled by the toolbar
        // listener above.
        setHasOptionsMenu(true);

        // Reassign mode fills the form from the job and disables every input except the driver,
        // which stays the only thing that can change.
        if(vm.reassignJob != null) {
            toolbar.setTitle("Reassign Dispatch Job");
            jobAssigneeTextView.setText(vm.reassignJob.getDriverName());

            // address fields are read-only when reassigning
            street1EditText.setText(vm.reassignJob.getStreet1());
            street1EditText.setEnabled(false);

            street2EditText.setText(vm.reassignJob.getStreet2());
            street2EditText.setEnabled(false);

            cityEditText.setText(vm.reassignJob.getCity());
            cityEditText.setEnabled(false);

            stateTextView.setText(vm.reassignJob.getStateCode());
            stateButton.setEnabled(false);
            // Hiding the arrow goes with disabling the state row so it no longer looks tappable.
            stateNextArrowImageView.setVisibility(View.GONE);

            zipcodeEditText.setText(vm.reassignJob.getPostalCode());
            zipcodeEditText.setEnabled(false);

            subjectEditText.setText(vm.reassignJob.getSubject());
            subjectEditText.setEnabled(false);

            notesEditText.setText(vm.reassignJob.getNotes());
            notesEditText.setEnabled(false);

        }

        return view;
    }

    /**
     * Static, so any screen can call it to hide the soft keyboard for the activity's window.
     */
    public static void closeKeyboard(Activity activity)
    {
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // check if no view has focus:
        View v = activity.getCurrentFocus();
        // With no focused view, a new View gives getWindowToken a receiver, so the call does not
        // fail on a null view.
        if (v == null)
            v = new View(activity);

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Shared interface for creating job and reassigning jobs
     * If wasSuccessful shows the toast, then refetches jobs and closes the fragment; else shows the failure and stays open
     * @param wasSuccessful
     */
    @Override
    public void onDispatchWebserviceActionCompleted(Boolean wasSuccessful, String toastMessage) {
        // Treats null and false alike as failure: the reassign task yields null when its request
        // throws. The generic message is then shown and the form stays open for another try.
        if(!Boolean.TRUE.equals(wasSuccessful)) {
            Toast.makeText(getContext(), "Not able to save the job", Toast.LENGTH_SHORT).show();
            return;
        }
        // On success shows the message supplied by the task, for example Job created or Job was
        // reassigned.
        Toast.makeText(getContext(), toastMessage, Toast.LENGTH_SHORT).show();
        closeKeyboard(getActivity());
        // Asks the list to reload before popping, so the screen underneath reflects the new or
        // reassigned job.
        vm.listener.onRefetchDispatchJobs();
        getActivity().getSupportFragmentManager().popBackStack();
    }

    /**
     * Driver fragment found in onCreateView() sets driver received
     * @param driver
     */
    @Override
    public void onSaveDriverListener(Drivers driver) {
        // Called by the driver picker; the view model setter also updates the label through its
        // observer.
        vm.setSelectedDriver(driver);
    }

    /**
     * State fragment found in onCreateView() sets state received
     * @param state
     */
    @Override
    public void onSaveStateListener(String state) {
        vm.setSelectedState(state);
    }
}
