/*
 * Holds typed references to the views of the layout activity_maintenance_tab, so callers reach
 * them through fields instead of repeated id lookups. Control runs from either inflate overload
 * into bind. Bind looks up every required view under one root and passes them all to the private
 * constructor, which only stores them. A binding therefore exists only when each listed view was
 * found, and getRoot hands back the top view for the caller to place. The layout's top element
 * must be a ConstraintLayout, since bind casts the root to that type.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding keeps pointing at the view objects it found for its whole life.
 */
public final class ActivityMaintenanceTabBinding implements ViewBinding {
  /**
   * The top view of the inflated or bound hierarchy, returned by getRoot. Bind fills it from the
   * same cast root as maintenanceRootView, so the two fields refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final TextView groupQuickFilterSelectedNumber;

  @NonNull
  public final TextView groupQuickFilterTitle;

  @NonNull
  public final RecyclerView maintenanceReminderRecyclerView;

  /**
   * Unlike the other public fields, this one is not found by id. Bind assigns the root itself, so
   * it equals getRoot() and is never a child view.
   */
  @NonNull
  public final ConstraintLayout maintenanceRootView;

  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final FrameLayout sortFilterBackgroundView;

  @NonNull
  public final FrameLayout sortFilterButton;

  @NonNull
  public final ImageView sortFilterIcon;

  @NonNull
  public final TextView sortFilterSelectedValue;

  @NonNull
  public final TextView sortFilterTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ConstraintLayout toolbarSection;

