/*
 * Gives typed, non-null handles to the views of the activity_alerts_tab resource, whose root must
 * be a ConstraintLayout. The inflate overloads build the tree and pass its root to bind. bind
 * finds 32 children by id in field order, takes the root itself as container, and hands these 33
 * views plus the root to the private constructor. Most fields come in five-view groups for the
 * alert, date range, driver, group and tracker quick filters. The rest are the list, refresh,
 * toolbar, filter strip, floating filter button and bottom navigation views. A single missing
 * child ends bind with a NullPointerException that names its id.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityAlertsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each quick-filter group has a background view, a button, an icon, a title and one value text.
   * bind looks up every one of them from the root independently, so it does not check how they
   * nest.
   */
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

  /**
   * Typed as AppBarLayout despite its name; the MaterialToolbar is held separately in toolbar,
   * looked up from R.id.toolbar.
   */
  @NonNull
  public final AppBarLayout alertsToolbar;

  /**
   * Not found by id: bind casts the root into it, so container and getRoot refer to one and the
   * same object.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The value text of the date range group; its id, R.id.date_quick_filter_selected_date, lacks
   * the range word that the other four views of the group carry, so renames must keep both
   * spellings in step.
   */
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
  public final FrameLayout driverQuickFilterBackgroundView;

  @NonNull
  public final FrameLayout driverQuickFilterButton;

  @NonNull
  public final ImageView driverQuickFilterIcon;

  @NonNull
  public final TextView driverQuickFilterSelectedValue;

  @NonNull
  public final TextView driverQuickFilterTitle;

  @NonNull
  public final HorizontalScrollView filterLayout;

  @NonNull
  public final FloatingActionButton globalFilterButton;

  @NonNull
  public final FrameLayout groupQuickFilterBackgroundView;

  @NonNull
  public final FrameLayout groupQuickFilterButton;

  @NonNull
  public final ImageView groupQuickFilterIcon;

  /**
   * Named and looked up as a selected number, where every other quick-filter group uses a selected
   * value.
   */
  @NonNull
  public final TextView groupQuickFilterSelectedNumber;

  @NonNull
  public final TextView groupQuickFilterTitle;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshAlerts;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final FrameLayout trackerQuickFilterBackgroundView;

  @NonNull
  public final FrameLayout trackerQuickFilterButton;

  @NonNull
  public final ImageView trackerQuickFilterIcon;

  @NonNull
  public final TextView trackerQuickFilterSelectedValue;

  @NonNull
  public final TextView trackerQuickFilterTitle;

  /**
   * Private, so every instance comes from bind. Arguments are positional and many share a type, so
   * swapping two TextView or FrameLayout arguments, here or in the call in bind, would compile yet
   * bind the wrong views.
   */
  private ActivityAlertsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout alertQuickFilterBackgroundView,
      @NonNull FrameLayout alertQuickFilterButton, @NonNull ImageView alertQuickFilterIcon,
      @NonNull TextView alertQuickFilterSelectedValue, @NonNull TextView alertQuickFilterTitle,
      @NonNull RecyclerView alertsRecyclerView, @NonNull AppBarLayout alertsToolbar,
      @NonNull ConstraintLayout container, @NonNull TextView dateQuickFilterSelectedDate,
      @NonNull FrameLayout dateRangeQuickFilterBackgroundView,
      @NonNull FrameLayout dateRangeQuickFilterButton, @NonNull ImageView dateRangeQuickFilterIcon,
      @NonNull TextView dateRangeQuickFilterTitle,
      @NonNull FrameLayout driverQuickFilterBackgroundView,
      @NonNull FrameLayout driverQuickFilterButton, @NonNull ImageView driverQuickFilterIcon,
      @NonNull TextView driverQuickFilterSelectedValue, @NonNull TextView driverQuickFilterTitle,
      @NonNull HorizontalScrollView filterLayout, @NonNull FloatingActionButton globalFilterButton,
      @NonNull FrameLayout groupQuickFilterBackgroundView,
      @NonNull FrameLayout groupQuickFilterButton, @NonNull ImageView groupQuickFilterIcon,
      @NonNull TextView groupQuickFilterSelectedNumber, @NonNull TextView groupQuickFilterTitle,
      @NonNull BottomNavigationView navView, @NonNull SwipeRefreshLayout swipeRefreshAlerts,
      @NonNull MaterialToolbar toolbar, @NonNull FrameLayout trackerQuickFilterBackgroundView,
      @NonNull FrameLayout trackerQuickFilterButton, @NonNull ImageView trackerQuickFilterIcon,
      @NonNull TextView trackerQuickFilterSelectedValue, @NonNull TextView trackerQuickFilterTitle) {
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
    this.driverQuickFilterBackgroundView = driverQuickFilterBackgroundView;
    this.driverQuickFilterButton = driverQuickFilterButton;
    this.driverQuickFilterIcon = driverQuickFilterIcon;
    this.driverQuickFilterSelectedValue = driverQuickFilterSelectedValue;
    this.driverQuickFilterTitle = driverQuickFilterTitle;
    this.filterLayout = filterLayout;
    this.globalFilterButton = globalFilterButton;
    this.groupQuickFilterBackgroundView = groupQuickFilterBackgroundView;
    this.groupQuickFilterButton = groupQuickFilterButton;
    this.groupQuickFilterIcon = groupQuickFilterIcon;
    this.groupQuickFilterSelectedNumber = groupQuickFilterSelectedNumber;
    this.groupQuickFilterTitle = groupQuickFilterTitle;
    this.navView = navView;
    this.swipeRefreshAlerts = swipeRefreshAlerts;
    this.toolbar = toolbar;
    this.trackerQuickFilterBackgroundView = trackerQuickFilterBackgroundView;
    this.trackerQuickFilterButton = trackerQuickFilterButton;
    this.trackerQuickFilterIcon = trackerQuickFilterIcon;
    this.trackerQuickFilterSelectedValue = trackerQuickFilterSelectedValue;
    this.trackerQuickFilterTitle = trackerQuickFilterTitle;
  }

  /**
   * Returns the root stored at construction, never a new view; the ConstraintLayout type narrows
   * the View return type that the ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params are not built for any container, so this
    // overload suits callers who will place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for that parent yet
    // return the inflated root instead of the parent. Adding it by hand afterwards keeps bind
    // working on the layout's own root.
    View root = inflater.inflate(R.layout.activity_alerts_tab, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertsTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its search, so after a break id names the missing view. Success
    // leaves the block only through the return, so the code after the block runs just when a view
    // is missing.
    missingId: {
      id = R.id.alert_quick_filter_background_view;
      // findViewById takes its result type from the variable, so a view with this id but another
      // class throws ClassCastException here rather than breaking out.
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

      // If the layout holds two views with one id, findViewById yields the first it meets, and
      // that is the one bound.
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

      // Requires a ConstraintLayout root; another root type throws ClassCastException at this
      // point, so the ids after this line would not be checked.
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

      id = R.id.driver_quick_filter_background_view;
      FrameLayout driverQuickFilterBackgroundView = rootView.findViewById(id);
      if (driverQuickFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.driver_quick_filter_button;
      FrameLayout driverQuickFilterButton = rootView.findViewById(id);
      if (driverQuickFilterButton == null) {
        break missingId;
      }

      id = R.id.driver_quick_filter_icon;
      ImageView driverQuickFilterIcon = rootView.findViewById(id);
      if (driverQuickFilterIcon == null) {
        break missingId;
      }

      id = R.id.driver_quick_filter_selected_value;
      TextView driverQuickFilterSelectedValue = rootView.findViewById(id);
      if (driverQuickFilterSelectedValue == null) {
        break missingId;
      }

      id = R.id.driver_quick_filter_title;
      TextView driverQuickFilterTitle = rootView.findViewById(id);
      if (driverQuickFilterTitle == null) {
        break missingId;
      }

      // The filter strip is found under its own id; the quick-filter views are still searched from
      // the root, not from inside it.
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

      id = R.id.group_quick_filter_background_view;
      FrameLayout groupQuickFilterBackgroundView = rootView.findViewById(id);
      if (groupQuickFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.group_quick_filter_button;
      FrameLayout groupQuickFilterButton = rootView.findViewById(id);
      if (groupQuickFilterButton == null) {
        break missingId;
      }

      id = R.id.group_quick_filter_icon;
      ImageView groupQuickFilterIcon = rootView.findViewById(id);
      if (groupQuickFilterIcon == null) {
        break missingId;
      }

      id = R.id.group_quick_filter_selected_number;
      TextView groupQuickFilterSelectedNumber = rootView.findViewById(id);
      if (groupQuickFilterSelectedNumber == null) {
        break missingId;
      }

      id = R.id.group_quick_filter_title;
      TextView groupQuickFilterTitle = rootView.findViewById(id);
      if (groupQuickFilterTitle == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_alerts;
      SwipeRefreshLayout swipeRefreshAlerts = rootView.findViewById(id);
      if (swipeRefreshAlerts == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tracker_quick_filter_background_view;
      FrameLayout trackerQuickFilterBackgroundView = rootView.findViewById(id);
      if (trackerQuickFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.tracker_quick_filter_button;
      FrameLayout trackerQuickFilterButton = rootView.findViewById(id);
      if (trackerQuickFilterButton == null) {
        break missingId;
      }

      id = R.id.tracker_quick_filter_icon;
      ImageView trackerQuickFilterIcon = rootView.findViewById(id);
      if (trackerQuickFilterIcon == null) {
        break missingId;
      }

      id = R.id.tracker_quick_filter_selected_value;
      TextView trackerQuickFilterSelectedValue = rootView.findViewById(id);
      if (trackerQuickFilterSelectedValue == null) {
        break missingId;
      }

      id = R.id.tracker_quick_filter_title;
      TextView trackerQuickFilterTitle = rootView.findViewById(id);
      if (trackerQuickFilterTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the constructor's first argument and is also passed as
      // container, so both arguments refer to one view.
      return new ActivityAlertsTabBinding((ConstraintLayout) rootView,
          alertQuickFilterBackgroundView, alertQuickFilterButton, alertQuickFilterIcon,
          alertQuickFilterSelectedValue, alertQuickFilterTitle, alertsRecyclerView, alertsToolbar,
          container, dateQuickFilterSelectedDate, dateRangeQuickFilterBackgroundView,
          dateRangeQuickFilterButton, dateRangeQuickFilterIcon, dateRangeQuickFilterTitle,
          driverQuickFilterBackgroundView, driverQuickFilterButton, driverQuickFilterIcon,
          driverQuickFilterSelectedValue, driverQuickFilterTitle, filterLayout, globalFilterButton,
          groupQuickFilterBackgroundView, groupQuickFilterButton, groupQuickFilterIcon,
          groupQuickFilterSelectedNumber, groupQuickFilterTitle, navView, swipeRefreshAlerts,
          toolbar, trackerQuickFilterBackgroundView, trackerQuickFilterButton, trackerQuickFilterIcon,
          trackerQuickFilterSelectedValue, trackerQuickFilterTitle);
    }
    // For example, with all alert views present but alerts_toolbar absent, id still holds
    // R.id.alerts_toolbar, and the message ends with that name in package:id/alerts_toolbar form.
    // Later views such as nav_view are never searched, even if they are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
