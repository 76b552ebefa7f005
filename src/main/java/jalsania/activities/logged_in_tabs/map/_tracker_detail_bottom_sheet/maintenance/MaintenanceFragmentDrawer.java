/*
 * Shows the maintenance reminders for one tracker inside the map tab's bottom sheet drawer,
 * filtered by the currently selected service-type preset. onCreate builds the view models and the
 * adapter and starts a reminder fetch, whose result comes back through onFinished. onViewCreated
 * reads the tracker argument and only then wires the observers, because the filter query reads the
 * tracker's group and driver ids. Each preset change recolours the quick-filter chip and, through
 * switchMap, swaps in a new filtered reminder query whose results feed the adapter. Selecting a
 * reminder opens the drawer for its type, while both back paths return the map to tracker mode
 * before navigating up.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.maintenance;

import jalsania.activities.global_filter.maintenance_service_type_filter.ServiceTypeFilterFragment;
import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.activities.logged_in_tabs.maintenance.MaintenanceAdapter;
import jalsania.activities.logged_in_tabs.maintenance.MaintenanceViewModel;
import jalsania.activities.logged_in_tabs.maintenance.SuccessfulReminderCompletionListener;
import jalsania.activities.logged_in_tabs.map.MapMode;
import jalsania.activities.logged_in_tabs.map.MapStateViewModel;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.maintenance_reminders.MaintenanceReminder;
import jalsania.database.entities.trackers.Tracker;
import jalsania.repositories.MaintenanceFetchCallback;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The fragment is its own fetch callback, adapter selection listener and completion listener, so
 * the view model and adapter call straight back into it.
 */
