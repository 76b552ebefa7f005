/*
 * Binds the selected-trip replay screen's layout to typed fields: the map and its loading view,
 * the playback, alert and arrow buttons, the toolbar, and a nested bottom-sheet binding. The
 * inflate overloads create the layout and pass its root to bind. bind finds each required view by
 * id in a fixed order and builds an instance through the private constructor only when all of them
 * are present. The first absent id stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityRouteReplaySelectedTripBinding implements ViewBinding {
  /**
   * Returned by getRoot and also passed as container by bind, so both fields point to the same
   * view.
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
   * A binding for the bottom sheet rather than its root view; the sheet's children are reached
   * through it.
   */
  @NonNull
  public final RouteReplaySelectedTripBottomSheetBinding routeReplaySelectedTripDrawer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so every instance comes from bind with all fields non-null. Arguments of the same
   * type, such as pauseButton and playButton, must stay in step with the call in bind, because a
   * swap would compile.
   */
  private ActivityRouteReplaySelectedTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton alertsButton, @NonNull TextView animationTimeStamp,
      @NonNull AppBarLayout appBarLayout, @NonNull FloatingActionButton arrowsButton,
      @NonNull ConstraintLayout container, @NonNull MapView map,
      @NonNull ConstraintLayout mapLoadingView,
      @NonNull CoordinatorLayout overviewCoordinatorContentLayout, @NonNull View overviewShadow,
      @NonNull FloatingActionButton pauseButton, @NonNull FloatingActionButton playButton,
      @NonNull RouteReplaySelectedTripBottomSheetBinding routeReplaySelectedTripDrawer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.alertsButton = alertsButton;
    this.animationTimeStamp = animationTimeStamp;
    this.appBarLayout = appBarLayout;
    this.arrowsButton = arrowsButton;
    this.container = container;
    this.map = map;
    this.mapLoadingView = mapLoadingView;
    this.overviewCoordinatorContentLayout = overviewCoordinatorContentLayout;
    this.overviewShadow = overviewShadow;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.routeReplaySelectedTripDrawer = routeReplaySelectedTripDrawer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteReplaySelectedTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteReplaySelectedTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is done by hand so that the
    // value handed to bind is always the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_route_replay_selected_trip, parent, false);
    // When attachToParent is true, the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteReplaySelectedTripBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the id it searched for;
    // success returns from inside the block.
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

      // The container is the root itself, cast rather than looked up, so a root of the wrong type
      // throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.route_replay_selected_trip_drawer;
      View routeReplaySelectedTripDrawer = rootView.findViewById(id);
      if (routeReplaySelectedTripDrawer == null) {
        break missingId;
      }
      // Wrapped right after its null check and before the toolbar lookup, so any exception from
      // the nested bind comes first.
      RouteReplaySelectedTripBottomSheetBinding binding_routeReplaySelectedTripDrawer = RouteReplaySelectedTripBottomSheetBinding.bind(routeReplaySelectedTripDrawer);

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityRouteReplaySelectedTripBinding((ConstraintLayout) rootView, alertsButton,
          animationTimeStamp, appBarLayout, arrowsButton, container, map, mapLoadingView,
          overviewCoordinatorContentLayout, overviewShadow, pauseButton, playButton,
          binding_routeReplaySelectedTripDrawer, toolbar);
    }
    // For example, a layout without overview_shadow passes the four lookups before container and
    // the three after it. That leaves id at R.id.overview_shadow, so the message names
    // package:id/overview_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
