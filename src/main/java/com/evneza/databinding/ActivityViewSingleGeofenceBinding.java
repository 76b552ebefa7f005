/*
 * Holds typed references to every view of the single-geofence screen: a map, an app bar with its
 * toolbar, and an info card of label and value text views for driver, vehicle, entry time, exit
 * time and duration. Callers get an instance from inflate, which builds the tree from the layout
 * resource and hands its root to bind, or from bind on a tree they already have. bind finds each
 * view by id in a fixed order and either returns a binding with all fields set or throws, so a
 * returned instance never holds a null field. No other state is kept, and nothing runs after
 * construction.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityViewSingleGeofenceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root it receives to ConstraintLayout, so a root of another
   * type ends in ClassCastException instead of a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView driverLabel;

  @NonNull
  public final TextView driverNameTextView;

  @NonNull
  public final TextView geofenceDurationLabel;

  @NonNull
  public final TextView geofenceDurationTextView;

  @NonNull
  public final TextView geofenceEnteredLabel;

  @NonNull
  public final TextView geofenceEnteredTime;

  @NonNull
  public final TextView geofenceExitedLabel;

  @NonNull
  public final TextView geofenceExitedTime;

  @NonNull
  public final ConstraintLayout geofenceInfoCard;

  /**
   * Only the reference is stored; nothing here forwards activity lifecycle calls to the MapView,
   * so the owning screen must do that for the map to draw.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView vehicleLabel;

  @NonNull
  public final TextView vehicleNameTextView;

  /**
   * Private, so bind is the only way to build one, and that is what guarantees every field was
   * checked for null first.
   */
  private ActivityViewSingleGeofenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView driverLabel,
      @NonNull TextView driverNameTextView, @NonNull TextView geofenceDurationLabel,
      @NonNull TextView geofenceDurationTextView, @NonNull TextView geofenceEnteredLabel,
      @NonNull TextView geofenceEnteredTime, @NonNull TextView geofenceExitedLabel,
      @NonNull TextView geofenceExitedTime, @NonNull ConstraintLayout geofenceInfoCard,
      @NonNull MapView map, @NonNull MaterialToolbar toolbar, @NonNull TextView vehicleLabel,
      @NonNull TextView vehicleNameTextView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.driverLabel = driverLabel;
    this.driverNameTextView = driverNameTextView;
    this.geofenceDurationLabel = geofenceDurationLabel;
    this.geofenceDurationTextView = geofenceDurationTextView;
    this.geofenceEnteredLabel = geofenceEnteredLabel;
    this.geofenceEnteredTime = geofenceEnteredTime;
    this.geofenceExitedLabel = geofenceExitedLabel;
    this.geofenceExitedTime = geofenceExitedTime;
    this.geofenceInfoCard = geofenceInfoCard;
    this.map = map;
    this.toolbar = toolbar;
    this.vehicleLabel = vehicleLabel;
    this.vehicleNameTextView = vehicleNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewSingleGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so its layout_
    // attributes are dropped and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewSingleGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false still lets the inflater build layout params for the
    // root from the parent, while returning the inflated root itself; passing true would return
    // parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.activity_view_single_geofence, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewSingleGeofenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view not found; e.g. if
    // app_bar and driver_label exist but driver_name_text_view does not, the third check breaks
    // with id equal to R.id.driver_name_text_view. Only the first missing view is reported, and a
    // view found under the right id but of another class throws ClassCastException at its cast.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.driver_label;
      TextView driverLabel = (TextView) rootView.findViewById(id);
      if (driverLabel == null) {
        break missingId;
      }

      id = R.id.driver_name_text_view;
      TextView driverNameTextView = (TextView) rootView.findViewById(id);
      if (driverNameTextView == null) {
        break missingId;
      }

      id = R.id.geofence_duration_label;
      TextView geofenceDurationLabel = (TextView) rootView.findViewById(id);
      if (geofenceDurationLabel == null) {
        break missingId;
      }

      id = R.id.geofence_duration_text_view;
      TextView geofenceDurationTextView = (TextView) rootView.findViewById(id);
      if (geofenceDurationTextView == null) {
        break missingId;
      }

      id = R.id.geofence_entered_label;
      TextView geofenceEnteredLabel = (TextView) rootView.findViewById(id);
      if (geofenceEnteredLabel == null) {
        break missingId;
      }

      id = R.id.geofence_entered_time;
      TextView geofenceEnteredTime = (TextView) rootView.findViewById(id);
      if (geofenceEnteredTime == null) {
        break missingId;
      }

      id = R.id.geofence_exited_label;
      TextView geofenceExitedLabel = (TextView) rootView.findViewById(id);
      if (geofenceExitedLabel == null) {
        break missingId;
      }

      id = R.id.geofence_exited_time;
      TextView geofenceExitedTime = (TextView) rootView.findViewById(id);
      if (geofenceExitedTime == null) {
        break missingId;
      }

      id = R.id.geofence_info_card;
      ConstraintLayout geofenceInfoCard = (ConstraintLayout) rootView.findViewById(id);
      if (geofenceInfoCard == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = (MapView) rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vehicle_label;
      TextView vehicleLabel = (TextView) rootView.findViewById(id);
      if (vehicleLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_name_text_view;
      TextView vehicleNameTextView = (TextView) rootView.findViewById(id);
      if (vehicleNameTextView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast is the last check made.
      return new ActivityViewSingleGeofenceBinding((ConstraintLayout) rootView, appBar, driverLabel,
          driverNameTextView, geofenceDurationLabel, geofenceDurationTextView, geofenceEnteredLabel,
          geofenceEnteredTime, geofenceExitedLabel, geofenceExitedTime, geofenceInfoCard, map,
          toolbar, vehicleLabel, vehicleNameTextView);
    }
    // Turns the integer id into its full package:type/entry resource name so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
