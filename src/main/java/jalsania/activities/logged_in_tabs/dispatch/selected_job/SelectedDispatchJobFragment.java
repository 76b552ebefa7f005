/*
 * Shows one dispatch work order and lets the user act on it. The fragment gets the job and a
 * refetch listener through newInstance and hands both to a SelectedDispatchJobViewModel in
 * onCreate. It builds the address, notes and four date rows from the view model's job in
 * onCreateView, then wires the buttons and a LiveData observer in onActivityCreated. Button taps
 * call view-model methods that run web calls off the main thread; each result comes back through
 * onDispatchWebserviceActionCompleted as a toast. The refetched job arrives through the observer,
 * which hides finished-step buttons and refreshes the dates, and opening a job with no received
 * date marks it received.
 */
package jalsania.activities.logged_in_tabs.dispatch.selected_job;

import jalsania.activities.logged_in_tabs.dispatch.DispatchTabActivity;
import jalsania.activities.logged_in_tabs.dispatch.DispatchWebserviceActionListener;
import jalsania.activities.logged_in_tabs.dispatch.RefetchDispatchJobsListener;
import jalsania.activities.logged_in_tabs.dispatch.new_job.NewDispatchJobFragment;
import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice._old_services.models.dispatch.GetWorkOrderData;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SelectedDispatchJobFragment extends Fragment implements DispatchWebserviceActionListener {
    private static final String TAG = "SelectedDispatchJobFragment";

    /**
     * Formats epoch-millisecond timestamps as abbreviated weekday, full month name, day of month
     * and 12-hour time with an AM/PM marker, in US English and without a year; every date row and
     * the observer share this one instance.
     */
    public static SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat("EEE, MMMM d h:mm aa", Locale.US);

    /**
     * Created in onCreate and scoped to this fragment, so it outlives view recreation and keeps
     * the job and listener when the fragment is rebuilt through the no-argument constructor.
     */
    SelectedDispatchJobViewModel vm;

    /**
     * Set only by the two-argument constructor and read once in onCreate; every later read of the
     * job goes through the view model.
     */
    GetWorkOrderData dispatchJob;
    RefetchDispatchJobsListener listener;

    //UI
    MaterialToolbar toolbar;
    TextView addressTextView;
    TextView notesTextView;

    TextView assignedDateTextView;
    TextView receivedDateTextView;
    TextView workingDateTextView;
    TextView completedDateTextView;

    ConstraintLayout assignedDateField;
    ConstraintLayout recievedDateField;
    ConstraintLayout workingDateField;
    ConstraintLayout completedDateField;

    ExtendedFloatingActionButton markAsWorkingButton;
    ExtendedFloatingActionButton markAsCompletedButton;
    ExtendedFloatingActionButton reassignJobButton;
    ExtendedFloatingActionButton cancelJobButton;
    ImageView shareButtonView;


    /**
     * Used when the framework recreates the fragment; both fields stay null, so onCreate leaves
     * the view model's existing job and listener in place.
     */
    public SelectedDispatchJobFragment() {
    }

    public SelectedDispatchJobFragment(RefetchDispatchJobsListener listener, GetWorkOrderData dispatchJob) {
        this.dispatchJob = dispatchJob;
        this.listener = listener;
    }


    public static SelectedDispatchJobFragment newInstance(RefetchDispatchJobsListener listener, GetWorkOrderData dispatchJob) {
        return new SelectedDispatchJobFragment(listener, dispatchJob);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vm = ViewModelProviders.of(this).get(SelectedDispatchJobViewModel.class);
        // Only a freshly constructed fragment carries a job; a recreated one skips this, so a job
        // already held by the retained view model is not overwritten. setDispatchJob also seeds
        // the LiveData that the observer reads later.
        if(dispatchJob != null) {
            vm.setDispatchJob(dispatchJob);
            vm.listener = listener;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.selected_dispatch_job_layout, container, false);

        toolbar = view.findViewById(R.id.dispatch_toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_previous_arrow_light);
        // Going back first asks the list owner to refetch, so status changes made here appear in
        // the list, then pops this fragment off the activity's back stack.
        toolbar.setNavigationOnClickListener(clickedView -> {
            vm.listener.onRefetchDispatchJobs();
            getActivity().getSupportFragmentManager().popBackStack();
        });

        addressTextView = view.findViewById(R.id.location_address_text_view);
        addressTextView.setText(vm.getDispatchJob().getFullAddress());
        notesTextView = view.findViewById(R.id.notes_text_view);
        notesTextView.setText(vm.getDispatchJob().getNotes());

        assignedDateField = view.findViewById(R.id.assigned_layout);
        assignedDateTextView = view.findViewById(R.id.assigned_date_text_view);
        // Null or 0 both count as no timestamp and hide the whole row; any other value is epoch
        // milliseconds passed to Date. Each of the four rows below follows the same rule.
        if(vm.getDispatchJob().getSentDate() != null && vm.getDispatchJob().getSentDate() != 0) {
            Date date = new Date(vm.getDispatchJob().getSentDate());
            assignedDateTextView.setText(DATE_TIME_FORMAT.format(date));
            assignedDateField.setVisibility(View.VISIBLE);
        } else {
            assignedDateField.setVisibility(View.GONE);
        }

        recievedDateField = view.findViewById(R.id.recieved_layout);
        receivedDateTextView = view.findViewById(R.id.recieved_date_text_view);
        if(vm.getDispatchJob().getReceivedDate() != null && vm.getDispatchJob().getReceivedDate() != 0) {
            Date date = new Date(vm.getDispatchJob().getReceivedDate());
            receivedDateTextView.setText(DATE_TIME_FORMAT.format(date));
            recievedDateField.setVisibility(View.VISIBLE);
        } else {
            recievedDateField.setVisibility(View.GONE);
        }

        workingDateField = view.findViewById(R.id.working_layout);
        workingDateTextView = view.findViewById(R.id.working_date_text_view);
        if(vm.getDispatchJob().getWorkingDate() != null && vm.getDispatchJob().getWorkingDate() != 0) {
            Date date = new Date(vm.getDispatchJob().getWorkingDate());
            workingDateTextView.setText(DATE_TIME_FORMAT.format(date));
            workingDateField.setVisibility(View.VISIBLE);
        } else {
            workingDateField.setVisibility(View.GONE);
        }
        completedDateField = view.findViewById(R.id.completed_layout);
        completedDateTextView = view.findViewById(R.id.completed_date_text_view);
        if(vm.getDispatchJob().getCompletedDate() != null && vm.getDispatchJob().getCompletedDate() != 0) {
            Date date = new Date(vm.getDispatchJob().getCompletedDate());
            completedDateTextView.setText(DATE_TIME_FORMAT.format(date));
            completedDateField.setVisibility(View.VISIBLE);
        } else {
            completedDateField.setVisibility(View.GONE);
        }

        // Listeners for these views are attached in onActivityCreated, which runs after this
        // method has returned the view.
        markAsWorkingButton = view.findViewById(R.id.mark_as_working_button);
        markAsCompletedButton = view.findViewById(R.id.mark_as_complete_button);
        reassignJobButton = view.findViewById(R.id.reassign_button);
        cancelJobButton = view.findViewById(R.id.cancel_job_button);
        shareButtonView = view.findViewById(R.id.address_share_button);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Swaps this screen for the new-job form prefilled from the current job: the pop removes
        // this fragment, then the form is added to the same container and put on the back stack.
        // The cast requires the host activity to be a DispatchTabActivity.
        reassignJobButton.setOnClickListener(clickedView -> {
            getActivity().getSupportFragmentManager().popBackStack();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(R.id.dispatch_content_view, NewDispatchJobFragment.newInstance((DispatchTabActivity) getActivity(), vm.getDispatchJob())).addToBackStack(null).commit();
        });

        // Passing this fragment as the listener routes the web call's outcome to
        // onDispatchWebserviceActionCompleted.
        markAsWorkingButton.setOnClickListener(clickedView -> vm.markJobWorking(getContext(), this));

        shareButtonView.setOnClickListener(clickedView -> {
            // Builds a geo: URI with coordinates 0,0 and a q= query holding the encoded address,
            // which asks a map app to search for that address. The intent is pinned to the Google
            // Maps package, and resolveActivity returns null when that app is absent, so a toast
            // is shown instead of starting an activity.
            final String CARPOLICY = "0,0?q=";
            String requestUri = "geo:" + CARPOLICY + vm.getDispatchJob().getEncodedAddress();

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(requestUri));
            intent.setPackage("com.google.android.apps.maps");

            if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Toast.makeText(getContext(), "Download Google Maps to open this address", Toast.LENGTH_LONG).show();
            }
        });

        markAsCompletedButton.setOnClickListener(clickedView -> vm.markJobCompleted(getContext(), this));

        cancelJobButton.setOnClickListener(clickedView -> vm.cancelJob(getContext(), this));

        // Drivers can still mark a job working or completed but never see the cancel and reassign
        // actions.
        boolean isDriver = UserCredentialRepo.getInstance(getActivity().getApplication()).isDriver();
        if(isDriver) {
            cancelJobButton.setVisibility(View.GONE);
            reassignJobButton.setVisibility(View.GONE);
        }

        // Buttons are only hidden here, never shown again: status "WRK" hides the working button
        // and "CMP" hides both the working and completed buttons. Unlike the working and completed
        // rows, the received row is shown when a date arrives but not hidden when it is absent, so
        // it keeps its state from onCreateView.
        Observer<GetWorkOrderData> onWorkOrderUpdatedObserver = updatedWorkOrder -> { // this updates the UI based on the status code
            if(updatedWorkOrder != null) {
                String status = updatedWorkOrder.getStatusCode();
                if(status.equals("WRK")) {
                    markAsWorkingButton.setVisibility(View.GONE);
                }else if(status.equals("CMP")){
                    markAsWorkingButton.setVisibility(View.GONE);
                    markAsCompletedButton.setVisibility(View.GONE);
                }
                if(updatedWorkOrder.getReceivedDate() != null  && updatedWorkOrder.getReceivedDate() != 0) {
                    Date date = new Date(updatedWorkOrder.getReceivedDate());
                    receivedDateTextView.setText(DATE_TIME_FORMAT.format(date));
                    recievedDateField.setVisibility(View.VISIBLE);
                }
                if(updatedWorkOrder.getWorkingDate() != null && updatedWorkOrder.getWorkingDate() != 0) {
                    Date date = new Date(updatedWorkOrder.getWorkingDate());
                    workingDateTextView.setText(DATE_TIME_FORMAT.format(date));
                    workingDateField.setVisibility(View.VISIBLE);
                } else {
                    workingDateField.setVisibility(View.GONE);
                }
                if(updatedWorkOrder.getCompletedDate() != null && updatedWorkOrder.getCompletedDate() != 0) {
                    Date date = new Date(updatedWorkOrder.getCompletedDate());
                    completedDateTextView.setText(DATE_TIME_FORMAT.format(date));
                    completedDateField.setVisibility(View.VISIBLE);
                } else{
                    completedDateField.setVisibility(View.GONE);
                }
            }
        };
        // Bound to the view lifecycle so the observer stops when the view is destroyed; LiveData
        // also delivers the current job once started, which reapplies the status rules to the
        // newly built buttons.
        vm.getDispatchJobLiveData().observe(getViewLifecycleOwner(), onWorkOrderUpdatedObserver);

        // Opening a job that was never received marks it received on the server; the view model
        // then refetches the job and the observer reveals the received date. Only null triggers
        // this, while the date rows also treat 0 as missing.
        if(vm.getDispatchJob().getReceivedDate() == null) vm.markJobReceived(getContext());
    }

    @Override
    public void onDispatchWebserviceActionCompleted(Boolean wasSuccessful, String toastMessage) {
        if(wasSuccessful) {
            Toast.makeText(getContext(), toastMessage, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "Not able to update the job", Toast.LENGTH_SHORT).show();
        }
    }
}
