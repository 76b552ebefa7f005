/*
 * Binds eleven child views of the geofence_item_cell layout to public final fields: a caret image,
 * a background view, and nine text views for the location name, the entered and exited date and
 * time, the duration and their labels. Either inflate overload builds the layout and hands its
 * root to bind. bind looks up each child by ID in field order and throws a NullPointerException
 * naming the first ID it cannot find. Unlike the activity list row, cellBackgroundView here is a
 * separate child found by ID and typed as a plain View.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class GeofenceItemCellBinding implements ViewBinding {
  /**
   * Held only to return from getRoot, and it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final View cellBackgroundView;

  @NonNull
  public final TextView geofenceDurationLabel;

  @NonNull
  public final TextView geofenceDurationTextView;

  @NonNull
  public final TextView geofenceEnteredDate;

  @NonNull
  public final TextView geofenceEnteredLabel;

  @NonNull
  public final TextView geofenceEnteredTime;

  @NonNull
  public final TextView geofenceExitedDate;

  @NonNull
  public final TextView geofenceExitedLabel;

  @NonNull
  public final TextView geofenceExitedTime;

  @NonNull
  public final TextView geofenceLocationName;

  /**
   * The views arrive already checked non-null by bind. The arguments are positional, so bind must
   * pass them in exactly this order.
   */
  private GeofenceItemCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView caret,
      @NonNull View cellBackgroundView, @NonNull TextView geofenceDurationLabel,
      @NonNull TextView geofenceDurationTextView, @NonNull TextView geofenceEnteredDate,
      @NonNull TextView geofenceEnteredLabel, @NonNull TextView geofenceEnteredTime,
      @NonNull TextView geofenceExitedDate, @NonNull TextView geofenceExitedLabel,
      @NonNull TextView geofenceExitedTime, @NonNull TextView geofenceLocationName) {
    this.rootView = rootView;
    this.caret = caret;
    this.cellBackgroundView = cellBackgroundView;
    this.geofenceDurationLabel = geofenceDurationLabel;
    this.geofenceDurationTextView = geofenceDurationTextView;
    this.geofenceEnteredDate = geofenceEnteredDate;
    this.geofenceEnteredLabel = geofenceEnteredLabel;
    this.geofenceEnteredTime = geofenceEnteredTime;
    this.geofenceExitedDate = geofenceExitedDate;
    this.geofenceExitedLabel = geofenceExitedLabel;
    this.geofenceExitedTime = geofenceExitedTime;
    this.geofenceLocationName = geofenceLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which gives a detached root with no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the layout params that parent would
    // give, while leaving attachment to the check below.
    View root = inflater.inflate(R.layout.geofence_item_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceItemCellBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each break leaves this block with id holding the failing lookup, so the exception names the
    // first missing view in this order. For example, if both geofence_entered_date and
    // geofence_exited_date are absent, only geofence_entered_date is named.
    missingId: {
      id = R.id.caret;
      ImageView caret = rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      // Found as a descendant rather than taken from the root, so the layout must contain a child
      // with this ID.
      id = R.id.cell_background_view;
      View cellBackgroundView = rootView.findViewById(id);
      if (cellBackgroundView == null) {
        break missingId;
      }

      id = R.id.geofence_duration_label;
      TextView geofenceDurationLabel = rootView.findViewById(id);
      if (geofenceDurationLabel == null) {
        break missingId;
      }

      id = R.id.geofence_duration_text_view;
      TextView geofenceDurationTextView = rootView.findViewById(id);
      if (geofenceDurationTextView == null) {
        break missingId;
      }

      id = R.id.geofence_entered_date;
      TextView geofenceEnteredDate = rootView.findViewById(id);
      if (geofenceEnteredDate == null) {
        break missingId;
      }

      id = R.id.geofence_entered_label;
      TextView geofenceEnteredLabel = rootView.findViewById(id);
      if (geofenceEnteredLabel == null) {
        break missingId;
      }

      id = R.id.geofence_entered_time;
      TextView geofenceEnteredTime = rootView.findViewById(id);
      if (geofenceEnteredTime == null) {
        break missingId;
      }

      id = R.id.geofence_exited_date;
      TextView geofenceExitedDate = rootView.findViewById(id);
      if (geofenceExitedDate == null) {
        break missingId;
      }

      id = R.id.geofence_exited_label;
      TextView geofenceExitedLabel = rootView.findViewById(id);
      if (geofenceExitedLabel == null) {
        break missingId;
      }

      id = R.id.geofence_exited_time;
      TextView geofenceExitedTime = rootView.findViewById(id);
      if (geofenceExitedTime == null) {
        break missingId;
      }

      id = R.id.geofence_location_name;
      TextView geofenceLocationName = rootView.findViewById(id);
      if (geofenceLocationName == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout, and any other root type
      // throws a ClassCastException here.
      return new GeofenceItemCellBinding((ConstraintLayout) rootView, caret, cellBackgroundView,
          geofenceDurationLabel, geofenceDurationTextView, geofenceEnteredDate,
          geofenceEnteredLabel, geofenceEnteredTime, geofenceExitedDate, geofenceExitedLabel,
          geofenceExitedTime, geofenceLocationName);
    }
    // Reached only by a break, and it resolves id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