public class MaintenanceFragmentDrawer extends Fragment implements MaintenanceFetchCallback,
        MaintenanceAdapter.OnMaintenanceTaskSelectedListener,
        SuccessfulReminderCompletionListener
{
    public MaintenanceFragmentDrawer()
    {

    }
    /**
     * Key looked up in this destination's saved state handle; a value equal to true there triggers
     * a refetch of reminders.
     */
    public static final String maintenanceNavArgKey = "MaintenanceDrawerFragment";
    private NavController navController;
    private GlobalFilterViewModel globalFilterViewModel;
    private MapStateViewModel mapStateViewModel;
    private MaintenanceViewModel viewModel;
    private ImageButton backButton;
    private TextView trackerNameTextView;
    private FrameLayout sortFilterBackgroundView;
    private FrameLayout sortFilterButton;
    private ImageView sortFilterIconImageView;
    private TextView sortFilterSelectedValueTextView;
    private TextView sortFilterTitleTextView;
    private RecyclerView maintenanceRecyclerView;
    /**
     * Set from the navigation arguments in onViewCreated and read by the filter query and by
     * onFinished.
     */
    private Tracker tracker;

    public static MaintenanceFragmentDrawer newInstance()
    {
        return new MaintenanceFragmentDrawer();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The filter view model is scoped to this fragment, while the map state view model is
        // scoped to the activity, so the map mode set here is shared with the activity and its
        // other fragments.
        globalFilterViewModel = ViewModelProviders.of(this).get(GlobalFilterViewModel.class);
        mapStateViewModel = ViewModelProviders.of(getActivity()).get(MapStateViewModel.class);

        viewModel = ViewModelProviders.of(this).get(MaintenanceViewModel.class);
        // The adapter is kept on the view model and reports taps back to
        // onMaintenanceTaskSelectedListener.
        viewModel.adapter = new MaintenanceAdapter(getContext(), this);
        // The fetch starts before any view exists; its outcome arrives in onFinished.
        viewModel.fetchMaintenanceReminders(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        View root = inflater.inflate(R.layout.fragment_maintenance_drawer, container, false);
        setBindings(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The tracker must be read before setObservers, which uses its name, group id and driver
        // id.
        tracker = MaintenanceFragmentDrawerArgs.fromBundle(getArguments()).getTracker();
        setObservers();
    }

    private void setBindings(@NonNull View root)
    {
        trackerNameTextView = root.findViewById(R.id.tracker_name);
        sortFilterBackgroundView = root.findViewById(R.id.sort_filter_background_view);
        sortFilterButton = root.findViewById(R.id.sort_filter_button);
        sortFilterIconImageView = root.findViewById(R.id.sort_filter_icon);
        sortFilterSelectedValueTextView = root.findViewById(R.id.sort_filter_selected_value);
        sortFilterTitleTextView = root.findViewById(R.id.sort_filter_title);
        maintenanceRecyclerView = root.findViewById(R.id.maintenance_reminder_recycler_view);
        backButton = root.findViewById(R.id.back_button);
    }

    private void setObservers()
    {
        // Looked up once the view exists and reused by both back handlers and by
        // onMaintenanceTaskSelectedListener.
        navController = NavHostFragment.findNavController(this);

        // Refetch reminders when a child destination reports a completed reminder
        Observer<Object> reminderCompleteObserver = object -> {
            if (object.equals(true)) {
                viewModel.fetchMaintenanceReminders(MaintenanceFragmentDrawer.this);
            }
        };

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        navController.getCurrentBackStackEntry().getSavedStateHandle().getLiveData(maintenanceNavArgKey)
                .observe(getViewLifecycleOwner(), reminderCompleteObserver);

        if (tracker != null) {
            trackerNameTextView.setText(tracker.getTrackerName());
        }

        // The back button and the system back callback both switch the map state to TRACKERS
        // before navigating up, so the map leaves maintenance mode whichever way the user exits.
        backButton.setOnClickListener(v -> {
            mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
            navController.navigateUp();
        });

        OnBackPressedCallback callback = new OnBackPressedCallback(true)
        {
            @Override
            public void handleOnBackPressed()
            {
                mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
                navController.navigateUp();
            }
        };
        // Registering with the view lifecycle owner removes the callback when the view is
        // destroyed, so it stops intercepting back presses once this drawer is gone.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        sortFilterButton.setOnClickListener(v -> {
            ServiceTypeFilterFragment fragment = ServiceTypeFilterFragment.newInstance();
            FragmentTransaction transaction =
                    requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // The filter screen is added over the whole activity content rather than through the
            // nav controller, and it goes on the fragment back stack so that back removes it.
            transaction.add(android.R.id.content, fragment)
                    .addToBackStack(null)
                    .commit();
        });

        maintenanceRecyclerView.setAdapter(viewModel.adapter);
        maintenanceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        // requireNonNull fails at once if the divider colour resource cannot be loaded as a
        // drawable.
        itemDecoration.setDrawable(Objects.requireNonNull(
                ResourcesCompat.getDrawable(getResources(), R.color.divider, null)));
        maintenanceRecyclerView.addItemDecoration(itemDecoration);

        Observer<GlobalFilterPreset> filterObserver = preset -> {
            if (preset != null) {
                String quickFilterTitle = preset.serviceTypeFilter.getQuickFilterTitle();
                // Only the exact title "All" counts as unfiltered; any other title shows the chip
                // in its selected style.
                boolean allSelected = quickFilterTitle.equals("All");
                sortFilterSelectedValueTextView.setText(quickFilterTitle);
                colorQuickFilter(allSelected, sortFilterBackgroundView,
                        sortFilterIconImageView, sortFilterSelectedValueTextView,
                        sortFilterTitleTextView);
            }
        };
        globalFilterViewModel.getCurrentlySelectedPresetFilter()
                .observe(getViewLifecycleOwner(), filterObserver);

        LiveData<List<MaintenanceReminder>> filteredReminders =
                Transformations.switchMap(globalFilterViewModel.getCurrentlySelectedPresetFilter(), filter -> {
                    if (filter == null) return null;
                    // The group and driver lists each hold only this tracker's id, which narrows
                    // the multi-id query to this tracker.
                    List<Long> groupIds = new ArrayList<>();
                    groupIds.add(tracker.getGroupId());

                    List<Long> driverIds = new ArrayList<>();
                    driverIds.add(tracker.getDriverId());

                    return viewModel.getFilteredMaintenanceReminders(groupIds, driverIds,
                            filter.serviceTypeFilter.getSelectedServiceTypeOptionIds());
                });

        Observer<List<MaintenanceReminder>> reminderObserver = reminders -> viewModel.adapter.update(reminders);
        filteredReminders.observe(getViewLifecycleOwner(), reminderObserver);
    }

    /**
     * Background selection is the inverse of allSelected, and text and icon take the foreground
     * colour when unfiltered and white when filtered; for example, the title "All" gives an
     * unselected background with foreground-coloured content.
     */
    private void colorQuickFilter(Boolean allSelected, FrameLayout sortFilterBackgroundView,
            ImageView sortFilterIconImageView, TextView sortFilterSelectedValueTextView,
            TextView sortFilterTitleTextView)
    {
        int white = ContextCompat.getColor(getContext(), R.color.white);
        int foregroundColor = ContextCompat.getColor(getContext(), R.color.quick_filter_foreground_color);
        sortFilterBackgroundView.setSelected(!allSelected);

        if (allSelected) {
            sortFilterSelectedValueTextView.setTextColor(foregroundColor);
            sortFilterTitleTextView.setTextColor(foregroundColor);
            sortFilterIconImageView.setColorFilter(foregroundColor);
        } else {
            sortFilterSelectedValueTextView.setTextColor(white);
            sortFilterTitleTextView.setTextColor(white);
            sortFilterIconImageView.setColorFilter(white);
        }
    }

    @Override
    public void onFinished(List<MaintenanceReminder> insertedReminders)
    {
        // A null list shows nothing; otherwise the toast appears only when no returned reminder
        // shares the tracker's driver id, e.g. reminders for drivers 4 and 9 with a tracker for
        // driver 7 show it.
        if (insertedReminders != null) {
            boolean isReminderForTracker = false;
            for (MaintenanceReminder reminder : insertedReminders) {
                if (reminder.getDriverId().equals(tracker.getDriverId())) {
                    isReminderForTracker = true;
                    break;
                }
            }
            if (!isReminderForTracker) {
                Toast.makeText(getActivity(), "No maintenance reminders for this tracker",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onSuccessfulReminderCompletion()
    {

    }

    @Override
    public void onMaintenanceTaskSelectedListener(MaintenanceReminder maintenanceReminder)
    {
        // Each reminder type opens its own detail drawer with the reminder as its argument; an
        // unmatched type navigates nowhere, but the sheet is still expanded below.
        switch (maintenanceReminder.getType()) {
            case MILEAGE_BASED:
                navController.navigate(MaintenanceFragmentDrawerDirections.actionMaintenanceFragmentDrawerToMileageReminderDrawerFragment(maintenanceReminder));
                break;
            case TIME_BASED:
                navController.navigate(MaintenanceFragmentDrawerDirections.actionMaintenanceFragmentDrawerToTimeBasedReminderDrawerFragment(maintenanceReminder));
                break;
            case ENGINE_HOURS_BASED:
                navController.navigate(MaintenanceFragmentDrawerDirections.actionMaintenanceFragmentDrawerToEngineHoursReminderDrawerFragment(maintenanceReminder));
                break;
            case USAGE_HOURS_BASED:
                navController.navigate(MaintenanceFragmentDrawerDirections.actionMaintenanceFragmentDrawerToUsageHoursReminderDrawerFragment(maintenanceReminder));
                break;
            default:
                break;
        }

        // Expands the activity's host bottom sheet after navigating; this is skipped when the
        // fragment has no activity.
        MapTabActivity activity = (MapTabActivity) getActivity();
        if (activity != null) {
            activity.hostDrawerBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
