/*
 * Lists one tracker's geofence visits by day, driven by the global date filter. onCreate reads the
 * tracker name and driver id from the intent into the view model and builds the sections adapter.
 * It then chains the view model's geofenceActivities off the selected preset filter with
 * switchMap, so each filter value starts a new repository query for that date range and driver,
 * and the results go to the adapter for grouping. The date button overlays a date list fragment
 * whose choice goes back to the global filter view model. Tapping a visit opens a detail screen
 * that carries the visit in its intent.
 */
package jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity;

import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment;
import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.view_single_geofence_activity.ViewSingleGeofenceActivity;
import jalsania.database.entities.geofences.GeofenceActivity;
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions;
import jalsania.webservice._old_services.util.TimeUtil;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Activity to show a list of geofence visits for the specified tracker.  The last 30 days are used
 * when no quick filter is selected.
 * Selecting a geofence visit launches a new activity showing all of the details for that visit
 */
public class TrackerGeofenceVisitsActivity extends AppCompatActivity implements GeofenceActivitySelected, DateListViewFragment.OnDateListViewItemSelectedListener {

    private TrackerGeofenceVisitsViewModel viewModel;
    private GlobalFilterViewModel globalFilterViewModel;

    private FrameLayout dateRangeFilterButton;
    private TextView dateRangeFilterTitleTextView;
    private TextView dateRangeFilterSelectedValueTextView;

    private FrameLayout dateRangeFilterBackgroundView;
    private ImageView dateRangeIconImageView;


