/*
 * Holds typed references to the views with required ids in the single_tracker_all_alerts_layout
 * resource, so callers use fields instead of repeated lookups. Either inflate overload builds the
 * view tree and hands its root to bind, which looks up each id in a fixed order and stops at the
 * first one that is absent. bind can also be called on a tree inflated elsewhere. The private
 * constructor assigns every field once, so any binding that exists has all views non-null. The
 * root must be a ConstraintLayout, and it is stored both as the root and as container.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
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

public final class SingleTrackerAllAlertsLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind passes the same object here and as container, so both fields
   * refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout alertQuickFilterBackgroundView;

  @NonNull
  public final FrameLayout alertQuickFilterButton;

  @NonNull
  public final ImageView alertQuickFilterIcon;

  @NonNull
  public final TextView alertQuickFilterSelectedValue;

  @NonNull
  public final TextView alertQuickFilterTitle;

  @NonNull
  public final RecyclerView alertsRecyclerView;

  @NonNull
  public final AppBarLayout alertsToolbar;

  /**
   * Not found by id: bind casts the root itself, so this is always the object getRoot returns.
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
  public final HorizontalScrollView filterLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshAlerts;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; the root
   * arrives twice, as rootView and as container.
   */
  private SingleTrackerAllAlertsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout alertQuickFilterBackgroundView,
      @NonNull FrameLayout alertQuickFilterButton, @NonNull ImageView alertQuickFilterIcon,
      @NonNull TextView alertQuickFilterSelectedValue, @NonNull TextView alertQuickFilterTitle,
      @NonNull RecyclerView alertsRecyclerView, @NonNull AppBarLayout alertsToolbar,
      @NonNull ConstraintLayout container, @NonNull TextView dateQuickFilterSelectedDate,
      @NonNull FrameLayout dateRangeQuickFilterBackgroundView,
      @NonNull FrameLayout dateRangeQuickFilterButton, @NonNull ImageView dateRangeQuickFilterIcon,
      @NonNull TextView dateRangeQuickFilterTitle, @NonNull HorizontalScrollView filterLayout,
      @NonNull SwipeRefreshLayout swipeRefreshAlerts, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.alertQuickFilterBackgroundView = alertQuickFilterBackgroundView;
    this.alertQuickFilterButton = alertQuickFilterButton;
    this.alertQuickFilterIcon = alertQuickFilterIcon;
    this.alertQuickFilterSelectedValue = alertQuickFilterSelectedValue;
    this.alertQuickFilterTitle = alertQuickFilterTitle;
    this.alertsRecyclerView = alertsRecyclerView;
    this.alertsToolbar = alertsToolbar;
    this.container = container;
    this.dateQuickFilterSelectedDate = dateQuickFilterSelectedDate;
    this.dateRangeQuickFilterBackgroundView = dateRangeQuickFilterBackgroundView;
    this.dateRangeQuickFilterButton = dateRangeQuickFilterButton;
    this.dateRangeQuickFilterIcon = dateRangeQuickFilterIcon;
    this.dateRangeQuickFilterTitle = dateRangeQuickFilterTitle;
    this.filterLayout = filterLayout;
    this.swipeRefreshAlerts = swipeRefreshAlerts;
    this.toolbar = toolbar;
  }

  /**
   * The top view the host puts on screen; after the three-argument inflate with attachToParent
   * true it is already a child of parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no parent layout params and stays detached, so the caller must
   * add getRoot to a hierarchy itself.
   */
  @NonNull
  public static SingleTrackerAllAlertsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleTrackerAllAlertsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving attachment to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.single_tracker_all_alerts_layout, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    // bind runs after attachment, so a missing id throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any inflated tree whose root is a ConstraintLayout; each lookup searches the root and
   * its descendants. Example: if alerts_recycler_view is absent, the first five lookups pass, id
   * is left at that resource's id, the block is exited, and the exception names that resource.
   */
  @NonNull
  public static SingleTrackerAllAlertsLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource id below.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // failed; the return inside the block is the only successful exit.
    missingId: {
      id = R.id.alert_quick_filter_background_view;
      FrameLayout alertQuickFilterBackgroundView = rootView.findViewById(id);
      if (alertQuickFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.alert_quick_filter_button;
      FrameLayout alertQuickFilterButton = rootView.findViewById(id);
      if (alertQuickFilterButton == null) {
        break missingId;
      }

      id = R.id.alert_quick_filter_icon;
      ImageView alertQuickFilterIcon = rootView.findViewById(id);
      if (alertQuickFilterIcon == null) {
        break missingId;
      }

      id = R.id.alert_quick_filter_selected_value;
      TextView alertQuickFilterSelectedValue = rootView.findViewById(id);
      if (alertQuickFilterSelectedValue == null) {
        break missingId;
      }

      id = R.id.alert_quick_filter_title;
      TextView alertQuickFilterTitle = rootView.findViewById(id);
      if (alertQuickFilterTitle == null) {
        break missingId;
      }

      id = R.id.alerts_recycler_view;
      RecyclerView alertsRecyclerView = rootView.findViewById(id);
      if (alertsRecyclerView == null) {
        break missingId;
      }

      id = R.id.alerts_toolbar;
      AppBarLayout alertsToolbar = rootView.findViewById(id);
      if (alertsToolbar == null) {
        break missingId;
      }

      // The root becomes container without a lookup; the cast throws ClassCastException if the top
      // element is not a ConstraintLayout, and only after the seven lookups above have passed.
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

      id = R.id.filter_layout;
      HorizontalScrollView filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_alerts;
      SwipeRefreshLayout swipeRefreshAlerts = rootView.findViewById(id);
      if (swipeRefreshAlerts == null) {
        break missingId;
      }

      // Found separately from alertsToolbar, which has a different id and is an AppBarLayout.
      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new SingleTrackerAllAlertsLayoutBinding((ConstraintLayout) rootView,
          alertQuickFilterBackgroundView, alertQuickFilterButton, alertQuickFilterIcon,
          alertQuickFilterSelectedValue, alertQuickFilterTitle, alertsRecyclerView, alertsToolbar,
          container, dateQuickFilterSelectedDate, dateRangeQuickFilterBackgroundView,
          dateRangeQuickFilterButton, dateRangeQuickFilterIcon, dateRangeQuickFilterTitle,
          filterLayout, swipeRefreshAlerts, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
