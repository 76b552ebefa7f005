/*
 * Lists the fleet's drivers through an adapter kept in the activity-scoped
 * DriverManagementViewModel. The list is refetched whenever the global filter's selected preset
 * changes, using that preset's group ids. When the fetch calls back, the driver quick filter is
 * enabled and relabelled. The quick filters, the global filter button and each global filter row
 * open fragments on the back stack, and the row fragments' choices are forwarded to the global
 * filter view model. A new intent or a RefetchDriversListener call reloads the list.
 */
package jalsania.activities.logged_in_tabs.driver_management.manager_driver_management;

import jalsania.activities.global_filter.GlobalFilterFragment;
import jalsania.activities.global_filter._filter.FilterFragment;
import jalsania.activities.global_filter.alert_type_fragment.AlertTypeListViewFragment;
import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment;
import jalsania.activities.global_filter.group_selection_fragment.GroupFilterListViewFragment;
import jalsania.activities.global_filter.preset_selection_fragment.PresetListViewFragment;
import jalsania.activities.global_filter.tracker_selection_fragment.TrackerFilterListViewFragment;
import jalsania.activities.global_filter.tracker_status_selection_fragment.TrackerStatusFragment;
import jalsania.activities.global_filter.tracker_type_fragment.TrackerTypeFragment;
import jalsania.activities.global_filter.view_model.GlobalFilterRow;
import jalsania.activities.logged_in_tabs._tab_generic.TabActivity;
import jalsania.activities.logged_in_tabs.driver_management.manager_driver_management.assign_driver_to_tracker.AssignDriverToTrackerFragment;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.AlertType;
import jalsania.webservice._old_services.models.DriverManagement.Drivers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * As a manager: the fleet's drivers, filtered by groups, drivers and the global filter. Tapping a driver opens
 * {@link AssignDriverToTrackerFragment} to assign him to (or unassign him from) a vehicle.
 */
public class DriverManagementTabActivity extends TabActivity implements RefetchDriversListener, GlobalFilterFragment.OnListFragmentInteractionListener, PresetListViewFragment.OnPresetItemSelectedListener, TrackerStatusFragment.OnTrackerStatusSelectedListener, TrackerTypeFragment.OnTrackerTypeSelectedListener, AlertTypeListViewFragment.OnAlertTypeSelectedListener {

    /**
     * Overrides of TabActivity; the layout named here must contain every view id looked up in
     * onCreate.
     */
    @Override
    public int contentViewLayoutResourceId() {
        return R.layout.activity_user_management_tab;
    }

    @Override
    public int navigationMenuItemId() {
        return R.id.tab_manager_driver_management;
    }

    /**
     * Activity-scoped, so it keeps the driver adapter, options and selection across configuration
     * changes; the view fields below are looked up again on each onCreate.
     */
    DriverManagementViewModel vm;

    RecyclerView driverRecyclerView;
    FloatingActionButton globalFilterButton;

    FrameLayout groupFilterBackgroundView;
    TextView groupFilterSelectedValueTextView;
    ImageView groupFilterIconImageView;
    FrameLayout groupFilterButton;
    TextView groupFilterTitleTextView;

    FrameLayout driverFilterBackgroundView;
    FrameLayout driverFilterButton;
    ImageView driverFilterIconImageView;
    TextView driverFilterSelectedValueTextView;
    TextView driverFilterTitleTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No content view is set in this method before findViewById, so super.onCreate must have
        // set it, or every lookup below returns null.
        super.onCreate(savedInstanceState);

        vm = ViewModelProviders.of(this).get(DriverManagementViewModel.class);
        // The view model can outlive this activity instance, so its driver-tap callback is
        // replaced on each onCreate to reach the current instance. The lambda returns
        // Unit.INSTANCE because it implements a Kotlin function type that returns Unit.
        vm.onDriverSelected = driver -> {
            onDriverSelected(driver);
            return Unit.INSTANCE;
        };

        driverRecyclerView = findViewById(R.id.driver_recyclerview);
        globalFilterButton = findViewById(R.id.global_filter_button);

        // Group Filter
        groupFilterBackgroundView = findViewById(R.id.group_quick_filter_background_view);
        groupFilterSelectedValueTextView = findViewById(R.id.group_quick_filter_selected_number);
        groupFilterIconImageView = findViewById(R.id.group_quick_filter_icon);
        groupFilterButton = findViewById(R.id.group_quick_filter_button);
        groupFilterTitleTextView = findViewById(R.id.group_quick_filter_title);

        // Driver filter
        driverFilterBackgroundView = findViewById(R.id.driver_quick_filter_background_view);
        driverFilterButton = findViewById(R.id.driver_quick_filter_button);
        // Stays disabled until the first fetchDrivers callback in the preset observer enables it,
        // so the driver filter can't open before a fetch has called back.
        driverFilterButton.setEnabled(false);
        driverFilterIconImageView = findViewById(R.id.driver_quick_filter_icon);
        driverFilterSelectedValueTextView = findViewById(R.id.driver_quick_filter_selected_value);
        driverFilterTitleTextView = findViewById(R.id.driver_quick_filter_title);

        driverRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // The divider drawable is loaded without a theme.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider, null));
        driverRecyclerView.addItemDecoration(itemDecoration);
        // The adapter belongs to the view model, so after a rotation the new RecyclerView is
        // attached to the same adapter and its rows.
        driverRecyclerView.setAdapter(vm.driverAdapter);

        Observer<GlobalFilterPreset> globalFilterObserver = filter -> {
            // A null preset is ignored, which leaves the list and both quick filters as they were.
            if (filter != null) {
                List<Long> groupIds = filter.groupFilter.selectedGroupIds;

                String groupName = filter.groupFilter.getQuickFilterTitle();
                // All groups count as selected only when the group filter's quick title is exactly
                // "All". With "All", the group quick filter is drawn unselected in the secondary
                // color and the global filter button is unselected. Any other title draws the
                // quick filter selected in white and selects the button.
                boolean areAllGroupsSelected = groupName.equals("All");
                groupFilterSelectedValueTextView.setText(groupName);
                colorQuickFilter(areAllGroupsSelected, groupFilterBackgroundView, groupFilterIconImageView, groupFilterSelectedValueTextView, groupFilterTitleTextView);
                globalFilterButton.setSelected(!areAllGroupsSelected);

                // Drivers are fetched for the preset's selected group ids. The callback enables
                // the driver quick filter and recomputes its label and colors from the view
                // model's selection as it stands after the fetch.
                vm.fetchDrivers(this, groupIds, () -> {
                    driverFilterButton.setEnabled(true);
                    updateDriverQuickFilter(driverFilterSelectedValueTextView, driverFilterBackgroundView, driverFilterIconImageView, driverFilterTitleTextView);
                    return null;
                });
            }
        };
        // Observed with this activity as lifecycle owner, so the observer is dropped when the
        // activity is destroyed. A preset already held is delivered once the activity starts,
        // which triggers the first fetch.
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(this, globalFilterObserver);

        // ---- Global Filters ----

        globalFilterButton.setOnClickListener(v -> {
            // Added on android.R.id.content, the window's content root, so it covers this whole
            // layout, and put on the back stack so Back removes it. This activity is passed as the
            // row listener, so tapped rows reach onListFragmentInteraction.
            GlobalFilterFragment fragment = GlobalFilterFragment.newInstance(this);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(android.R.id.content, fragment).addToBackStack(null).commit();
        });

        // ---- Group Filters -------

        groupFilterButton.setOnClickListener(groupButton -> {
            // Opened the same way as the global filter row for groups, and it gets no listener
            // from here.
            GroupFilterListViewFragment groupFilterListViewFragment = GroupFilterListViewFragment.newInstance();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(android.R.id.content, groupFilterListViewFragment).addToBackStack(null).commit();
        });

        // ----- Driver Filters ------

