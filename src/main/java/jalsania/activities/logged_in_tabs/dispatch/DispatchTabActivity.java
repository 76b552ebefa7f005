/*
 * Shows dispatch jobs in one list whose adapter switches between a "my jobs" tab and an "all jobs"
 * tab. Both adapters live in the view model and are filled by its fetches. Creating a job and
 * opening a job each add a fragment over dispatch_content_view with a back-stack entry. Intents
 * carrying a workOrderId extra open that job once the fetch finds it, both at creation and when a
 * new intent reaches the running activity. Drivers get neither the new-job button nor the second
 * tab.
 */
package jalsania.activities.logged_in_tabs.dispatch;

import jalsania.activities.logged_in_tabs._tab_generic.TabActivity;
import jalsania.activities.logged_in_tabs.dispatch.new_job.NewDispatchJobFragment;
import jalsania.activities.logged_in_tabs.dispatch.selected_job.SelectedDispatchJobFragment;
import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice._old_services.models.dispatch.GetWorkOrderData;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements the three listener interfaces so adapters, fragments and view-model tasks can call
 * back into this activity.
 */
public class DispatchTabActivity extends TabActivity implements WorkOrderSelectionListener, RefetchDispatchJobsListener, SelectDispatchJobFromNotificationListener {

    FloatingActionButton newDispatchButton;
    TabLayout tabs;
    DispatchViewModel vm;

    @Override
    public int contentViewLayoutResourceId() {
        return R.layout.activity_dispatch_tab;
    }

    @Override
    public int navigationMenuItemId() {
        return R.id.tab_dispatch;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model survives recreation, but both adapters are rebuilt here with this
        // instance as context and listener. They start empty until the fetch below finishes.
        this.vm = ViewModelProviders.of(this).get(DispatchViewModel.class);
        this.vm.allJobsAdapter = new DispatchAdapter(this, this);
        this.vm.myJobsAdapter = new DispatchAdapter(this, this);

        newDispatchButton = this.findViewById(R.id.new_dispatch_job_button);
        newDispatchButton.setOnClickListener((v) -> {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // add, not replace, keeps the list underneath. addToBackStack(null) lets Back remove
            // the fragment.
            fragmentTransaction.add(R.id.dispatch_content_view, NewDispatchJobFragment.newInstance(this)).addToBackStack(null).commit();
        });
        UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(getApplication());
        // Drivers cannot start a new dispatch job, so the button is hidden for them.
        if (userCredentialRepo.isDriver()) {
            newDispatchButton.setVisibility(View.GONE);
        } else {
            newDispatchButton.setVisibility(View.VISIBLE);
        }

        RecyclerView jobsRecyclerView = this.findViewById(R.id.jobs_recyclerview);
        jobsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider, null));
        jobsRecyclerView.addItemDecoration(dividerItemDecoration);
        // Starts on "my jobs", matching tab 0.
        jobsRecyclerView.setAdapter(vm.myJobsAdapter);

        tabs = this.findViewById(R.id.tabs);
        // For drivers, the second tab is removed only if the layout has exactly two. This leaves
        // tab 0, "my jobs", as the only one.
        if (userCredentialRepo.isDriver() && tabs.getTabCount() == 2) {
            tabs.removeTab(tabs.getTabAt(1));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab selectedTab) {
                // Position 0 shows "my jobs"; every other position shows "all jobs".
                if ( selectedTab.getPosition() == 0) {
                    jobsRecyclerView.setAdapter(vm.myJobsAdapter);
                } else {
                    jobsRecyclerView.setAdapter(vm.allJobsAdapter);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab unselectedTab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Runs after the listener is attached, so a saved non-zero index also swaps the adapter.
        tabs.selectTab(tabs.getTabAt(vm.currentlySelectedTabIndex));

        // Fills both adapters asynchronously; the lists appear when the task's onPostExecute runs.
        vm.fetchDispatchJobs(this);

        this.handleNotification(this.getIntent());
    }

    /**
     * Reads a "workOrderId" long extra. A null intent, missing extras, or the default -1 do
     * nothing.
     */
    private void handleNotification( Intent intent) {
        if ( intent == null ) {
            return;
        }

        Bundle bundle = intent.getExtras();
        if ( bundle == null ) {
            return;
        }

        Long workJobId = bundle.getLong("workOrderId", -1L);
        if (workJobId != -1) {
            // The activity is passed as both context and listener, so a matching job comes back to
            // selectDispatchJobFromNotification.
            vm.fetchDispatchJobsFromNotification(this, this, workJobId);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.handleNotification(intent);
    }

    @Override
    public void onWorkOrderSelected(GetWorkOrderData workOrder) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.add(R.id.dispatch_content_view, SelectedDispatchJobFragment.newInstance(this, workOrder)).addToBackStack(null).commit();
    }

    @Override
    public void onRefetchDispatchJobs() {
        // Reloads both lists; the tab selection and adapters stay as they are.
        vm.fetchDispatchJobs(this);
    }

    @Override
    public void selectDispatchJobFromNotification(GetWorkOrderData dispatchJob) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.add(R.id.dispatch_content_view, SelectedDispatchJobFragment.newInstance(this, dispatchJob)).addToBackStack(null).commit();
    }
}
