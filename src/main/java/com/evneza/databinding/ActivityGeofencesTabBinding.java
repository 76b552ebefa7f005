/*
 * Gives typed access to the views of the geofences tab layout, so callers reach each widget
 * without their own id lookups. An instance comes from one of the two inflate methods or from
 * bind. The inflate methods build the view tree from the layout resource and hand its root to
 * bind, which is the only caller of the private constructor. bind looks up every required view by
 * id under that root and returns a fully populated instance, or throws and names the first view it
 * could not find. The binding keeps no state beyond these view references, which stay part of the
 * hierarchy the root belongs to.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

/**
 * Every public field is final and set once in the constructor, and bind reaches the constructor
 * only after each lookup has succeeded. Callers can therefore use any field without a null check
 * and without calling findViewById again.
 */
public final class ActivityGeofencesTabBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; it is the same
   * object as container, since bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind takes it from the cast root itself, so it always refers to the view
   * getRoot returns.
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

  /**
   * Resolved by its own id and distinct from container; bind does not check that the quick filter
   * views sit inside it, only that each sits somewhere under the root.
   */
  @NonNull
  public final ConstraintLayout filterBar;

  @NonNull
  public final TabItem geofenceActivityTab;

  /**
   * The binding only holds this list and the visits list below; adapters, layout managers and data
   * have to be attached by the caller after bind returns.
   */
  @NonNull
  public final RecyclerView geofenceListRecyclerView;

  @NonNull
  public final TabItem geofenceListTab;

  @NonNull
  public final RecyclerView geofenceVisitsRecyclerView;

  /**
   * This button and newGeofenceButton are plain references with no click handling set here, so
   * each caller wires its own listeners.
   */
  @NonNull
  public final FloatingActionButton globalFilterButton;

  @NonNull
  public final FrameLayout groupQuickFilterBackgroundView;

  @NonNull
  public final FrameLayout groupQuickFilterButton;

  @NonNull
  public final ImageView groupQuickFilterIcon;

  @NonNull
  public final TextView groupQuickFilterSelectedNumber;

  @NonNull
  public final TextView groupQuickFilterTitle;

  /**
   * Typed as BottomNavigationView so the caller can set menu selection listeners directly; the
   * binding sets none.
   */
  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final FloatingActionButton newGeofenceButton;

  /**
   * This field and swipeRefreshGeofenceList are separate refresh containers, and the binding
   * itself links neither one to a RecyclerView field or a refresh listener.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshGeofenceActivities;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshGeofenceList;

  @NonNull
  public final ConstraintLayout tabContent;

  /**
   * Typed as TabLayout so the caller can add a tab selection listener; the binding keeps no
   * selected-tab state and does not switch which list is shown.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ConstraintLayout tabsBackground;

  /**
   * Typed as MaterialToolbar, which extends the androidx Toolbar, so the caller can pass it to
   * setSupportActionBar; the binding does not do that itself.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarSection;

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
   * Private, so an instance can only come from bind; it stores each argument unchanged and checks
   * none of them, relying on bind's null checks before the call.
   */
  private ActivityGeofencesTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView dateQuickFilterSelectedDate,
      @NonNull FrameLayout dateRangeQuickFilterBackgroundView,
      @NonNull FrameLayout dateRangeQuickFilterButton, @NonNull ImageView dateRangeQuickFilterIcon,
      @NonNull TextView dateRangeQuickFilterTitle, @NonNull ConstraintLayout filterBar,
      @NonNull TabItem geofenceActivityTab, @NonNull RecyclerView geofenceListRecyclerView,
      @NonNull TabItem geofenceListTab, @NonNull RecyclerView geofenceVisitsRecyclerView,
      @NonNull FloatingActionButton globalFilterButton,
      @NonNull FrameLayout groupQuickFilterBackgroundView,
      @NonNull FrameLayout groupQuickFilterButton, @NonNull ImageView groupQuickFilterIcon,
      @NonNull TextView groupQuickFilterSelectedNumber, @NonNull TextView groupQuickFilterTitle,
      @NonNull BottomNavigationView navView, @NonNull FloatingActionButton newGeofenceButton,
      @NonNull SwipeRefreshLayout swipeRefreshGeofenceActivities,
      @NonNull SwipeRefreshLayout swipeRefreshGeofenceList, @NonNull ConstraintLayout tabContent,
      @NonNull TabLayout tabs, @NonNull ConstraintLayout tabsBackground,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarSection,
      @NonNull FrameLayout trackerQuickFilterBackgroundView,
      @NonNull FrameLayout trackerQuickFilterButton, @NonNull ImageView trackerQuickFilterIcon,
      @NonNull TextView trackerQuickFilterSelectedValue,
      @NonNull TextView trackerQuickFilterTitle) {
    this.rootView = rootView;
    this.container = container;
    this.dateQuickFilterSelectedDate = dateQuickFilterSelectedDate;
    this.dateRangeQuickFilterBackgroundView = dateRangeQuickFilterBackgroundView;
    this.dateRangeQuickFilterButton = dateRangeQuickFilterButton;
    this.dateRangeQuickFilterIcon = dateRangeQuickFilterIcon;
    this.dateRangeQuickFilterTitle = dateRangeQuickFilterTitle;
    this.filterBar = filterBar;
    this.geofenceActivityTab = geofenceActivityTab;
    this.geofenceListRecyclerView = geofenceListRecyclerView;
    this.geofenceListTab = geofenceListTab;
    this.geofenceVisitsRecyclerView = geofenceVisitsRecyclerView;
    this.globalFilterButton = globalFilterButton;
    this.groupQuickFilterBackgroundView = groupQuickFilterBackgroundView;
    this.groupQuickFilterButton = groupQuickFilterButton;
    this.groupQuickFilterIcon = groupQuickFilterIcon;
    this.groupQuickFilterSelectedNumber = groupQuickFilterSelectedNumber;
    this.groupQuickFilterTitle = groupQuickFilterTitle;
    this.navView = navView;
    this.newGeofenceButton = newGeofenceButton;
    this.swipeRefreshGeofenceActivities = swipeRefreshGeofenceActivities;
    this.swipeRefreshGeofenceList = swipeRefreshGeofenceList;
    this.tabContent = tabContent;
    this.tabs = tabs;
    this.tabsBackground = tabsBackground;
    this.toolbar = toolbar;
    this.toolbarSection = toolbarSection;
    this.trackerQuickFilterBackgroundView = trackerQuickFilterBackgroundView;
    this.trackerQuickFilterButton = trackerQuickFilterButton;
    this.trackerQuickFilterIcon = trackerQuickFilterIcon;
    this.trackerQuickFilterSelectedValue = trackerQuickFilterSelectedValue;
    this.trackerQuickFilterTitle = trackerQuickFilterTitle;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, which the ViewBinding interface allows through
   * a covariant return type; callers pass this view to setContentView or add it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot turn the root's layout_width and layout_height
   * attributes into layout params, so whoever later adds the root to a parent supplies them.
   */
  @NonNull
  public static ActivityGeofencesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent, when given, supplies the LayoutParams for the root; attaching is done afterwards by
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityGeofencesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root; with true it
    // would return the parent, and bind needs the layout root to cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_geofences_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  /**
   * Accepts any tree whose root is a ConstraintLayout holding all required ids, so a caller can
   * also bind a tree it inflated itself. Each findViewById searches the root and all its
   * descendants. Lookups run in field order, so with several ids absent the exception names the
   * earliest: if filter_bar and toolbar are both missing, the message names filter_bar.
   */
  @NonNull
  public static ActivityGeofencesTabBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // at once; a null rootView passes the cast and fails at the first findViewById instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // findViewById is generic, so the cast to TextView happens at this assignment; a view of
      // another type under this id throws ClassCastException here, not the missing-view error.
      // This is also the first lookup, so a tree with none of the ids reports
      // date_quick_filter_selected_date.
      id = R.id.date_quick_filter_selected_date;
      TextView dateQuickFilterSelectedDate = rootView.findViewById(id);
      if (dateQuickFilterSelectedDate == null) {
        break missingId;
      }

      // Each step sets id before its lookup, so when a break is taken, id holds the constant of
      // the lookup that just failed and not the previous one.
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

      id = R.id.filter_bar;
      ConstraintLayout filterBar = rootView.findViewById(id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.geofence_activity_tab;
      TabItem geofenceActivityTab = rootView.findViewById(id);
      if (geofenceActivityTab == null) {
        break missingId;
      }

      id = R.id.geofence_list_recycler_view;
      RecyclerView geofenceListRecyclerView = rootView.findViewById(id);
      if (geofenceListRecyclerView == null) {
        break missingId;
      }

      id = R.id.geofence_list_tab;
      TabItem geofenceListTab = rootView.findViewById(id);
      if (geofenceListTab == null) {
        break missingId;
      }

      id = R.id.geofence_visits_recycler_view;
      RecyclerView geofenceVisitsRecyclerView = rootView.findViewById(id);
      if (geofenceVisitsRecyclerView == null) {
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

      id = R.id.new_geofence_button;
      FloatingActionButton newGeofenceButton = rootView.findViewById(id);
      if (newGeofenceButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_geofence_activities;
      SwipeRefreshLayout swipeRefreshGeofenceActivities = rootView.findViewById(id);
      if (swipeRefreshGeofenceActivities == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_geofence_list;
      SwipeRefreshLayout swipeRefreshGeofenceList = rootView.findViewById(id);
      if (swipeRefreshGeofenceList == null) {
        break missingId;
      }

      id = R.id.tab_content;
      ConstraintLayout tabContent = rootView.findViewById(id);
      if (tabContent == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_background;
      ConstraintLayout tabsBackground = rootView.findViewById(id);
      if (tabsBackground == null) {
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

      // The root is passed twice, as rootView and as container, so both fields name the same
      // object.
      return new ActivityGeofencesTabBinding((ConstraintLayout) rootView, container,
          dateQuickFilterSelectedDate, dateRangeQuickFilterBackgroundView, dateRangeQuickFilterButton,
          dateRangeQuickFilterIcon, dateRangeQuickFilterTitle, filterBar, geofenceActivityTab,
          geofenceListRecyclerView, geofenceListTab, geofenceVisitsRecyclerView, globalFilterButton,
          groupQuickFilterBackgroundView, groupQuickFilterButton, groupQuickFilterIcon,
          groupQuickFilterSelectedNumber, groupQuickFilterTitle, navView, newGeofenceButton,
          swipeRefreshGeofenceActivities, swipeRefreshGeofenceList, tabContent, tabs, tabsBackground,
          toolbar, toolbarSection, trackerQuickFilterBackgroundView, trackerQuickFilterButton,
          trackerQuickFilterIcon, trackerQuickFilterSelectedValue, trackerQuickFilterTitle);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows which
    // id was absent, for example one ending in id/tabs when the TabLayout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so no binding is ever returned partly filled; callers
    // catching that type also catch a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
