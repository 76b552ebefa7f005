/*
 * Hosts the maintenance tab: a list of maintenance reminders narrowed by the shared global filter,
 * three quick-filter buttons, a global filter button and swipe-to-refresh. onCreate wires the
 * views and then observes the currently selected filter preset twice. One observer recolors the
 * quick filters; the other, through switchMap, swaps in the matching filtered reminder query whose
 * results feed MaintenanceAdapter. Server fetches go through the view model and end in onFinished.
 * Filter pickers report choices through the listener methods, which forward them to the filter
 * view model, and tapping a row opens a dialog chosen by the reminder's type.
 */
package jalsania.activities.logged_in_tabs.maintenance;

import jalsania.activities.global_filter.GlobalFilterFragment;
import jalsania.activities.global_filter.alert_type_fragment.AlertTypeListViewFragment;
import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment;
import jalsania.activities.global_filter.group_selection_fragment.GroupFilterListViewFragment;
import jalsania.activities.global_filter.maintenance_service_type_filter.ServiceTypeFilterFragment;
import jalsania.activities.global_filter.preset_selection_fragment.PresetListViewFragment;
import jalsania.activities.global_filter.tracker_selection_fragment.TrackerFilterListViewFragment;
import jalsania.activities.global_filter.tracker_status_selection_fragment.TrackerStatusFragment;
import jalsania.activities.global_filter.tracker_type_fragment.TrackerTypeFragment;
import jalsania.activities.global_filter.view_model.GlobalFilterRow;
import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.activities.logged_in_tabs._tab_generic.TabActivity;
import jalsania.activities.logged_in_tabs.maintenance.selected_reminder.engine_hours_based.EngineHoursReminderFragment;
import jalsania.activities.logged_in_tabs.maintenance.selected_reminder.mileage_based.MileageReminderFragment;
import jalsania.activities.logged_in_tabs.maintenance.selected_reminder.time_based.TimeReminderFragment;
import jalsania.activities.logged_in_tabs.maintenance.selected_reminder.usage_hours_based.UsageHoursReminderFragment;
import jalsania.database.UserRole;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.AlertType;
import jalsania.database.entities.maintenance_reminders.MaintenanceReminder;
import jalsania.repositories.MaintenanceFetchCallback;
import jalsania.repositories.UserCredentialRepo;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evneza.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MaintenanceTabActivity extends TabActivity
    implements GlobalFilterFragment.OnListFragmentInteractionListener,
    PresetListViewFragment.OnPresetItemSelectedListener,
    TrackerStatusFragment.OnTrackerStatusSelectedListener,
    TrackerTypeFragment.OnTrackerTypeSelectedListener,
    AlertTypeListViewFragment.OnAlertTypeSelectedListener,
    MaintenanceAdapter.OnMaintenanceTaskSelectedListener,
    MaintenanceFetchCallback,
    SuccessfulReminderCompletionListener {

    private static final String TAG = "MaintenanceTabActivity";

    private MaintenanceViewModel maintenanceViewModel;

    /**
     * Spinner that is on while a fetch runs. It is turned off by onFinished or when the observed
     * list delivers rows.
     */
    private SwipeRefreshLayout swipeRefreshView;
    private MaintenanceAdapter adapter;
    /**
     * Cached once in onCreate and used for every overlay fragment and reminder dialog.
     */
    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both view models are scoped to this activity, so they survive configuration changes.
        // globalFilterViewModel is not declared in this class and must be set here, before the
        // observers below read it.
        globalFilterViewModel = ViewModelProviders.of(this).get(GlobalFilterViewModel.class);
        maintenanceViewModel = ViewModelProviders.of(this).get(MaintenanceViewModel.class);
        fragmentManager = getSupportFragmentManager();

        //Global Filter ------------------------------------------------------------------------------------
        FloatingActionButton globalFilterButton = findViewById(R.id.global_filter_button);
        // Opens the full global filter over the whole content area. Adding it to the back stack
        // lets Back close it. The activity is passed in so row taps come back through
        // onListFragmentInteraction.
        globalFilterButton.setOnClickListener(v -> {
            GlobalFilterFragment globalFilterFragment = GlobalFilterFragment.newInstance(this);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, globalFilterFragment).addToBackStack(null).commit();
        });

        //Quick filters ------------------------------------------------------------------------------------

        //Group selected value ----------------------------------------------------------------------
        FrameLayout groupQuickFilterBackgroundView = findViewById(R.id.group_quick_filter_background_view);
        TextView groupQuickFilterSelectedNumber= findViewById(R.id.group_quick_filter_selected_number);
        ImageView groupQuickFilterIcon = findViewById(R.id.group_quick_filter_icon);

        FrameLayout groupQuickFilterButton = findViewById(R.id.group_quick_filter_button);
        // Opens the group picker directly, skipping the global filter menu.
        groupQuickFilterButton.setOnClickListener(v -> {
            GroupFilterListViewFragment groupFilterListViewFragment = GroupFilterListViewFragment.newInstance();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, groupFilterListViewFragment).addToBackStack(null).commit();
        });

        TextView groupQuickFilterTitle = findViewById(R.id.group_quick_filter_title);

        //Tracker quick filter background --------------------------------------------------------------------------
        FrameLayout trackerQuickFilterBackgroundView = findViewById(R.id.tracker_quick_filter_background_view);

        //Selected units button ---------------------------------------------------------------------------------------------------------------------------------
        FrameLayout trackerQuickFilterButton = findViewById(R.id.tracker_quick_filter_button);
        // Opens the tracker picker directly, the same way as the group button.
        trackerQuickFilterButton.setOnClickListener(v -> {
            TrackerFilterListViewFragment trackerFilterListViewFragment = TrackerFilterListViewFragment.newInstance();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, trackerFilterListViewFragment).addToBackStack(null).commit();
        });

        //tracker icon, selected value, and title
        ImageView trackerQuickFilterIcon = findViewById(R.id.tracker_quick_filter_icon);
        TextView trackerQuickFilterSelectedValue = findViewById(R.id.tracker_quick_filter_selected_value);
        TextView trackerQuickFilterTitle = findViewById(R.id.tracker_quick_filter_title);


        //Sort filter background --------------------------------------------------------------------------------

        FrameLayout sortFilterBackgroundView = findViewById(R.id.sort_filter_background_view);

        FrameLayout sortFilterButton = findViewById(R.id.sort_filter_button);
        // The sort button opens the service type filter, and its label shows that filter's
        // quick-filter title.
        sortFilterButton.setOnClickListener(v -> {
            ServiceTypeFilterFragment serviceTypeFilterFragment = ServiceTypeFilterFragment.newInstance();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, serviceTypeFilterFragment).addToBackStack(null).commit();
        });

        ImageView sortFilterIcon = findViewById(R.id.sort_filter_icon);

        TextView sortFilterSelectedValue = findViewById(R.id.sort_filter_selected_value);
        TextView sortFilterTitle = findViewById(R.id.sort_filter_title);

        //list fetch and display ------------------------------------------------------------------------------------
        swipeRefreshView = findViewById(R.id.swipe_refresh);
        // Pull-to-refresh starts a server fetch with this activity as the callback, so onFinished
        // hides the spinner when the fetch ends.
        swipeRefreshView.setOnRefreshListener(() -> maintenanceViewModel.fetchMaintenanceReminders(this));

        // The activity serves both as the Context for row colors and as the row-tap listener.
        adapter = new MaintenanceAdapter( this, this);
        RecyclerView maintenanceReminderRecyclerView = findViewById(R.id.maintenance_reminder_recycler_view);
        maintenanceReminderRecyclerView.setAdapter(adapter);
        maintenanceReminderRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
            this,
            DividerItemDecoration.VERTICAL);
        // The divider is drawn from a color resource. requireNonNull makes a missing drawable fail
        // here instead of later inside the RecyclerView.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(
            ResourcesCompat.getDrawable(getResources(), R.color.divider, null)));
        maintenanceReminderRecyclerView.addItemDecoration(dividerItemDecoration);

        // -----------------------------------------------------------------------------------------------------------

        Observer<GlobalFilterPreset> globalFilterObserver = globalFilterPreset -> {
            // A null preset leaves every quick filter and the global button as they were.
            if (globalFilterPreset != null) {
                String groupFilterStringValue = globalFilterPreset.groupFilter.getQuickFilterTitle();
                // A quick filter counts as unfiltered only when its title is exactly "All". Any
                // other title marks it as narrowing the list.
                Boolean groupFilterIsAllSelected = groupFilterStringValue.equals("All");
                groupQuickFilterSelectedNumber.setText(groupFilterStringValue);

                String trackerFilterStringValue = globalFilterPreset.trackerFilter.getQuickFilterTitle();
                Boolean trackerFilterIsAllSelected = trackerFilterStringValue.equals("All");
                trackerQuickFilterSelectedValue.setText(trackerFilterStringValue);

                String sortFilterStringValue = globalFilterPreset.serviceTypeFilter.getQuickFilterTitle();
                Boolean sortFilterIsAllSelected = sortFilterStringValue.equals("All");
                sortFilterSelectedValue.setText(sortFilterStringValue);

                // Each button is colored on its own. For example, a group title of "All" with a
                // tracker title of "2" gives a plain group button and a highlighted tracker
                // button.
                colorQuickFilter(
                    groupFilterIsAllSelected,
                    groupQuickFilterBackgroundView,
                    groupQuickFilterIcon,
                    groupQuickFilterSelectedNumber,
                    groupQuickFilterTitle);

                colorQuickFilter(
                    trackerFilterIsAllSelected,
                    trackerQuickFilterBackgroundView,
                    trackerQuickFilterIcon,
                    trackerQuickFilterSelectedValue,
                    trackerQuickFilterTitle);

                colorQuickFilter(
                    sortFilterIsAllSelected,
                    sortFilterBackgroundView,
                    sortFilterIcon,
                    sortFilterSelectedValue,
                    sortFilterTitle);

                // The global filter button is highlighted when the group or tracker filter narrows
                // the list. The service type filter has no effect on it.
                if (groupFilterIsAllSelected && trackerFilterIsAllSelected) {//showing all
                    globalFilterButton.setSelected(false);
                } else {
                    globalFilterButton.setSelected(true);
                }
            }
        };

        // Observed with this activity as the lifecycle owner, so updates only arrive while the
        // activity is active and stop when it is destroyed.
        globalFilterViewModel.getCurrentlySelectedPresetFilter()
            .observe(this, globalFilterObserver);

        Observer<List<MaintenanceReminder>> maintenanceReminderObserver = maintenanceReminders -> {
            // A null list is skipped. Otherwise the whole adapter list is replaced and the spinner
            // stops, since rows have arrived.
            if (maintenanceReminders != null) {
                adapter.update(maintenanceReminders);
                swipeRefreshView.setRefreshing(false);
            }
        };

        // Each new preset swaps in a new reminder query and drops the previous one, so the list
        // follows the latest filter. A null preset returns null, which leaves no source, so the
        // list keeps its last rows.
        Transformations.switchMap(globalFilterViewModel.getCurrentlySelectedPresetFilter(), preset -> {
            if (preset == null) return null;
            // For the Driver role the query leaves out group ids, so the list is filtered only by
            // tracker and service type.
            if (UserCredentialRepo.getInstance(getApplication()).getLoggedInUserRole().equals(UserRole.Driver)) {
                return maintenanceViewModel.getFilteredMaintenanceRemindersNoGroups(
                    preset.trackerFilter.getSelectedTrackersDriverIds(),
                    preset.serviceTypeFilter.getSelectedServiceTypeOptionIds());
            }
            return maintenanceViewModel.getFilteredMaintenanceReminders(
                preset.groupFilter.selectedGroupIds,
                preset.trackerFilter.getSelectedTrackersDriverIds(),
                preset.serviceTypeFilter.getSelectedServiceTypeOptionIds());
        })
            .observe(this, maintenanceReminderObserver);

        // Shows the spinner and starts the first server fetch once both observers are in place.
        swipeRefreshView.setRefreshing(true);
        maintenanceViewModel.fetchMaintenanceReminders(this);
    }

    @Override
    protected  void onResume() {
        super.onResume();
    }

    /**
     * Colors one quick filter. A narrowed filter gets the selected background with white text and
     * icon. An "All" filter keeps the plain background with quick_filter_foreground_color text and
     * icon. isAllSelected is unboxed, so it must not be null.
     */
    private void colorQuickFilter(
            Boolean isAllSelected,
            FrameLayout buttonBackgroundView,
            ImageView filterIcon,
            TextView selectedValueTextView,
            TextView filterTitleView
    ) {
        int backgroundActiveColor = ContextCompat.getColor(this, R.color.white);
        int foregroundActiveColor = ContextCompat.getColor(this, R.color.quick_filter_foreground_color);

        // The background is marked selected only when the filter narrows the list.
        buttonBackgroundView.setSelected(!isAllSelected);
        if (isAllSelected) {
            selectedValueTextView.setTextColor(foregroundActiveColor);
            filterTitleView.setTextColor(foregroundActiveColor);
            filterIcon.setColorFilter(foregroundActiveColor);
        } else {
            selectedValueTextView.setTextColor(backgroundActiveColor);
            filterTitleView.setTextColor(backgroundActiveColor);
            filterIcon.setColorFilter(backgroundActiveColor);
        }
    }

    //implements GlobalFilterFragment.OnListFragmentInteractionListener
    @Override
    public void onListFragmentInteraction(GlobalFilterRow item) {
        // The transaction is begun before the switch, so each branch only chooses which fragment
        // to add.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Each global filter row opens its own picker over the content area and on the back stack,
        // so Back returns to the global filter list. Pickers that report a choice through a
        // listener get this activity; the date, tracker and group pickers are created without one.
        switch (item.globalFilter.getFilterType()) {
            case PRESETS:
                transaction.add(
                    android.R.id.content,
                    PresetListViewFragment.newInstance(this)
                    ).addToBackStack(null).commit();
                break;
            case DATE_RANGE:
                transaction.add(android.R.id.content, DateListViewFragment.newInstance()).addToBackStack(null).commit();
                break;
            case TRACKERS:
                transaction.add(android.R.id.content, TrackerFilterListViewFragment.newInstance()).addToBackStack(null).commit();
                break;
            case GROUPS:
                transaction.add(android.R.id.content, GroupFilterListViewFragment.newInstance()).addToBackStack(null).commit();
                break;
            case TRACKER_TYPES:
                transaction.add(android.R.id.content, TrackerTypeFragment.newInstance(this)).addToBackStack(null).commit();
                break;
            case TRACKER_STATUS:
                transaction.add(android.R.id.content, TrackerStatusFragment.newInstance(this)).addToBackStack(null).commit();
                break;
            case ALERT_TYPE:
                transaction.add(android.R.id.content, AlertTypeListViewFragment.newInstance(this)).addToBackStack(null).commit();
                break;
        }
    }

    //implements PresetListViewFragment.OnPresetItemSelectedListener
    @Override
    public void onPresetItemSelectedListener(GlobalFilterPreset newlySelectedPreset) {
        // Hands the chosen preset to the shared filter view model, the same model whose current
        // preset the observers in onCreate watch.
        globalFilterViewModel.selectNewPreset(newlySelectedPreset);
    }

    //implements TrackerStatusFragment.OnTrackerStatusSelectedListener
    @Override
    public void onTrackerStatusSelectedListener(ArrayList<String> selected) {
        // Tracker status, device type and alert type choices are forwarded unchanged to the filter
        // view model. None of these three is read by the reminder query built in onCreate.
        globalFilterViewModel.updateTrackerStatusSelectedOptions(selected);
    }

    //implements TrackerTypeFragment.OnTrackerTypeSelectedListener
    @Override
    public void onTrackerTypeSelectedListener(ArrayList<String> selected) {
        globalFilterViewModel.updateDeviceTypeSelectedOptions(selected);
    }

    //implements AlertTypeListViewFragment.OnAlertTypeSelectedListener
    @Override
    public void onAlertTypeSelectedListener(List<AlertType> selectedAlertTypes) {
        globalFilterViewModel.updateAlertsSelectedOptions(selectedAlertTypes);
    }

    //implements MaintenanceAdapter.OnMaintenanceTaskSelectedListener
    @Override
    public void onMaintenanceTaskSelectedListener(MaintenanceReminder reminder) {
        // Picks the detail dialog that matches the reminder's type. This activity is passed in so
        // a completed reminder comes back through onSuccessfulReminderCompletion.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        DialogFragment reminderFragment = null;
        switch (reminder.getType()) {
            case MILEAGE_BASED:
                reminderFragment = MileageReminderFragment.newInstance(reminder, this);
                break;
            case TIME_BASED:
                reminderFragment = TimeReminderFragment.newInstance(reminder, this);
                break;
            case ENGINE_HOURS_BASED:
                reminderFragment = EngineHoursReminderFragment.newInstance(reminder, this);
                break;
            case USAGE_HOURS_BASED:
                reminderFragment = UsageHoursReminderFragment.newInstance(reminder, this);
                break;
        }
        // show commits the transaction itself and uses the tag "Reminder".
        reminderFragment.show(transaction, "Reminder");
    }

    //implements MaintenanceFetchCallback
    @Override
    public void onFinished(List<MaintenanceReminder> insertedReminders) {
        // Ends the refresh started in onCreate, by a pull or by a completed reminder.
        swipeRefreshView.setRefreshing(false);
    }

    //implements SuccessfulReminderCompletionListener
    @Override
    public void onSuccessfulReminderCompletion() {
        // Refetches from the server with the spinner showing, then confirms with a long toast.
        swipeRefreshView.setRefreshing(true);
        maintenanceViewModel.fetchMaintenanceReminders(this);
        Toast.makeText(this, "Successfully Completed Reminder", Toast.LENGTH_LONG).show();

    }

    /**
     * Layout resource this tab reports to TabActivity.
     */
    @Override
    public int contentViewLayoutResourceId() {
        return R.layout.activity_maintenance_tab;
    }

    /**
     * Navigation menu item id that identifies this tab.
     */
    @Override
    public int navigationMenuItemId() {
        return R.id.tab_maintenance;
    }
}
