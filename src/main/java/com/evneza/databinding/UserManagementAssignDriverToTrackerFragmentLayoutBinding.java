/*
 * Holds typed references to the views of the assign-driver-to-tracker fragment layout, including a
 * RecyclerView, toolbar views and several FrameLayout and TextView children. Both inflate
 * overloads end in bind. bind looks up each required child and builds the instance through the
 * private constructor only if all exist; otherwise it throws, naming the first missing id. Unlike
 * every other view, container is not searched for but taken from the root. As a result, that field
 * and getRoot return the same object.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every field is assigned once in the constructor from views that bind has checked, so none is
 * null after construction.
 */
@SuppressWarnings("all")
public final class UserManagementAssignDriverToTrackerFragmentLayoutBinding implements ViewBinding {
  /**
   * Same object as container. It is kept private and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caret;

  /**
   * Set by bind from the root view, not found by id, so it can never be the missing view that bind
   * reports.
   */
  @NonNull
  public final ConstraintLayout container;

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
  public final ConstraintLayout selectedDriverLayout;

  @NonNull
  public final TextView selectedDriverName;

  @NonNull
  public final TextView selectedTrackerName;

  @NonNull
  public final ConstraintLayout tabsBackground;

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
   * Only the view is bound here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView trackerRecyclerview;

  @NonNull
  public final ConstraintLayout unassignButton;

  /**
   * Private so that bind is the only caller. It receives the root twice, once as rootView and once
   * as container, and stores each argument unchanged.
   */
  private UserManagementAssignDriverToTrackerFragmentLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView caret,
      @NonNull ConstraintLayout container, @NonNull HorizontalScrollView filterLayout,
      @NonNull FloatingActionButton globalFilterButton,
      @NonNull FrameLayout groupQuickFilterBackgroundView,
      @NonNull FrameLayout groupQuickFilterButton, @NonNull ImageView groupQuickFilterIcon,
      @NonNull TextView groupQuickFilterSelectedNumber, @NonNull TextView groupQuickFilterTitle,
      @NonNull ConstraintLayout selectedDriverLayout, @NonNull TextView selectedDriverName,
      @NonNull TextView selectedTrackerName, @NonNull ConstraintLayout tabsBackground,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarSection,
      @NonNull FrameLayout trackerQuickFilterBackgroundView,
      @NonNull FrameLayout trackerQuickFilterButton, @NonNull ImageView trackerQuickFilterIcon,
      @NonNull TextView trackerQuickFilterSelectedValue,
      @NonNull TextView trackerQuickFilterTitle, @NonNull RecyclerView trackerRecyclerview,
      @NonNull ConstraintLayout unassignButton) {
    this.rootView = rootView;
    this.caret = caret;
    this.container = container;
    this.filterLayout = filterLayout;
    this.globalFilterButton = globalFilterButton;
    this.groupQuickFilterBackgroundView = groupQuickFilterBackgroundView;
    this.groupQuickFilterButton = groupQuickFilterButton;
    this.groupQuickFilterIcon = groupQuickFilterIcon;
    this.groupQuickFilterSelectedNumber = groupQuickFilterSelectedNumber;
    this.groupQuickFilterTitle = groupQuickFilterTitle;
    this.selectedDriverLayout = selectedDriverLayout;
    this.selectedDriverName = selectedDriverName;
    this.selectedTrackerName = selectedTrackerName;
    this.tabsBackground = tabsBackground;
    this.toolbar = toolbar;
    this.toolbarSection = toolbarSection;
    this.trackerQuickFilterBackgroundView = trackerQuickFilterBackgroundView;
    this.trackerQuickFilterButton = trackerQuickFilterButton;
    this.trackerQuickFilterIcon = trackerQuickFilterIcon;
    this.trackerQuickFilterSelectedValue = trackerQuickFilterSelectedValue;
    this.trackerQuickFilterTitle = trackerQuickFilterTitle;
    this.trackerRecyclerview = trackerRecyclerview;
    this.unassignButton = unassignButton;
  }

  /**
   * Returns the root that bind received, cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a hierarchy.
   */
  @NonNull
  public static UserManagementAssignDriverToTrackerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root. attachToParent as true needs a non-null
   * parent, since addView is called on it.
   */
  @NonNull
  public static UserManagementAssignDriverToTrackerFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns this layout's root rather than the
    // parent. Attaching, when asked for, is done by hand afterwards.
    View root = inflater.inflate(R.layout.user_management_assign_driver_to_tracker_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, possibly after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout, because it is cast both for container and for the
   * constructor's rootView.
   */
  @NonNull
  public static UserManagementAssignDriverToTrackerFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The lookup order only decides which id is reported when several views are absent. For
      // example, with both caret and toolbar missing, caret is named because it is checked first.
      id = R.id.caret;
      ImageView caret = rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      // The root view itself is the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.selected_driver_layout;
      ConstraintLayout selectedDriverLayout = rootView.findViewById(id);
      if (selectedDriverLayout == null) {
        break missingId;
      }

      id = R.id.selected_driver_name;
      TextView selectedDriverName = rootView.findViewById(id);
      if (selectedDriverName == null) {
        break missingId;
      }

      id = R.id.selected_tracker_name;
      TextView selectedTrackerName = rootView.findViewById(id);
      if (selectedTrackerName == null) {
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

      id = R.id.tracker_recyclerview;
      RecyclerView trackerRecyclerview = rootView.findViewById(id);
      if (trackerRecyclerview == null) {
        break missingId;
      }

      id = R.id.unassign_button;
      ConstraintLayout unassignButton = rootView.findViewById(id);
      if (unassignButton == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The constructor receives the root both
      // as its first argument and as container.
      return new UserManagementAssignDriverToTrackerFragmentLayoutBinding((ConstraintLayout) rootView,
          caret, container, filterLayout, globalFilterButton, groupQuickFilterBackgroundView,
          groupQuickFilterButton, groupQuickFilterIcon, groupQuickFilterSelectedNumber,
          groupQuickFilterTitle, selectedDriverLayout, selectedDriverName, selectedTrackerName,
          tabsBackground, toolbar, toolbarSection, trackerQuickFilterBackgroundView,
          trackerQuickFilterButton, trackerQuickFilterIcon, trackerQuickFilterSelectedValue,
          trackerQuickFilterTitle, trackerRecyclerview, unassignButton);
    }
    // After a break, id holds the id whose lookup failed, and getResourceName turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly bound instance is ever returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
