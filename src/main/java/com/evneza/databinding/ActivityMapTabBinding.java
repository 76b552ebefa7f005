/*
 * Holds typed references to the views of the activity_map_tab layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree and hands its root to bind, or bind is
 * called directly on a tree inflated elsewhere. bind looks up each required view by id under the
 * root and stops at the first one not found, throwing with that id's resource name. Only when
 * every lookup succeeds does bind call the private constructor, which stores each reference in a
 * final field. After that the object holds no other state, and the fields keep pointing at the
 * views found when bind ran.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Meets the ViewBinding contract by returning the stored root from getRoot; the class is final and
 * its constructor private, so instances come only from inflate or bind.
 */
public final class ActivityMapTabBinding implements ViewBinding {
  /**
   * Top of the bound tree, kept private and exposed only through getRoot; bind fills it by casting
   * the view it was given, so the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id beneath the root, unlike the messaging and more tab bindings, where the container
   * is the root itself; here it is a separate ConstraintLayout inside the tree.
   */
  @NonNull
  public final ConstraintLayout contentGroup;

  @NonNull
  public final CoordinatorLayout coordinatorContentLayout;

  /**
   * The floating-menu views come in sets of three for map tools, my location, reset map and
   * search: a background FrameLayout, a button FrameLayout and an ImageView icon, each under its
   * own id, so every member of each set must exist in the layout for bind to succeed.
   */
  @NonNull
  public final FrameLayout floatingMenuMapToolsBackground;

  @NonNull
  public final FrameLayout floatingMenuMapToolsButton;

  @NonNull
  public final ImageView floatingMenuMapToolsIcon;

  @NonNull
  public final FrameLayout floatingMenuMyLocationBackground;

  @NonNull
  public final FrameLayout floatingMenuMyLocationButton;

  @NonNull
  public final ImageView floatingMenuMyLocationIcon;

  @NonNull
  public final FrameLayout floatingMenuResetMapBackground;

  @NonNull
  public final FrameLayout floatingMenuResetMapButton;

  @NonNull
  public final ImageView floatingMenuResetMapIcon;

  @NonNull
  public final FrameLayout floatingMenuSearchBackground;

  @NonNull
  public final FrameLayout floatingMenuSearchButton;

  @NonNull
  public final ImageView floatingMenuSearchIcon;

  /**
   * The only FloatingActionButton in this binding; bind requires it like every other field, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final FloatingActionButton globalFilterButton;

  /**
   * The group, status and type quick filters each bind a background FrameLayout, a button
   * FrameLayout, an ImageView icon and two TextViews (a title and a selected number or count); the
   * group set uses the names Button and SelectedNumber where the tracker sets use Btn and
   * SelectedCount.
   */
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
   * Bound through the id nav_view, the same id name that the messaging and more tab bindings look
   * up, so each of those layouts needs its own view under that id.
   */
  @NonNull
  public final BottomNavigationView navView;

  @NonNull
  public final TabLayout routeReplayDateRangeTabLayout;

  /**
   * Four views share the tracker_fetching_loading_indicator prefix: an outer FrameLayout, an inner
   * button FrameLayout, a ProgressBar held in a field named Icon, and a TextView message.
   */
  @NonNull
  public final FrameLayout trackerFetchingLoadingIndicator;

  @NonNull
  public final FrameLayout trackerFetchingLoadingIndicatorButton;

  @NonNull
  public final ProgressBar trackerFetchingLoadingIndicatorIcon;

  @NonNull
  public final TextView trackerFetchingLoadingIndicatorMessage;

  @NonNull
  public final FrameLayout trackerStatusFilterBackgroundView;

  @NonNull
  public final FrameLayout trackerStatusFilterBtn;

  @NonNull
  public final ImageView trackerStatusFilterIcon;

  @NonNull
  public final TextView trackerStatusFilterTitle;

  @NonNull
  public final TextView trackerStatusSelectedCount;

  @NonNull
  public final FrameLayout trackerTypeFilterBackgroundView;

  @NonNull
  public final FrameLayout trackerTypeFilterBtn;

  @NonNull
  public final ImageView trackerTypeFilterIcon;

  @NonNull
  public final TextView trackerTypeFilterTitle;

  @NonNull
  public final TextView trackerTypeSelectedCount;

  /**
   * An ExtendedFloatingActionButton paired with the ProgressBar field below it; bind requires
   * both.
   */
  @NonNull
  public final ExtendedFloatingActionButton trackersButton;

  @NonNull
  public final ProgressBar trackersButtonLoadingIndicator;

