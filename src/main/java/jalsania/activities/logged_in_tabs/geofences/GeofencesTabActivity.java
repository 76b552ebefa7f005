/*
 * Tab screen with two views: a paged geofence list (tab 0) and a paged, filterable list of
 * geofence activity (tab 1). Each view pairs a RecyclerView with a view model adapter, an
 * EndlessScrollListener that asks its view model for the next page, and a pull-to-refresh that
 * resets to the first page. Every fetch reports back through a callback that tells the scroll
 * listener whether more pages may follow, and reports failure with a toast. Quick-filter buttons
 * and the global filter sheet open bottom-sheet fragments. Their selections go to the inherited
 * globalFilterViewModel, and its preset LiveData drives the quick-filter styling and the activity
 * list refetch. Screens opened from the geofence list, and the new-geofence screen, can ask for
 * the list to be refreshed when they finish.
 */
package jalsania.activities.logged_in_tabs.geofences;

import jalsania.activities.global_filter.GlobalFilterFragment;
import jalsania.activities.global_filter.alert_type_fragment.AlertTypeListViewFragment;
import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment;
import jalsania.activities.global_filter.group_selection_fragment.GroupFilterListViewFragment;
import jalsania.activities.global_filter.preset_selection_fragment.PresetListViewFragment;
import jalsania.activities.global_filter.tracker_selection_fragment.TrackerFilterListViewFragment;
import jalsania.activities.global_filter.tracker_status_selection_fragment.TrackerStatusFragment;
import jalsania.activities.global_filter.tracker_type_fragment.TrackerTypeFragment;
import jalsania.activities.global_filter.view_model.GlobalFilterRow;
import jalsania.activities.logged_in_tabs._tab_generic.TabActivity;
import jalsania.activities.logged_in_tabs.geofences.new_geofence.NewGeofenceActivity;
import jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.GeofenceActivitiesViewModel;
import jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.view_single_geofence_activity.ViewSingleGeofenceActivity;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.GeofenceDefinitionActivity;
import jalsania.database.UserRole;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.AlertType;
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions;
import jalsania.repositories.UserCredentialRepo;
import jalsania.util.EndlessScrollListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evneza.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class GeofencesTabActivity extends TabActivity
        implements GlobalFilterFragment.OnListFragmentInteractionListener, PresetListViewFragment.OnPresetItemSelectedListener, TrackerStatusFragment.OnTrackerStatusSelectedListener, TrackerTypeFragment.OnTrackerTypeSelectedListener, AlertTypeListViewFragment.OnAlertTypeSelectedListener {
    @Override
    public int contentViewLayoutResourceId() {
        return R.layout.activity_geofences_tab;
    }

    @Override
    public int navigationMenuItemId() {
        return R.id.tab_geofences;
    }

    private GeofenceTabViewModel geofenceListViewModel;
    private GeofenceActivitiesViewModel geofenceActivityViewModel;

    private RecyclerView geofenceListRecyclerView;

    private FragmentManager fragmentManager;
    private RecyclerView geofenceActivityRecyclerView;
    private EndlessScrollListener activitiesEndlessScrollListener;
    private EndlessScrollListener geofenceEndlessScrollListener;
    private SwipeRefreshLayout swipeRefreshViewGeofenceSummaries;
    private SwipeRefreshLayout swipeRefreshViewGeofenceActivities;
    private ConstraintLayout filterBar;
    /**
     * Boolean extra that a screen launched through startForResult sets on its result intent to
     * request a reload of the geofence list.
     */
    public static final String EXTRA_SHOULD_REFRESH = "should_refresh";
    private UserCredentialRepo userRepo;

    /**
     * Holds the last value read from a result intent.
     */
    Boolean shouldRefresh = false;

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Results from both NewGeofenceActivity and
     * GeofenceDefinitionActivity come back here.
     */
    private final ActivityResultLauncher<Intent> startForResult =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent returnIntent = result.getData();
                            if (returnIntent != null) {
                                // The list reloads only when the result is RESULT_OK and the extra
                                // is true. A cancelled result, or one without the extra, leaves
                                // the list as it is.
                                shouldRefresh = returnIntent.getBooleanExtra(EXTRA_SHOULD_REFRESH, false);
                                if (shouldRefresh) {
                                    geofenceListViewModel.refresh(doneFetching -> {
                                        geofenceEndlessScrollListener.setCanLoadMore(doneFetching);
                                        return null;
                                    }, this::failedFetch);
                                }
                            }
                        }
                    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        filterBar = findViewById(R.id.filter_bar);

        // The view model outlives configuration changes, so the selected tab index survives a
        // rotation.
        geofenceListViewModel = ViewModelProviders.of(this).get(GeofenceTabViewModel.class);

        userRepo = UserCredentialRepo.getInstance(getApplication());

        FloatingActionButton newGeofenceButton = findViewById(R.id.new_geofence_button);
        // Users with the Driver or Limited role get no create button. The same check is repeated
        // when tab 0 is reselected.
        if (userRepo.getLoggedInUserRole() == UserRole.Driver || userRepo.getLoggedInUserRole() == UserRole.Limited) {
            newGeofenceButton.setVisibility(View.GONE);
        } else {
            newGeofenceButton.setVisibility(View.VISIBLE);
        }

        newGeofenceButton.setOnClickListener((unusedOnClickView) -> {
            Intent newGeofenceActivity = new Intent(this, NewGeofenceActivity.class);
            startForResult.launch(newGeofenceActivity);
        });

        // setupFilter registers a LiveData observer that uses geofenceActivityViewModel and
        // activitiesEndlessScrollListener, which setupActivityTab assigns. This works because
        // LiveData delivers values only once the lifecycle is at least STARTED, which is after
        // onCreate returns.
        setupFilter();
        setupActivityTab();
        setupGeofenceTab();

        TabLayout tabLayout = findViewById(R.id.tabs);
        // These two fields are assigned in the setup methods above, so these calls must come after
        // them. Only the visible list should respond to pull-to-refresh.
        swipeRefreshViewGeofenceSummaries.setEnabled(true);
        swipeRefreshViewGeofenceActivities.setEnabled(false);

        // Tab 0 shows the geofence list and hides the filter bar. Tab 1 shows the activity list,
        // shows the filter bar and always hides the create button.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                geofenceListViewModel.currentlySelectedTabIndex = tab.getPosition();
                switch (tab.getPosition()) {
                    case 0:
                        if (userRepo.getLoggedInUserRole() == UserRole.Driver || userRepo.getLoggedInUserRole() == UserRole.Limited) {
                            newGeofenceButton.setVisibility(View.GONE);
                        } else {
                            newGeofenceButton.setVisibility(View.VISIBLE);
                        }
                        swipeRefreshViewGeofenceSummaries.setEnabled(true);
                        geofenceListRecyclerView.setVisibility(View.VISIBLE);

                        swipeRefreshViewGeofenceActivities.setEnabled(false);
                        geofenceActivityRecyclerView.setVisibility(View.GONE);

                        filterBar.setVisibility(View.GONE);
                        break;
                    case 1:
                        newGeofenceButton.setVisibility(View.GONE);

                        filterBar.setVisibility(View.VISIBLE);
                        swipeRefreshViewGeofenceActivities.setEnabled(true);
                        geofenceActivityRecyclerView.setVisibility(View.VISIBLE);

                        swipeRefreshViewGeofenceSummaries.setEnabled(false);
                        geofenceListRecyclerView.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // For a stored index of 1 this fires onTabSelected and switches the views. If tab 0 is
        // already the selected tab, TabLayout reports a reselect, which is ignored here, so the
        // setup in onCreate must already match tab 0.
        tabLayout.selectTab(tabLayout.getTabAt(geofenceListViewModel.currentlySelectedTabIndex));
    }

    /**
     * Shared failure callback for every fetch. It returns null to satisfy the Kotlin
     * Function0<Unit> signature that the view models expect.
     */
    Unit failedFetch() {
        Toast.makeText(this, "Failed fetch", Toast.LENGTH_SHORT).show();
        return null;
    }

    private void setupActivityTab() {
        geofenceActivityViewModel = ViewModelProviders.of(this).get(GeofenceActivitiesViewModel.class);

        geofenceActivityRecyclerView = findViewById(R.id.geofence_visits_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        geofenceActivityRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        geofenceActivityRecyclerView.addItemDecoration(dividerItemDecoration);

        // Each time the listener asks for more, it hands over its own callback, so the view
        // model's result sets whether it may ask again.
        activitiesEndlessScrollListener = new EndlessScrollListener(linearLayoutManager, 0, doneFetching -> {
            geofenceActivityViewModel.fetchPageOfGeofenceActivitiesWithSelectedFilter(doneFetching::invoke, this::failedFetch);
            return null;
        });
        geofenceActivityRecyclerView.addOnScrollListener(activitiesEndlessScrollListener);

        swipeRefreshViewGeofenceActivities = findViewById(R.id.swipe_refresh_geofence_activities);
        swipeRefreshViewGeofenceActivities.setOnRefreshListener(() -> {
            // The spinner is hidden at once. Progress and failure then show through the adapter's
            // rows and the toast.
            swipeRefreshViewGeofenceActivities.setRefreshing(false);
            geofenceActivityViewModel.refresh(doneFetching -> {
                activitiesEndlessScrollListener.setCanLoadMore(doneFetching);
                return null;
            }, this::failedFetch);
        });

        // Tapping an activity row opens its detail screen under the "geofenceActivity" extra key,
        // which the receiving screen must read. It is started without startForResult, so returning
        // never reloads anything here.
        geofenceActivityViewModel.setAdapter((onSelectedGeofenceActivity) -> {
            Intent intent = new Intent(this, ViewSingleGeofenceActivity.class);
            intent.putExtra("geofenceActivity", onSelectedGeofenceActivity);
            startActivity(intent);
            return null;
        }, true, onRetrySelectedView -> {
            geofenceActivityViewModel.fetchPageOfGeofenceActivitiesWithSelectedFilter(doneFetching -> {
                activitiesEndlessScrollListener.setCanLoadMore(doneFetching);
                return null;
            }, this::failedFetch);
        });

        // getAdapter is read only after setAdapter, so the RecyclerView gets the adapter just
        // created.
        geofenceActivityRecyclerView.setAdapter(geofenceActivityViewModel.getAdapter());
    }

    private void setupGeofenceTab() {
        geofenceListRecyclerView = findViewById(R.id.geofence_list_recycler_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        geofenceListRecyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.divider));
        geofenceListRecyclerView.addItemDecoration(dividerItemDecoration);

        // Asks the geofence view model for its next page. The page counter it keeps decides which
        // page that is.
        geofenceEndlessScrollListener = new EndlessScrollListener(linearLayoutManager, 0, doneFetching -> {
            geofenceListViewModel.fetchPageOfGeofenceSummaries(doneFetching::invoke, this::failedFetch);
            return null;
        });
        geofenceListRecyclerView.addOnScrollListener(geofenceEndlessScrollListener);

        swipeRefreshViewGeofenceSummaries = findViewById(R.id.swipe_refresh_geofence_list);
        swipeRefreshViewGeofenceSummaries.setOnRefreshListener(() -> {
            // refresh clears the adapter and restarts at page 0, so stale rows never mix with the
            // new first page.
            swipeRefreshViewGeofenceSummaries.setRefreshing(false);
            geofenceListViewModel.refresh(doneFetching -> {
                geofenceEndlessScrollListener.setCanLoadMore(doneFetching);
                return null;
            }, this::failedFetch);
        });

        // Selecting a geofence opens its definition under the "geofenceSummary" key through
        // startForResult, so that screen can ask for a reload when it returns.
        geofenceListViewModel.setAdapter((onSelectedGeofenceSummary) -> {
            Intent intent = new Intent(this, GeofenceDefinitionActivity.class);
            intent.putExtra("geofenceSummary", onSelectedGeofenceSummary);
            startForResult.launch(intent);
            return null;
        }, onRetrySelectedView -> {
            geofenceListViewModel.fetchPageOfGeofenceSummaries(doneFetching -> {
                geofenceEndlessScrollListener.setCanLoadMore(doneFetching);
                return null;
            }, this::failedFetch);
        });

        geofenceListRecyclerView.setAdapter(geofenceListViewModel.getGeofenceAdapter());
        // Initial load of the first page. Later pages come only from scrolling, retry or refresh.
        geofenceListViewModel.fetchPageOfGeofenceSummaries(doneFetching -> {
            geofenceEndlessScrollListener.setCanLoadMore(doneFetching);
            return null;
        }, this::failedFetch);
    }

    /**
     * Wires the global filter button and three quick-filter buttons (group, date range, tracker)
     * to bottom sheets, and binds their labels and colours to the selected preset.
     */
    private void setupFilter() {
        fragmentManager = getSupportFragmentManager();

        FloatingActionButton globalFilterButton = findViewById(R.id.global_filter_button);
        globalFilterButton.setOnClickListener(view -> {
            GlobalFilterFragment bottomSheetDialogFragment = GlobalFilterFragment.newInstance(GeofencesTabActivity.this);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Adding to android.R.id.content with a back-stack entry lets Back dismiss the sheet.
            ft.add(android.R.id.content, bottomSheetDialogFragment).addToBackStack(null).commit();
        });

        FrameLayout groupQuickFilterBackgroundView = findViewById(R.id.group_quick_filter_background_view);
        TextView groupQuickFilterSelectedNumber = findViewById(R.id.group_quick_filter_selected_number);
        ImageView groupQuickFilterIcon = findViewById(R.id.group_quick_filter_icon);
        FrameLayout groupFilterQuickButton = findViewById(R.id.group_quick_filter_button);
        groupFilterQuickButton.setOnClickListener(groupButton -> {
            GroupFilterListViewFragment bottomSheetDialogFragment = GroupFilterListViewFragment.newInstance();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(android.R.id.content, bottomSheetDialogFragment).addToBackStack(null).commit();
        });
        TextView groupQuickFilterTitle = findViewById(R.id.group_quick_filter_title);

        FrameLayout dateRangeQuickFilterBackgroundView = findViewById(R.id.date_range_quick_filter_background_view);
        FrameLayout dateRangeFilterQuickButton = findViewById(R.id.date_range_quick_filter_button);
        dateRangeFilterQuickButton.setOnClickListener((dateButton) -> {
            DateListViewFragment bottomSheetDialogFragment = DateListViewFragment.newInstance();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(android.R.id.content, bottomSheetDialogFragment).addToBackStack(null).commit();
        });
        ImageView dateRangeQuickFilterIcon = findViewById(R.id.date_range_quick_filter_icon);
        TextView dateQuickFilterSelectedDate = findViewById(R.id.date_quick_filter_selected_date);
        TextView dateRangeQuickFilterTitle = findViewById(R.id.date_range_quick_filter_title);

        FrameLayout trackerQuickFilterBackgroundView = findViewById(R.id.tracker_quick_filter_background_view);
        FrameLayout trackerQuickFilterButton = findViewById(R.id.tracker_quick_filter_button);
        trackerQuickFilterButton.setOnClickListener(trackerButton -> {
            TrackerFilterListViewFragment bottomSheetDialogFragment = TrackerFilterListViewFragment.newInstance();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(android.R.id.content, bottomSheetDialogFragment).addToBackStack(null).commit();
        });
        ImageView trackerQuickFilterIcon = findViewById(R.id.tracker_quick_filter_icon);
        TextView trackerQuickFilterSelectedValue = findViewById(R.id.tracker_quick_filter_selected_value);
        TextView trackerQuickFilterTitle = findViewById(R.id.tracker_quick_filter_title);

        // Runs on every preset change. It updates the three quick-filter labels and styles, then
        // reloads the activity list. A null preset changes nothing.
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(this, filterOptions -> {
            if (filterOptions == null) {
                return;
            }
            Long fromDateInMillis = filterOptions.dateFilter.getStartDateMillis();
            Long toDateInMillis = filterOptions.dateFilter.getEndDateMillis();
            boolean dateFilterIsLast30Days = filterOptions.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days;
            dateQuickFilterSelectedDate.setText(filterOptions.dateFilter.getQuickFilterTitle());

            String groupQuickFilterSelectedNumberValue = filterOptions.groupFilter.getQuickFilterTitle();
            // A title of "All" means the filter narrows nothing, so the button keeps its
            // unhighlighted style.
            boolean groupsFilterIsAll = groupQuickFilterSelectedNumberValue.equals("All");
            groupQuickFilterSelectedNumber.setText(groupQuickFilterSelectedNumberValue);

            String trackerQuickFilterSelectedValueValue = filterOptions.trackerFilter.getQuickFilterTitle();
            boolean trackerFilterIsAll = trackerQuickFilterSelectedValueValue.equals("All");
            trackerQuickFilterSelectedValue.setText(trackerQuickFilterSelectedValueValue);

            colorQuickFilter(groupsFilterIsAll, groupQuickFilterBackgroundView, groupQuickFilterIcon, groupQuickFilterSelectedNumber, groupQuickFilterTitle);
            colorQuickFilter(trackerFilterIsAll, trackerQuickFilterBackgroundView, trackerQuickFilterIcon, trackerQuickFilterSelectedValue, trackerQuickFilterTitle);
            colorQuickFilter(dateFilterIsLast30Days, dateRangeQuickFilterBackgroundView, dateRangeQuickFilterIcon, dateQuickFilterSelectedDate, dateRangeQuickFilterTitle);

            // Highlighted when any of the three filters differs from its default. For example,
            // groups "All", trackers "3" and Last 30 Days gives true because of the tracker
            // filter.
            boolean changeGlobalFilterButtonColor = !groupsFilterIsAll || !trackerFilterIsAll || !dateFilterIsLast30Days;
            globalFilterButton.setSelected(changeGlobalFilterButtonColor);

            // If either date bound is 0, the labels and colours are still updated but no refetch
            // is made.
            if (fromDateInMillis == 0L || toDateInMillis == 0L) {
                return;
            }
            geofenceActivityViewModel.refresh(doneFetching -> {
                activitiesEndlessScrollListener.setCanLoadMore(doneFetching);
                return null;
            }, this::failedFetch);
        });
    }

    /**
     * Shared by all three quick filters. For the date filter the first argument means "is Last 30
     * Days" rather than "is All". The selected background and white foreground mark a filter that
     * narrows results.
     */
    private void colorQuickFilter(Boolean filterIsAll, FrameLayout quickFilterBackgroundView, ImageView quickFilterIcon, TextView quickFilterSelectedNumber, TextView quickFilterTitle) {
        int white = ContextCompat.getColor(this, R.color.white);
        int quickFilterForegroundColor = ContextCompat.getColor(this, R.color.quick_filter_foreground_color);
        quickFilterBackgroundView.setSelected(!filterIsAll);
        if (filterIsAll) {
            quickFilterSelectedNumber.setTextColor(quickFilterForegroundColor);
            quickFilterTitle.setTextColor(quickFilterForegroundColor);
            quickFilterIcon.setColorFilter(quickFilterForegroundColor);
        } else {
            quickFilterSelectedNumber.setTextColor(white);
            quickFilterTitle.setTextColor(white);
            quickFilterIcon.setColorFilter(white);
        }
    }


    /**
     * Opens the bottom sheet for the tapped global-filter row. The transaction is created first,
     * so a filter type with no case is never committed and nothing opens. Sheets given this call
     * back into the selection methods below.
     */
    @Override
    public void onListFragmentInteraction(GlobalFilterRow item) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        switch (item.globalFilter.getFilterType()) {
            case PRESETS:
                PresetListViewFragment presetsBottomSheetFragment = PresetListViewFragment.newInstance(this);
                ft.add(android.R.id.content, presetsBottomSheetFragment).addToBackStack(null).commit();
                break;
            case DATE_RANGE:
                DateListViewFragment dateBottomSheetFragment = DateListViewFragment.newInstance();
                ft.add(android.R.id.content, dateBottomSheetFragment).addToBackStack(null).commit();
                break;
            case TRACKERS:
                TrackerFilterListViewFragment trackerBottomSheetFragment = TrackerFilterListViewFragment.newInstance();
                ft.add(android.R.id.content, trackerBottomSheetFragment).addToBackStack(null).commit();
                break;
            case GROUPS:
                GroupFilterListViewFragment groupsBottomSheetFragment = GroupFilterListViewFragment.newInstance();
                ft.add(android.R.id.content, groupsBottomSheetFragment).addToBackStack(null).commit();
                break;
            case TRACKER_TYPES:
                TrackerTypeFragment trackerTypeBottomSheet = TrackerTypeFragment.newInstance(this);
                ft.add(android.R.id.content, trackerTypeBottomSheet).addToBackStack(null).commit();
                break;
            case TRACKER_STATUS:
                TrackerStatusFragment trackerStatusBottomSheet = TrackerStatusFragment.newInstance(this);
                ft.add(android.R.id.content, trackerStatusBottomSheet).addToBackStack(null).commit();
                break;
            case ALERT_TYPE:
                AlertTypeListViewFragment alertTypeListViewFragment = AlertTypeListViewFragment.newInstance(this);
                ft.add(android.R.id.content, alertTypeListViewFragment).addToBackStack(null).commit();
                break;
        }
    }

    @Override
    public void onPresetItemSelectedListener(GlobalFilterPreset newlySelectedPreset) {
        // Selections are only forwarded here. This class refetches activities only from the
        // observer in setupFilter.
        globalFilterViewModel.selectNewPreset(newlySelectedPreset);
    }

    @Override
    public void onTrackerStatusSelectedListener(ArrayList<String> selectedTrackerStatus) {
        globalFilterViewModel.updateTrackerStatusSelectedOptions(selectedTrackerStatus);
    }

    @Override
    public void onTrackerTypeSelectedListener(ArrayList<String> selectedDeviceTypes) {
        globalFilterViewModel.updateDeviceTypeSelectedOptions(selectedDeviceTypes);
    }

    @Override
    public void onAlertTypeSelectedListener(List<AlertType> selectedAlertTypes) {
        globalFilterViewModel.updateAlertsSelectedOptions(selectedAlertTypes);
    }
}