    /**
     * Must run after setContentView, because findViewById searches the inflated layout.
     */
    private void setBindings() {

        dateRangeFilterBackgroundView = (FrameLayout) findViewById(R.id.date_range_quick_filter_background_view);
        dateRangeFilterButton = (FrameLayout) findViewById(R.id.date_range_quick_filter_button);
        dateRangeIconImageView = (ImageView) findViewById(R.id.date_range_quick_filter_icon);
        dateRangeFilterSelectedValueTextView = (TextView) findViewById(R.id.date_quick_filter_selected_date);
        dateRangeFilterTitleTextView = (TextView) findViewById(R.id.date_range_quick_filter_title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tracker_geofence_visits);
        setBindings();

        // Both view models are scoped to this activity.
        viewModel = ViewModelProviders.of(this).get(TrackerGeofenceVisitsViewModel.class);
        globalFilterViewModel = ViewModelProviders.of(this).get(GlobalFilterViewModel.class);

        //Get the driver id and tracker name from the intent
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                String name = extras.getString("trackerName");
                // Bundle.getLong returns 0 when the key is missing, so an absent id becomes 0L,
                // never null.
                Long driverId = extras.getLong("driverId");
                viewModel.setDriverId(driverId);
                viewModel.setTrackerName(name);
            }
        } catch (Exception e) {
            // finish only schedules closing, so the rest of onCreate still runs after a failure
            // here.
            finish();
        }

        dateRangeFilterButton.setOnClickListener((dateButton) -> {

            DateListViewFragment fragment = DateListViewFragment.newInstance(this);

            FragmentManager ft = getSupportFragmentManager();
            FragmentTransaction transaction = ft.beginTransaction();

            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // The fragment is placed over the whole content view and added to the back stack, so
            // Back removes it and shows the list again.
            transaction.add(android.R.id.content, fragment)
                    .addToBackStack(null)
                    .commit();

        });

        /*
         * Setup the recycler view for the geofence visits list
         */
        RecyclerView view = findViewById(R.id.geofence_visits_recycler_view);

        // The activity serves as both the context and the visit-selection listener for the
        // adapter.
        viewModel.geofenceAdapter = new TrackerGeofenceVisitDaySectionsAdapter(this.getApplication(), this, this);
        view.setAdapter(viewModel.geofenceAdapter);
        view.setLayoutManager(new LinearLayoutManager(this));

        //Add divider
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull makes start-up fail at once if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(Objects.requireNonNull(ResourcesCompat.getDrawable(getResources(), R.color.divider, null)));
        view.addItemDecoration(itemDecoration);


        //Query the geofence activities depending on the quick filter selected
        ProgressBar progressBar = findViewById(R.id.progress_bar);
        // Shown before the first query. Only the adapter hides it, once grouping is done.
        progressBar.setVisibility(View.VISIBLE);

        viewModel.geofenceActivities = Transformations.switchMap(globalFilterViewModel.getCurrentlySelectedPresetFilter(), filter -> {
            // These defaults, the 30-day start from TimeUtil through the end of today, are used
            // only while no preset filter is selected, that is, when filter is null.
            Long startDateMillis = TimeUtil.getStartDate(30).getTime();
            Long endDateMillis = TimeUtil.getTodayEndDate().getTime();

            if(filter != null) {
                startDateMillis = filter.dateFilter.getStartDateMillis();
                endDateMillis = filter.dateFilter.getEndDateMillis();

                // True only for the Last_30_Days option, which colorQuickFilter draws with the
                // plain, unhighlighted look.
                Boolean is30DateRangeSelected = filter.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days;
                dateRangeFilterSelectedValueTextView.setText(filter.dateFilter.getQuickFilterTitle());
                colorQuickFilter(is30DateRangeSelected, dateRangeFilterBackgroundView,dateRangeIconImageView, dateRangeFilterSelectedValueTextView, dateRangeFilterTitleTextView);
            }

            // If either bound is 0, an empty MutableLiveData with no value is returned. The
            // observer then never fires, so the list stays as it was and the progress bar stays
            // visible.
            if (startDateMillis != 0 && endDateMillis!= 0)
                return viewModel.getFilteredGeofenceActivities(startDateMillis, endDateMillis, new ArrayList<>(Collections.singletonList(viewModel.getDriverId())));
            else
                return new MutableLiveData<>();
        });

        // Each emitted list, including one from a new filter, is grouped again and replaces the
        // shown sections.
        viewModel.geofenceActivities.observe(this, geofenceActivities -> {
            if (geofenceActivities != null)
                viewModel.geofenceAdapter.setGeofenceActivities(geofenceActivities, progressBar );
        });


        MaterialToolbar toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        TextView toolbarTitleTextView = (TextView) findViewById(R.id.toolbar_title);
        // The toolbar's navigation icon closes this screen.
        toolbar.setNavigationOnClickListener((view1) -> finish());

        //Change the title to show the current tracker selected
        viewModel.getTrackerName().observe(this, trackerName -> {
            if (trackerName != null)
                toolbarTitleTextView.setText(trackerName);
        });

    }


    /**
     * Highlights the quick filter button when a range other than 30 days is chosen. For example,
     * with is30DateRangeSelected false, the background is set selected and the text and icon turn
     * white. With true, the background is not selected and all three use the quick-filter
     * foreground color.
     */
    private void colorQuickFilter(Boolean is30DateRangeSelected, FrameLayout buttonBackgroundView,
                                  ImageView filterIcon, TextView selectedValueTextView,
                                  TextView filterTitleView) {

        int white = ContextCompat.getColor(this, R.color.white);
        int foregroundColor = ContextCompat.getColor(this, R.color.quick_filter_foreground_color);

        buttonBackgroundView.setSelected(!is30DateRangeSelected);

        if (is30DateRangeSelected) {
            selectedValueTextView.setTextColor(foregroundColor);
            filterTitleView.setTextColor(foregroundColor);
            filterIcon.setColorFilter(foregroundColor);

        } else {
            selectedValueTextView.setTextColor(white);
            filterTitleView.setTextColor(white);
            filterIcon.setColorFilter(white);
        }
    }

    @Override
    public void onGeofenceActivitySelected(GeofenceActivity geofenceActivity) {

        Intent intent = new Intent(this, ViewSingleGeofenceActivity.class);
        intent.putExtra("geofenceActivity", geofenceActivity );
        startActivity(intent);
    }


    @Override
    public void onDateListViewItemSelectedListener(DateFilterOptions.DATE_RANGE_OPTION newlySelectedDateOption) {

        // The choice goes to the global filter view model, whose selected preset feeds the
        // switchMap set up in onCreate.
        globalFilterViewModel.updateDateSelected(newlySelectedDateOption);
    }
}
