/*
 * Binds the route replay overview screen's layout to typed fields, so callers reach its map,
 * playback buttons, date-range filter views, toolbar and bottom sheet without repeated lookups.
 * Either inflate overload creates the layout and hands its root to bind, while bind alone can wrap
 * a root that was inflated elsewhere. bind looks up each required view by id in a fixed order and
 * wraps the bottom sheet's view in its own binding. Only then does it call the private
 * constructor, so a built instance never holds a null view. If any id is absent it stops at the
 * first one and throws a NullPointerException naming that id's resource.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityRouteReplayOverallBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind passes this same object as container, so both
   * fields refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton alertsButton;

  @NonNull
  public final TextView animationTimeStamp;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FloatingActionButton arrowsButton;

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
  public final MapView map;

  @NonNull
  public final ConstraintLayout mapLoadingView;

  @NonNull
  public final CoordinatorLayout overviewCoordinatorContentLayout;

  @NonNull
  public final View overviewShadow;

  @NonNull
  public final FloatingActionButton pauseButton;

  @NonNull
  public final FloatingActionButton playButton;

  /**
   * Held as the bottom sheet's own binding rather than a plain view, so the sheet's child views
   * are reached through this field.
   */
  @NonNull
  public final RouteReplayOverviewBottomSheetBinding routeReplayOverviewDrawer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, after every required lookup has succeeded. The
   * argument order must match the call in bind: several parameters share a type, such as the four
   * FloatingActionButtons, so a swap would still compile.
   */
  private ActivityRouteReplayOverallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton alertsButton, @NonNull TextView animationTimeStamp,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton arrowsButton,
      @NonNull ConstraintLayout container, @NonNull TextView dateQuickFilterSelectedDate,
      @NonNull FrameLayout dateRangeQuickFilterBackgroundView,
      @NonNull FrameLayout dateRangeQuickFilterButton, @NonNull ImageView dateRangeQuickFilterIcon,
      @NonNull TextView dateRangeQuickFilterTitle, @NonNull MapView map,
      @NonNull ConstraintLayout mapLoadingView,
      @NonNull CoordinatorLayout overviewCoordinatorContentLayout, @NonNull View overviewShadow,
      @NonNull FloatingActionButton pauseButton, @NonNull FloatingActionButton playButton,
      @NonNull RouteReplayOverviewBottomSheetBinding routeReplayOverviewDrawer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.alertsButton = alertsButton;
    this.animationTimeStamp = animationTimeStamp;
    this.appBarLayout = appBarLayout;
    this.arrowsButton = arrowsButton;
    this.container = container;
    this.dateQuickFilterSelectedDate = dateQuickFilterSelectedDate;
    this.dateRangeQuickFilterBackgroundView = dateRangeQuickFilterBackgroundView;
    this.dateRangeQuickFilterButton = dateRangeQuickFilterButton;
    this.dateRangeQuickFilterIcon = dateRangeQuickFilterIcon;
    this.dateRangeQuickFilterTitle = dateRangeQuickFilterTitle;
    this.map = map;
    this.mapLoadingView = mapLoadingView;
    this.overviewCoordinatorContentLayout = overviewCoordinatorContentLayout;
    this.overviewShadow = overviewShadow;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.routeReplayOverviewDrawer = routeReplayOverviewDrawer;
    this.toolbar = toolbar;
  }

  /**
   * Declares ConstraintLayout instead of View, which Java allows as a covariant return for the
   * ViewBinding interface method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build layout params for the root from its XML attributes;
   * use the three-argument overload when the eventual parent is known.
   */
  @NonNull
  public static ActivityRouteReplayOverallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteReplayOverallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false and done by hand below, because an inflate call that attaches returns the parent
    // rather than the inflated root.
    View root = inflater.inflate(R.layout.activity_route_replay_overall, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so it sees the same view tree either way.
    return bind(root);
  }

  @NonNull
  public static ActivityRouteReplayOverallBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; each step writes it before searching, so after a break
    // it names the view that was not found.
    int id;
    // Any lookup that returns null breaks out of this labeled block to the error path below; the
    // block itself can only end by returning.
    missingId: {
      id = R.id.alerts_button;
      FloatingActionButton alertsButton = rootView.findViewById(id);
      if (alertsButton == null) {
        break missingId;
      }

      id = R.id.animationTimeStamp;
      TextView animationTimeStamp = rootView.findViewById(id);
      if (animationTimeStamp == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.arrows_button;
      FloatingActionButton arrowsButton = rootView.findViewById(id);
      if (arrowsButton == null) {
        break missingId;
      }

      // The root itself serves as container, with no lookup. A root of another type fails here
      // with a ClassCastException instead of the missing-id error.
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

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_loading_view;
      ConstraintLayout mapLoadingView = rootView.findViewById(id);
      if (mapLoadingView == null) {
        break missingId;
      }

      id = R.id.overview_coordinator_content_layout;
      CoordinatorLayout overviewCoordinatorContentLayout = rootView.findViewById(id);
      if (overviewCoordinatorContentLayout == null) {
        break missingId;
      }

      id = R.id.overview_shadow;
      View overviewShadow = rootView.findViewById(id);
      if (overviewShadow == null) {
        break missingId;
      }

      id = R.id.pause_button;
      FloatingActionButton pauseButton = rootView.findViewById(id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.play_button;
      FloatingActionButton playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.route_replay_overview_drawer;
      View routeReplayOverviewDrawer = rootView.findViewById(id);
      if (routeReplayOverviewDrawer == null) {
        break missingId;
      }
      // The nested binding is built before toolbar is checked, so any exception from its bind
      // surfaces ahead of a missing toolbar.
      RouteReplayOverviewBottomSheetBinding binding_routeReplayOverviewDrawer = RouteReplayOverviewBottomSheetBinding.bind(routeReplayOverviewDrawer);

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view.
      return new ActivityRouteReplayOverallBinding((ConstraintLayout) rootView, alertsButton,
          animationTimeStamp, appBarLayout, arrowsButton, container, dateQuickFilterSelectedDate,
          dateRangeQuickFilterBackgroundView, dateRangeQuickFilterButton, dateRangeQuickFilterIcon,
          dateRangeQuickFilterTitle, map, mapLoadingView, overviewCoordinatorContentLayout,
          overviewShadow, pauseButton, playButton, binding_routeReplayOverviewDrawer, toolbar);
    }
    // Example: if the layout has every id up to date_range_quick_filter_title but no map, id still
    // holds R.id.map, and the message ends with a name of the form package:id/map. Lookups after
    // the first absent view never run, so each call reports exactly one missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
