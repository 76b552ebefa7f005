/*
 * Holds typed references to the views of the activity_user_management_tab layout, so callers look
 * each view up only once. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds every required view by id and hands them all to the private constructor. It
 * throws instead of returning a partial object, so every public field is non-null once an instance
 * exists. The root itself serves as the container field, so the layout's root must be a
 * ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Instances are immutable: all fields are fixed at construction and point into the single view
 * tree whose top is rootView.
 */
public final class ActivityUserManagementTabBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, reachable from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout contentView;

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

  /**
   * Holds only the RecyclerView reference; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView driverRecyclerview;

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
  public final BottomNavigationView navView;

  @NonNull
  public final ConstraintLayout tabsBackground;

  @NonNull
  public final TextView toolbarSection;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked are non-null.
   */
  private ActivityUserManagementTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout contentView,
      @NonNull FrameLayout driverQuickFilterBackgroundView,
      @NonNull FrameLayout driverQuickFilterButton, @NonNull ImageView driverQuickFilterIcon,
      @NonNull TextView driverQuickFilterSelectedValue, @NonNull TextView driverQuickFilterTitle,
      @NonNull RecyclerView driverRecyclerview, @NonNull HorizontalScrollView filterLayout,
      @NonNull FloatingActionButton globalFilterButton,
      @NonNull FrameLayout groupQuickFilterBackgroundView,
      @NonNull FrameLayout groupQuickFilterButton, @NonNull ImageView groupQuickFilterIcon,
      @NonNull TextView groupQuickFilterSelectedNumber, @NonNull TextView groupQuickFilterTitle,
      @NonNull BottomNavigationView navView, @NonNull ConstraintLayout tabsBackground,
      @NonNull TextView toolbarSection) {
    this.rootView = rootView;
    this.container = container;
    this.contentView = contentView;
    this.driverQuickFilterBackgroundView = driverQuickFilterBackgroundView;
    this.driverQuickFilterButton = driverQuickFilterButton;
    this.driverQuickFilterIcon = driverQuickFilterIcon;
    this.driverQuickFilterSelectedValue = driverQuickFilterSelectedValue;
    this.driverQuickFilterTitle = driverQuickFilterTitle;
    this.driverRecyclerview = driverRecyclerview;
    this.filterLayout = filterLayout;
    this.globalFilterButton = globalFilterButton;
    this.groupQuickFilterBackgroundView = groupQuickFilterBackgroundView;
    this.groupQuickFilterButton = groupQuickFilterButton;
    this.groupQuickFilterIcon = groupQuickFilterIcon;
    this.groupQuickFilterSelectedNumber = groupQuickFilterSelectedNumber;
    this.groupQuickFilterTitle = groupQuickFilterTitle;
    this.navView = navView;
    this.tabsBackground = tabsBackground;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object given to bind, so attaching it shows exactly the views these
    // fields point to.
    return rootView;
  }

  @NonNull
  public static ActivityUserManagementTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserManagementTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that suit that parent,
    // while false stops the inflater from attaching it; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_user_management_tab, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the caller must supply a non-null parent, since addView is
      // called on it directly.
      parent.addView(root);
    }
    // bind runs after any attach, so its lookups work on the same tree whether or not the root was
    // added to a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserManagementTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-id check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content_view;
      // findViewById searches the root and all its descendants and returns the first match, so a
      // duplicate id in the layout binds whichever view is found first.
      ConstraintLayout contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.driver_quick_filter_background_view;
      FrameLayout driverQuickFilterBackgroundView = rootView.findViewById(R.id.driver_quick_filter_background_view);
      if (driverQuickFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.driver_quick_filter_button;
      FrameLayout driverQuickFilterButton = rootView.findViewById(R.id.driver_quick_filter_button);
      if (driverQuickFilterButton == null) {
        break missingId;
      }

      id = R.id.driver_quick_filter_icon;
      ImageView driverQuickFilterIcon = rootView.findViewById(R.id.driver_quick_filter_icon);
      if (driverQuickFilterIcon == null) {
        break missingId;
      }

      id = R.id.driver_quick_filter_selected_value;
      TextView driverQuickFilterSelectedValue = rootView.findViewById(R.id.driver_quick_filter_selected_value);
      if (driverQuickFilterSelectedValue == null) {
        break missingId;
      }

      id = R.id.driver_quick_filter_title;
      TextView driverQuickFilterTitle = rootView.findViewById(R.id.driver_quick_filter_title);
      if (driverQuickFilterTitle == null) {
        break missingId;
      }

      // Only the first missing view is reported: if driver_recyclerview and nav_view are both
      // absent, id still holds driver_recyclerview when the break fires, and nav_view is never
      // looked up.
      id = R.id.driver_recyclerview;
      RecyclerView driverRecyclerview = rootView.findViewById(R.id.driver_recyclerview);
      if (driverRecyclerview == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      HorizontalScrollView filterLayout = rootView.findViewById(R.id.filter_layout);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.global_filter_button;
      FloatingActionButton globalFilterButton = rootView.findViewById(R.id.global_filter_button);
      if (globalFilterButton == null) {
        break missingId;
      }

      id = R.id.group_quick_filter_background_view;
      FrameLayout groupQuickFilterBackgroundView = rootView.findViewById(R.id.group_quick_filter_background_view);
      if (groupQuickFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.group_quick_filter_button;
      FrameLayout groupQuickFilterButton = rootView.findViewById(R.id.group_quick_filter_button);
      if (groupQuickFilterButton == null) {
        break missingId;
      }

      id = R.id.group_quick_filter_icon;
      ImageView groupQuickFilterIcon = rootView.findViewById(R.id.group_quick_filter_icon);
      if (groupQuickFilterIcon == null) {
        break missingId;
      }

      id = R.id.group_quick_filter_selected_number;
      TextView groupQuickFilterSelectedNumber = rootView.findViewById(R.id.group_quick_filter_selected_number);
      if (groupQuickFilterSelectedNumber == null) {
        break missingId;
      }

      id = R.id.group_quick_filter_title;
      TextView groupQuickFilterTitle = rootView.findViewById(R.id.group_quick_filter_title);
      if (groupQuickFilterTitle == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(R.id.nav_view);
      if (navView == null) {
        break missingId;
      }

      id = R.id.tabs_background;
      ConstraintLayout tabsBackground = rootView.findViewById(R.id.tabs_background);
      if (tabsBackground == null) {
        break missingId;
      }

      id = R.id.toolbar_section;
      TextView toolbarSection = rootView.findViewById(R.id.toolbar_section);
      if (toolbarSection == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once as container, so both
      // fields refer to one object.
      return new ActivityUserManagementTabBinding((ConstraintLayout) rootView, container,
          contentView, driverQuickFilterBackgroundView, driverQuickFilterButton,
          driverQuickFilterIcon, driverQuickFilterSelectedValue, driverQuickFilterTitle,
          driverRecyclerview, filterLayout, globalFilterButton, groupQuickFilterBackgroundView,
          groupQuickFilterButton, groupQuickFilterIcon, groupQuickFilterSelectedNumber,
          groupQuickFilterTitle, navView, tabsBackground, toolbarSection);
    }
    // Reached only through a break, because the block otherwise returns; getResourceName turns the
    // int id into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a required view missing from the inflated layout, for example a layout
    // variant that lacks one of the ids looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
