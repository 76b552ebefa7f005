/*
 * Gives typed, non-null access to the views of one inflated layout whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and hand the root to bind, which can
 * also be called directly on an existing root. bind casts the root first, then looks up eleven
 * children by id in a fixed order. It stops at the first missing one and reports it by resource
 * name in a NullPointerException. Instances only hold final view references, assigned once by the
 * private constructor.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityTrackerGeofenceVisitsBinding implements ViewBinding {

  /**
   * Returned by getRoot and filled from the same object as container, since bind uses the root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child lookup: bind stores the cast root here, so it always equals getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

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
  public final RecyclerView geofenceVisitsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshGeofenceVisits;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarSection;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so every instance comes from bind and every argument has already been checked for
   * null there.
   */
  private ActivityTrackerGeofenceVisitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView dateQuickFilterSelectedDate,
      @NonNull FrameLayout dateRangeQuickFilterBackgroundView,
      @NonNull FrameLayout dateRangeQuickFilterButton, @NonNull ImageView dateRangeQuickFilterIcon,
      @NonNull TextView dateRangeQuickFilterTitle,
      @NonNull RecyclerView geofenceVisitsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshGeofenceVisits, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout toolbarSection, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.container = container;
    this.dateQuickFilterSelectedDate = dateQuickFilterSelectedDate;
    this.dateRangeQuickFilterBackgroundView = dateRangeQuickFilterBackgroundView;
    this.dateRangeQuickFilterButton = dateRangeQuickFilterButton;
    this.dateRangeQuickFilterIcon = dateRangeQuickFilterIcon;
    this.dateRangeQuickFilterTitle = dateRangeQuickFilterTitle;
    this.geofenceVisitsRecyclerView = geofenceVisitsRecyclerView;
    this.progressBar = progressBar;
    this.swipeRefreshGeofenceVisits = swipeRefreshGeofenceVisits;
    this.toolbar = toolbar;
    this.toolbarSection = toolbarSection;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackerGeofenceVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no container layout params and stays detached until the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackerGeofenceVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; the parent only shapes
    // its layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.activity_tracker_geofence_visits, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackerGeofenceVisitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Any break leaves the block with id set to the failed lookup, skipping construction and
    // landing on the throw below.
    missingId: {
      // The root is cast before any lookup, so a non-ConstraintLayout root fails with
      // ClassCastException even if every child id is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.geofence_visits_recycler_view;
      RecyclerView geofenceVisitsRecyclerView = rootView.findViewById(id);
      if (geofenceVisitsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Example: with all lookups through progress_bar succeeding and
      // swipe_refresh_geofence_visits missing, id still holds that resource at the break, so the
      // message names swipe_refresh_geofence_visits and the toolbar ids are not checked.
      id = R.id.swipe_refresh_geofence_visits;
      SwipeRefreshLayout swipeRefreshGeofenceVisits = rootView.findViewById(id);
      if (swipeRefreshGeofenceVisits == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_section;
      AppBarLayout toolbarSection = rootView.findViewById(id);
      if (toolbarSection == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; repeating the root cast is harmless
      // because it already passed above.
      return new ActivityTrackerGeofenceVisitsBinding((ConstraintLayout) rootView, container,
          dateQuickFilterSelectedDate, dateRangeQuickFilterBackgroundView,
          dateRangeQuickFilterButton, dateRangeQuickFilterIcon, dateRangeQuickFilterTitle,
          geofenceVisitsRecyclerView, progressBar, swipeRefreshGeofenceVisits, toolbar,
          toolbarSection, toolbarTitle);
    }
    // Only a break reaches this point, so id always names a view that was not found, formatted by
    // getResourceName as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