  @NonNull
  public final TextView toolbarTitle;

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
   * Stores views that bind has already checked for null and does no lookups or checks of its own.
   * Its argument order must match the call in bind, where neighbouring parameters of the same type
   * could be swapped without a compile error.
   */
  private ActivityMaintenanceTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView filterLayout, @NonNull FloatingActionButton globalFilterButton,
      @NonNull FrameLayout groupQuickFilterBackgroundView,
      @NonNull FrameLayout groupQuickFilterButton, @NonNull ImageView groupQuickFilterIcon,
      @NonNull TextView groupQuickFilterSelectedNumber, @NonNull TextView groupQuickFilterTitle,
      @NonNull RecyclerView maintenanceReminderRecyclerView,
      @NonNull ConstraintLayout maintenanceRootView, @NonNull BottomNavigationView navView,
      @NonNull FrameLayout sortFilterBackgroundView, @NonNull FrameLayout sortFilterButton,
      @NonNull ImageView sortFilterIcon, @NonNull TextView sortFilterSelectedValue,
      @NonNull TextView sortFilterTitle, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull Toolbar toolBar, @NonNull ConstraintLayout toolbarSection,
      @NonNull TextView toolbarTitle, @NonNull FrameLayout trackerQuickFilterBackgroundView,
      @NonNull FrameLayout trackerQuickFilterButton, @NonNull ImageView trackerQuickFilterIcon,
      @NonNull TextView trackerQuickFilterSelectedValue, @NonNull TextView trackerQuickFilterTitle) {
    this.rootView = rootView;
    this.filterLayout = filterLayout;
    this.globalFilterButton = globalFilterButton;
    this.groupQuickFilterBackgroundView = groupQuickFilterBackgroundView;
    this.groupQuickFilterButton = groupQuickFilterButton;
    this.groupQuickFilterIcon = groupQuickFilterIcon;
    this.groupQuickFilterSelectedNumber = groupQuickFilterSelectedNumber;
    this.groupQuickFilterTitle = groupQuickFilterTitle;
    this.maintenanceReminderRecyclerView = maintenanceReminderRecyclerView;
    this.maintenanceRootView = maintenanceRootView;
    this.navView = navView;
    this.sortFilterBackgroundView = sortFilterBackgroundView;
    this.sortFilterButton = sortFilterButton;
    this.sortFilterIcon = sortFilterIcon;
    this.sortFilterSelectedValue = sortFilterSelectedValue;
    this.sortFilterTitle = sortFilterTitle;
    this.swipeRefresh = swipeRefresh;
    this.toolBar = toolBar;
    this.toolbarSection = toolbarSection;
    this.toolbarTitle = toolbarTitle;
    this.trackerQuickFilterBackgroundView = trackerQuickFilterBackgroundView;
    this.trackerQuickFilterButton = trackerQuickFilterButton;
    this.trackerQuickFilterIcon = trackerQuickFilterIcon;
    this.trackerQuickFilterSelectedValue = trackerQuickFilterSelectedValue;
    this.trackerQuickFilterTitle = trackerQuickFilterTitle;
  }

  /**
   * Returns the stored root. Callers add this view to the screen or to a parent, because the other
   * fields only point into its subtree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and its layout attributes get no
   * container to be resolved against. This is the same as calling the three-argument form with
   * null and false.
   */
  @NonNull
  public static ActivityMaintenanceTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout params during inflation even if attachToParent is
   * false.
   */
  @NonNull
  public static ActivityMaintenanceTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, and any attachment is done by the explicit
    // addView below. As a result, the returned root is the inflated layout itself rather than the
    // parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_maintenance_tab, parent, false);
    // With attachToParent true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view that already holds this layout, such as one inflated elsewhere. rootView must
   * be a ConstraintLayout or the cast below throws ClassCastException, and every id looked up
   * below must be found somewhere in its subtree.
   */
  @NonNull
  public static ActivityMaintenanceTabBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first in this
    // sequence is reported. For example, if both nav_view and tool_bar are missing, id holds
    // R.id.nav_view when the break fires and the message names nav_view.
    missingId: {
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

      id = R.id.maintenance_reminder_recycler_view;
      RecyclerView maintenanceReminderRecyclerView = rootView.findViewById(id);
      if (maintenanceReminderRecyclerView == null) {
        break missingId;
      }

      // No lookup happens here because this view is the root itself. The cast succeeds only when
      // the layout's top element is a ConstraintLayout.
      ConstraintLayout maintenanceRootView = (ConstraintLayout) rootView;

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.sort_filter_background_view;
      FrameLayout sortFilterBackgroundView = rootView.findViewById(id);
      if (sortFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.sort_filter_button;
      FrameLayout sortFilterButton = rootView.findViewById(id);
      if (sortFilterButton == null) {
        break missingId;
      }

      id = R.id.sort_filter_icon;
      ImageView sortFilterIcon = rootView.findViewById(id);
      if (sortFilterIcon == null) {
        break missingId;
      }

      id = R.id.sort_filter_selected_value;
      TextView sortFilterSelectedValue = rootView.findViewById(id);
      if (sortFilterSelectedValue == null) {
        break missingId;
      }

      id = R.id.sort_filter_title;
      TextView sortFilterTitle = rootView.findViewById(id);
      if (sortFilterTitle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_section;
      ConstraintLayout toolbarSection = rootView.findViewById(id);
      if (toolbarSection == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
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

      // Reached only after every lookup returned non-null. The root is cast again for the rootView
      // field, giving the same object as maintenanceRootView.
      return new ActivityMaintenanceTabBinding((ConstraintLayout) rootView,
          filterLayout, globalFilterButton,
          groupQuickFilterBackgroundView, groupQuickFilterButton, groupQuickFilterIcon,
          groupQuickFilterSelectedNumber, groupQuickFilterTitle, maintenanceReminderRecyclerView,
          maintenanceRootView, navView, sortFilterBackgroundView, sortFilterButton, sortFilterIcon,
          sortFilterSelectedValue, sortFilterTitle, swipeRefresh, toolBar, toolbarSection,
          toolbarTitle, trackerQuickFilterBackgroundView, trackerQuickFilterButton,
          trackerQuickFilterIcon, trackerQuickFilterSelectedValue, trackerQuickFilterTitle);
    }
    // Here id is always the one whose lookup failed, because each step sets it just before
    // searching. getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying that name. So a layout edit
    // that drops or renames any listed id makes every inflate and bind call fail at once, instead
    // of leaving a field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