  /**
   * Receives references that bind has already checked for null and only copies them into the final
   * fields, without checking them again. Because it is private, it can be reached only through
   * bind, and its argument order must match the call at the end of bind.
   */
  private ActivityMapTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentGroup, @NonNull CoordinatorLayout coordinatorContentLayout,
      @NonNull FrameLayout floatingMenuMapToolsBackground,
      @NonNull FrameLayout floatingMenuMapToolsButton, @NonNull ImageView floatingMenuMapToolsIcon,
      @NonNull FrameLayout floatingMenuMyLocationBackground,
      @NonNull FrameLayout floatingMenuMyLocationButton, @NonNull ImageView floatingMenuMyLocationIcon,
      @NonNull FrameLayout floatingMenuResetMapBackground,
      @NonNull FrameLayout floatingMenuResetMapButton, @NonNull ImageView floatingMenuResetMapIcon,
      @NonNull FrameLayout floatingMenuSearchBackground,
      @NonNull FrameLayout floatingMenuSearchButton, @NonNull ImageView floatingMenuSearchIcon,
      @NonNull FloatingActionButton globalFilterButton,
      @NonNull FrameLayout groupQuickFilterBackgroundView,
      @NonNull FrameLayout groupQuickFilterButton, @NonNull ImageView groupQuickFilterIcon,
      @NonNull TextView groupQuickFilterSelectedNumber, @NonNull TextView groupQuickFilterTitle,
      @NonNull BottomNavigationView navView,
      @NonNull TabLayout routeReplayDateRangeTabLayout,
      @NonNull FrameLayout trackerFetchingLoadingIndicator,
      @NonNull FrameLayout trackerFetchingLoadingIndicatorButton,
      @NonNull ProgressBar trackerFetchingLoadingIndicatorIcon,
      @NonNull TextView trackerFetchingLoadingIndicatorMessage,
      @NonNull FrameLayout trackerStatusFilterBackgroundView,
      @NonNull FrameLayout trackerStatusFilterBtn, @NonNull ImageView trackerStatusFilterIcon,
      @NonNull TextView trackerStatusFilterTitle, @NonNull TextView trackerStatusSelectedCount,
      @NonNull FrameLayout trackerTypeFilterBackgroundView,
      @NonNull FrameLayout trackerTypeFilterBtn, @NonNull ImageView trackerTypeFilterIcon,
      @NonNull TextView trackerTypeFilterTitle, @NonNull TextView trackerTypeSelectedCount,
      @NonNull ExtendedFloatingActionButton trackersButton,
      @NonNull ProgressBar trackersButtonLoadingIndicator) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.coordinatorContentLayout = coordinatorContentLayout;
    this.floatingMenuMapToolsBackground = floatingMenuMapToolsBackground;
    this.floatingMenuMapToolsButton = floatingMenuMapToolsButton;
    this.floatingMenuMapToolsIcon = floatingMenuMapToolsIcon;
    this.floatingMenuMyLocationBackground = floatingMenuMyLocationBackground;
    this.floatingMenuMyLocationButton = floatingMenuMyLocationButton;
    this.floatingMenuMyLocationIcon = floatingMenuMyLocationIcon;
    this.floatingMenuResetMapBackground = floatingMenuResetMapBackground;
    this.floatingMenuResetMapButton = floatingMenuResetMapButton;
    this.floatingMenuResetMapIcon = floatingMenuResetMapIcon;
    this.floatingMenuSearchBackground = floatingMenuSearchBackground;
    this.floatingMenuSearchButton = floatingMenuSearchButton;
    this.floatingMenuSearchIcon = floatingMenuSearchIcon;
    this.globalFilterButton = globalFilterButton;
    this.groupQuickFilterBackgroundView = groupQuickFilterBackgroundView;
    this.groupQuickFilterButton = groupQuickFilterButton;
    this.groupQuickFilterIcon = groupQuickFilterIcon;
    this.groupQuickFilterSelectedNumber = groupQuickFilterSelectedNumber;
    this.groupQuickFilterTitle = groupQuickFilterTitle;
    this.navView = navView;
    this.routeReplayDateRangeTabLayout = routeReplayDateRangeTabLayout;
    this.trackerFetchingLoadingIndicator = trackerFetchingLoadingIndicator;
    this.trackerFetchingLoadingIndicatorButton = trackerFetchingLoadingIndicatorButton;
    this.trackerFetchingLoadingIndicatorIcon = trackerFetchingLoadingIndicatorIcon;
    this.trackerFetchingLoadingIndicatorMessage = trackerFetchingLoadingIndicatorMessage;
    this.trackerStatusFilterBackgroundView = trackerStatusFilterBackgroundView;
    this.trackerStatusFilterBtn = trackerStatusFilterBtn;
    this.trackerStatusFilterIcon = trackerStatusFilterIcon;
    this.trackerStatusFilterTitle = trackerStatusFilterTitle;
    this.trackerStatusSelectedCount = trackerStatusSelectedCount;
    this.trackerTypeFilterBackgroundView = trackerTypeFilterBackgroundView;
    this.trackerTypeFilterBtn = trackerTypeFilterBtn;
    this.trackerTypeFilterIcon = trackerTypeFilterIcon;
    this.trackerTypeFilterTitle = trackerTypeFilterTitle;
    this.trackerTypeSelectedCount = trackerTypeSelectedCount;
    this.trackersButton = trackersButton;
    this.trackersButtonLoadingIndicator = trackersButtonLoadingIndicator;
  }

  /**
   * Returns the same root instance on every call: the top of the tree that all the public fields
   * live under.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so the root's layout parameters are
   * not resolved against a parent and the caller must place the root itself.
   */
  @NonNull
  public static ActivityMapTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_map_tab and returns its binding; parent may be null only when attachToParent
   * is false, since attaching calls addView on it.
   */
  @NonNull
  public static ActivityMapTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout parameters for the
    // root, and attaching is done by the explicit addView below, so that bind receives the
    // inflated root itself rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.activity_map_tab, parent, false);
    if (attachToParent) {
      // Adds the root after the parent's existing children; with a null parent and attachToParent
      // true, this call throws a NullPointerException before any binding is made.
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a view is missing the exception is thrown
    // while the root is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all the required ids. Each findViewById searches the
   * root and its descendants, and the result is cast to the local's type, so an id that sits on a
   * view of another class fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityMapTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: any lookup that returns null breaks out to the throw after the block, leaving
    // the failing id in id; reaching the return means all thirty-eight lookups found a view.
    missingId: {
      // Lookups run in the order of the field names, so the error names only the first absent id
      // in that order. For example, with both global_filter_button and nav_view missing, only
      // global_filter_button is reported.
      id = R.id.content_group;
      ConstraintLayout contentGroup = rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.coordinator_content_layout;
      CoordinatorLayout coordinatorContentLayout = rootView.findViewById(id);
      if (coordinatorContentLayout == null) {
        break missingId;
      }

      id = R.id.floating_menu_map_tools_background;
      FrameLayout floatingMenuMapToolsBackground = rootView.findViewById(id);
      if (floatingMenuMapToolsBackground == null) {
        break missingId;
      }

      id = R.id.floating_menu_map_tools_button;
      FrameLayout floatingMenuMapToolsButton = rootView.findViewById(id);
      if (floatingMenuMapToolsButton == null) {
        break missingId;
      }

      id = R.id.floating_menu_map_tools_icon;
      ImageView floatingMenuMapToolsIcon = rootView.findViewById(id);
      if (floatingMenuMapToolsIcon == null) {
        break missingId;
      }

      id = R.id.floating_menu_my_location_background;
      FrameLayout floatingMenuMyLocationBackground = rootView.findViewById(id);
      if (floatingMenuMyLocationBackground == null) {
        break missingId;
      }

      id = R.id.floating_menu_my_location_button;
      FrameLayout floatingMenuMyLocationButton = rootView.findViewById(id);
      if (floatingMenuMyLocationButton == null) {
        break missingId;
      }

      id = R.id.floating_menu_my_location_icon;
      ImageView floatingMenuMyLocationIcon = rootView.findViewById(id);
      if (floatingMenuMyLocationIcon == null) {
        break missingId;
      }

      id = R.id.floating_menu_reset_map_background;
      FrameLayout floatingMenuResetMapBackground = rootView.findViewById(id);
      if (floatingMenuResetMapBackground == null) {
        break missingId;
      }

      id = R.id.floating_menu_reset_map_button;
      FrameLayout floatingMenuResetMapButton = rootView.findViewById(id);
      if (floatingMenuResetMapButton == null) {
        break missingId;
      }

      id = R.id.floating_menu_reset_map_icon;
      ImageView floatingMenuResetMapIcon = rootView.findViewById(id);
      if (floatingMenuResetMapIcon == null) {
        break missingId;
      }

      id = R.id.floating_menu_search_background;
      FrameLayout floatingMenuSearchBackground = rootView.findViewById(id);
      if (floatingMenuSearchBackground == null) {
        break missingId;
      }

      id = R.id.floating_menu_search_button;
      FrameLayout floatingMenuSearchButton = rootView.findViewById(id);
      if (floatingMenuSearchButton == null) {
        break missingId;
      }

      id = R.id.floating_menu_search_icon;
      ImageView floatingMenuSearchIcon = rootView.findViewById(id);
      if (floatingMenuSearchIcon == null) {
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

      id = R.id.route_replay_date_range_tab_layout;
      TabLayout routeReplayDateRangeTabLayout = rootView.findViewById(id);
      if (routeReplayDateRangeTabLayout == null) {
        break missingId;
      }

      id = R.id.tracker_fetching_loading_indicator;
      FrameLayout trackerFetchingLoadingIndicator = rootView.findViewById(id);
      if (trackerFetchingLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.tracker_fetching_loading_indicator_button;
      FrameLayout trackerFetchingLoadingIndicatorButton = rootView.findViewById(id);
      if (trackerFetchingLoadingIndicatorButton == null) {
        break missingId;
      }

      id = R.id.tracker_fetching_loading_indicator_icon;
      ProgressBar trackerFetchingLoadingIndicatorIcon = rootView.findViewById(id);
      if (trackerFetchingLoadingIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.tracker_fetching_loading_indicator_message;
      TextView trackerFetchingLoadingIndicatorMessage = rootView.findViewById(id);
      if (trackerFetchingLoadingIndicatorMessage == null) {
        break missingId;
      }

      id = R.id.tracker_status_filter_background_view;
      FrameLayout trackerStatusFilterBackgroundView = rootView.findViewById(id);
      if (trackerStatusFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.tracker_status_filter_btn;
      FrameLayout trackerStatusFilterBtn = rootView.findViewById(id);
      if (trackerStatusFilterBtn == null) {
        break missingId;
      }

      id = R.id.tracker_status_filter_icon;
      ImageView trackerStatusFilterIcon = rootView.findViewById(id);
      if (trackerStatusFilterIcon == null) {
        break missingId;
      }

      id = R.id.tracker_status_filter_title;
      TextView trackerStatusFilterTitle = rootView.findViewById(id);
      if (trackerStatusFilterTitle == null) {
        break missingId;
      }

      id = R.id.tracker_status_selected_count;
      TextView trackerStatusSelectedCount = rootView.findViewById(id);
      if (trackerStatusSelectedCount == null) {
        break missingId;
      }

      id = R.id.tracker_type_filter_background_view;
      FrameLayout trackerTypeFilterBackgroundView = rootView.findViewById(id);
      if (trackerTypeFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.tracker_type_filter_btn;
      FrameLayout trackerTypeFilterBtn = rootView.findViewById(id);
      if (trackerTypeFilterBtn == null) {
        break missingId;
      }

      id = R.id.tracker_type_filter_icon;
      ImageView trackerTypeFilterIcon = rootView.findViewById(id);
      if (trackerTypeFilterIcon == null) {
        break missingId;
      }

      id = R.id.tracker_type_filter_title;
      TextView trackerTypeFilterTitle = rootView.findViewById(id);
      if (trackerTypeFilterTitle == null) {
        break missingId;
      }

      id = R.id.tracker_type_selected_count;
      TextView trackerTypeSelectedCount = rootView.findViewById(id);
      if (trackerTypeSelectedCount == null) {
        break missingId;
      }

      id = R.id.trackers_button;
      ExtendedFloatingActionButton trackersButton = rootView.findViewById(id);
      if (trackersButton == null) {
        break missingId;
      }

      // Last check; once it passes, none of the locals handed to the constructor below is null.
      id = R.id.trackers_button_loading_indicator;
      ProgressBar trackersButtonLoadingIndicator = rootView.findViewById(id);
      if (trackersButtonLoadingIndicator == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have succeeded, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new ActivityMapTabBinding((ConstraintLayout) rootView, contentGroup,
          coordinatorContentLayout, floatingMenuMapToolsBackground, floatingMenuMapToolsButton,
          floatingMenuMapToolsIcon, floatingMenuMyLocationBackground, floatingMenuMyLocationButton,
          floatingMenuMyLocationIcon, floatingMenuResetMapBackground, floatingMenuResetMapButton,
          floatingMenuResetMapIcon, floatingMenuSearchBackground, floatingMenuSearchButton,
          floatingMenuSearchIcon, globalFilterButton, groupQuickFilterBackgroundView,
          groupQuickFilterButton, groupQuickFilterIcon, groupQuickFilterSelectedNumber,
          groupQuickFilterTitle, navView, routeReplayDateRangeTabLayout,
          trackerFetchingLoadingIndicator, trackerFetchingLoadingIndicatorButton,
          trackerFetchingLoadingIndicatorIcon, trackerFetchingLoadingIndicatorMessage,
          trackerStatusFilterBackgroundView, trackerStatusFilterBtn, trackerStatusFilterIcon,
          trackerStatusFilterTitle, trackerStatusSelectedCount, trackerTypeFilterBackgroundView,
          trackerTypeFilterBtn, trackerTypeFilterIcon, trackerTypeFilterTitle,
          trackerTypeSelectedCount, trackersButton, trackersButtonLoadingIndicator);
    }
    // Reached only through a break, so id holds the id whose lookup returned null; getResourceName
    // turns it into the package:type/entry form and throws Resources.NotFoundException if the id
    // cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException whose message ends in the resolved name, for
    // example one ending in id/nav_view when nav_view is the first view missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
