/*
 * Binds the trip_report_fragment layout: a toolbar with a back control and title, a row of
 * date-range quick filters, a map with a loading indicator, a floating filter button, and a drawer
 * with a RecyclerView of trips. The inflate overloads create the tree and pass it to bind. bind
 * looks up all fifteen children by id and only then calls the private constructor, throwing with
 * the id's name if any child is missing. The root must be a ConstraintLayout.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Exposes the fragment's views as final fields through the ViewBinding interface; getRoot returns
 * the top view.
 */
public final class TripReportFragmentBinding implements ViewBinding {
  /**
   * Private field; callers get the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a ConstraintLayout, not a Button, so it is a container view that callers treat as the
   * back control.
   */
  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backCarret;

  @NonNull
  public final TextView dateQuickFilterSelectedDate;

  @NonNull
  public final FrameLayout dateRangeQuickFilterBackgroundView;

  @NonNull
  public final FrameLayout dateRangeQuickFilterButton;

  @NonNull
  public final ImageView dateRangeQuickFilterIcon;

  @NonNull
  public final TextView dateRangeQuickFilterTitle;

  @NonNull
  public final HorizontalScrollView filterLayout;

  @NonNull
  public final FloatingActionButton globalFilterButton;

  /**
   * The Google Play services MapView class, bound like any other child; this binding only looks it
   * up.
   */
  @NonNull
  public final MapView googleMapView;

  @NonNull
  public final ProgressBar loadingMapIndicator;

  /**
   * The androidx AppCompat Toolbar, not the platform android.widget.Toolbar, so the layout must
   * declare the AppCompat class for the lookup's assignment to succeed.
   */
  @NonNull
  public final Toolbar reportsToolBar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView tripReportListview;

  @NonNull
  public final ConstraintLayout tripsDrawer;

  /**
   * Only bind calls this, after every argument has been checked for null; the constructor itself
   * checks nothing.
   */
  private TripReportFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backCarret,
      @NonNull TextView dateQuickFilterSelectedDate,
      @NonNull FrameLayout dateRangeQuickFilterBackgroundView,
      @NonNull FrameLayout dateRangeQuickFilterButton, @NonNull ImageView dateRangeQuickFilterIcon,
      @NonNull TextView dateRangeQuickFilterTitle, @NonNull HorizontalScrollView filterLayout,
      @NonNull FloatingActionButton globalFilterButton, @NonNull MapView googleMapView,
      @NonNull ProgressBar loadingMapIndicator, @NonNull Toolbar reportsToolBar,
      @NonNull TextView toolbarTitle, @NonNull RecyclerView tripReportListview,
      @NonNull ConstraintLayout tripsDrawer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backCarret = backCarret;
    this.dateQuickFilterSelectedDate = dateQuickFilterSelectedDate;
    this.dateRangeQuickFilterBackgroundView = dateRangeQuickFilterBackgroundView;
    this.dateRangeQuickFilterButton = dateRangeQuickFilterButton;
    this.dateRangeQuickFilterIcon = dateRangeQuickFilterIcon;
    this.dateRangeQuickFilterTitle = dateRangeQuickFilterTitle;
    this.filterLayout = filterLayout;
    this.globalFilterButton = globalFilterButton;
    this.googleMapView = googleMapView;
    this.loadingMapIndicator = loadingMapIndicator;
    this.reportsToolBar = reportsToolBar;
    this.toolbarTitle = toolbarTitle;
    this.tripReportListview = tripReportListview;
    this.tripsDrawer = tripsDrawer;
  }

  /**
   * Returns the same root view passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root is not attached and gets no container layout params; the
   * caller adds getRoot() to a parent itself.
   */
  @NonNull
  public static TripReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, since the attach flag passed is always false;
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.trip_report_fragment, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripReportFragmentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    // Lookups search the whole subtree under rootView, in the same order as the constructor's
    // parameters. When several ids are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.back_button;
      ConstraintLayout backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_carret;
      ImageView backCarret = rootView.findViewById(id);
      if (backCarret == null) {
        break missingId;
      }

      id = R.id.date_quick_filter_selected_date;
      TextView dateQuickFilterSelectedDate = rootView.findViewById(id);
      if (dateQuickFilterSelectedDate == null) {
        break missingId;
      }

      id = R.id.date_range_quick_filter_background_view;
      FrameLayout dateRangeQuickFilterBackgroundView = rootView.findViewById(id);
      if (dateRangeQuickFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.date_range_quick_filter_button;
      FrameLayout dateRangeQuickFilterButton = rootView.findViewById(id);
      if (dateRangeQuickFilterButton == null) {
        break missingId;
      }

      id = R.id.date_range_quick_filter_icon;
      ImageView dateRangeQuickFilterIcon = rootView.findViewById(id);
      if (dateRangeQuickFilterIcon == null) {
        break missingId;
      }

      id = R.id.date_range_quick_filter_title;
      TextView dateRangeQuickFilterTitle = rootView.findViewById(id);
      if (dateRangeQuickFilterTitle == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      HorizontalScrollView filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.global_filter_button;
      FloatingActionButton globalFilterButton = rootView.findViewById(id);
      if (globalFilterButton == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it; the resource id name must match
      // the layout exactly as written.
      id = R.id.googleMapView;
      MapView googleMapView = rootView.findViewById(id);
      if (googleMapView == null) {
        break missingId;
      }

      id = R.id.loading_map_indicator;
      ProgressBar loadingMapIndicator = rootView.findViewById(id);
      if (loadingMapIndicator == null) {
        break missingId;
      }

      id = R.id.reports_tool_bar;
      Toolbar reportsToolBar = rootView.findViewById(id);
      if (reportsToolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.trip_report_listview;
      RecyclerView tripReportListview = rootView.findViewById(id);
      if (tripReportListview == null) {
        break missingId;
      }

      id = R.id.trips_drawer;
      ConstraintLayout tripsDrawer = rootView.findViewById(id);
      if (tripsDrawer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the fragment layout's top
      // view is another type, and only after all fifteen lookups succeeded.
      return new TripReportFragmentBinding((ConstraintLayout) rootView, backButton, backCarret,
          dateQuickFilterSelectedDate, dateRangeQuickFilterBackgroundView, dateRangeQuickFilterButton,
          dateRangeQuickFilterIcon, dateRangeQuickFilterTitle, filterLayout, globalFilterButton,
          googleMapView, loadingMapIndicator, reportsToolBar, toolbarTitle, tripReportListview,
          tripsDrawer);
    }
    // id holds the id whose lookup failed. A missing trips_drawer, for example, becomes "Missing
    // required view with ID: <package>:id/trips_drawer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