        driverFilterButton.setOnClickListener(new DriverManagementTabActivityClickListener(this, driverFilterSelectedValueTextView, driverFilterBackgroundView, driverFilterIconImageView, driverFilterTitleTextView));
    }

    /**
     * The new intent's contents are not read here; any new intent only reloads the drivers through
     * the view model.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // a push about a vehicle (un)assignment brings this tab to the front
        vm.refetchDrivers(this);
    }

    /**
     * Opens the driver filter; the chosen drivers narrow down the list.
     */
    void onDriverQuickFilterClicked(TextView selectedValueTextView, FrameLayout backgroundView, ImageView iconImageView, TextView titleTextView, View view) {
        // The filter fragment receives the current selection and the driver options already
        // narrowed to the selected groups. Its callback gets the chosen options as plain objects
        // and casts each one to Drivers, so an option of any other type throws ClassCastException.
        FilterFragment driverFilterFragment = FilterFragment.newInstance("Driver Filter", vm.getSelectedDriverOptions(), vm.getAllDriverOptionsFilteredFromGroups(), selectedFilters -> {
            ArrayList<Drivers> selectedDrivers = new ArrayList<>();
            for (Object option : selectedFilters) {
                selectedDrivers.add((Drivers) option);
            }
            vm.setSelectedDriverOptions(selectedDrivers);
            updateDriverQuickFilter(selectedValueTextView, backgroundView, iconImageView, titleTextView);

            // When driver options are already loaded, the new selection is applied to them
            // locally; when none are loaded, the drivers are fetched again instead.
            if (!vm.getAllDriverOptions().isEmpty()) {
                vm.filterAndUpdateDriverAdapter();
            } else {
                vm.refetchDrivers(this);
            }
            return null;
        });

        // Opened on the window content root like the other filter screens. The four views passed
        // in are the ones the callback relabels.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(android.R.id.content, driverFilterFragment).addToBackStack(null).commit();
    }

    /**
     * Labels the quick filter "All" when every driver is selected and otherwise with the count of
     * selected drivers, so three chosen drivers show "3". It then colors the filter to match.
     */
    private void updateDriverQuickFilter(TextView selectedValueTextView, FrameLayout backgroundView, ImageView iconImageView, TextView titleTextView) {
        if (vm.areAllDriversSelected()) {
            selectedValueTextView.setText("All");
        } else {
            selectedValueTextView.setText(String.valueOf(vm.getSelectedDriverOptions().size()));
        }
        colorQuickFilter(vm.areAllDriversSelected(), backgroundView, iconImageView, selectedValueTextView, titleTextView);
    }

    /**
     * When everything is selected, the text and icon use the secondary color on an unselected
     * background; otherwise they turn white on a selected one. areAllSelected is a boxed Boolean,
     * so a null value throws when it is unboxed in the if.
     */
    private void colorQuickFilter(Boolean areAllSelected, FrameLayout quickFilterBackgroundView, ImageView quickFilterIconImageView, TextView quickFilterSelectedValueTextView, TextView quickFilterTitleTextView) {
        int white = ContextCompat.getColor(this, R.color.white);
        int secondaryColor = ContextCompat.getColor(this, R.color.quick_filter_foreground_color);

        quickFilterBackgroundView.setSelected(!areAllSelected);
        if (areAllSelected) {
            quickFilterSelectedValueTextView.setTextColor(secondaryColor);
            quickFilterTitleTextView.setTextColor(secondaryColor);
            quickFilterIconImageView.setColorFilter(secondaryColor);
        } else {
            quickFilterSelectedValueTextView.setTextColor(white);
            quickFilterTitleTextView.setTextColor(white);
            quickFilterIconImageView.setColorFilter(white);
        }
    }

    /**
     * Unlike the filter screens, this fragment goes into R.id.content_view inside this layout, not
     * over the whole window. It receives this activity, which implements RefetchDriversListener.
     */
    private void onDriverSelected(Drivers driver) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.add(R.id.content_view, AssignDriverToTrackerFragment.newInstance(this, driver)).addToBackStack(null).commit();
    }

    /**
     * RefetchDriversListener callback that reloads the list the same way a new intent does.
     */
    @Override
    public void onRefetchDrivers() {
        vm.refetchDrivers(this);
    }

    // ----- Global Filter Methods -----

    @Override
    public void onListFragmentInteraction(GlobalFilterRow item) {
        // A single transaction is begun before the switch and committed only in the matching case,
        // so a filter type outside these seven cases leaves it uncommitted and opens nothing. A
        // null filter type throws NullPointerException at the switch. Presets, tracker types,
        // tracker status and alert types get this activity as listener; date range, trackers and
        // groups get none from here.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        switch (item.globalFilter.getFilterType()) {
            case PRESETS:
                PresetListViewFragment presetListViewFragment = PresetListViewFragment.newInstance(this);
                ft.add(android.R.id.content, presetListViewFragment).addToBackStack(null).commit();
                break;
            case DATE_RANGE:
                DateListViewFragment calendarListViewFragment = DateListViewFragment.newInstance();
                ft.add(android.R.id.content, calendarListViewFragment).addToBackStack(null).commit();
                break;
            case TRACKERS:
                TrackerFilterListViewFragment trackerFilterListViewFragment = TrackerFilterListViewFragment.newInstance();
                ft.add(android.R.id.content, trackerFilterListViewFragment).addToBackStack(null).commit();
                break;
            case GROUPS:
                GroupFilterListViewFragment groupFilterListViewFragment = GroupFilterListViewFragment.newInstance();
                ft.add(android.R.id.content, groupFilterListViewFragment).addToBackStack(null).commit();
                break;
            case TRACKER_TYPES:
                TrackerTypeFragment trackerTypeFragment = TrackerTypeFragment.newInstance(this);
                ft.add(android.R.id.content, trackerTypeFragment).addToBackStack(null).commit();
                break;
            case TRACKER_STATUS:
                TrackerStatusFragment trackerStatusFragment = TrackerStatusFragment.newInstance(this);
                ft.add(android.R.id.content, trackerStatusFragment).addToBackStack(null).commit();
                break;
            case ALERT_TYPE:
                AlertTypeListViewFragment alertTypeListViewFragment = AlertTypeListViewFragment.newInstance(this);
                ft.add(android.R.id.content, alertTypeListViewFragment).addToBackStack(null).commit();
                break;
        }
    }

    /**
     * These four selection callbacks only forward the new choice to the global filter view model;
     * none of them refetches drivers itself.
     */
    @Override
    public void onPresetItemSelectedListener(GlobalFilterPreset newlySelectedPreset) {
        globalFilterViewModel.selectNewPreset(newlySelectedPreset);
    }

    @Override
    public void onTrackerStatusSelectedListener(ArrayList<String> newlySelectedOptions) {
        globalFilterViewModel.updateTrackerStatusSelectedOptions(newlySelectedOptions);
    }

    @Override
    public void onTrackerTypeSelectedListener(ArrayList<String> newlySelectedOptions) {
        globalFilterViewModel.updateDeviceTypeSelectedOptions(newlySelectedOptions);
    }

    @Override
    public void onAlertTypeSelectedListener(List<AlertType> newlySelectedOptions) {
        globalFilterViewModel.updateAlertsSelectedOptions(newlySelectedOptions);
    }
}
