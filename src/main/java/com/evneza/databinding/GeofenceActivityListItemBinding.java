/*
 * Binds the views of a geofence activity list row, inflated from geofence_activity_list_item, to
 * typed fields so callers can read or fill them without their own lookups. Callers get an instance
 * from either inflate overload, which inflates the layout and hands the root to bind, or by
 * calling bind on a root they already hold. bind resolves eight child views by ID in a fixed order
 * and stops at the first one it cannot find, throwing an exception that names that ID. The root
 * must be a ConstraintLayout, because bind casts it for both the root and cellBackgroundView
 * fields.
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

public final class GeofenceActivityListItemBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as cellBackgroundView, because bind passes the cast
   * root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final ConstraintLayout cellBackgroundView;

  @NonNull
  public final TextView fenceName;

  @NonNull
  public final TextView geofenceDuration;

  @NonNull
  public final TextView geofenceDurationLabel;

  @NonNull
  public final TextView geofenceEnteredLabel;

  @NonNull
  public final TextView geofenceEnteredTime;

  @NonNull
  public final TextView geofenceExitedLabel;

  @NonNull
  public final TextView geofenceExitedTime;

  @NonNull
  public final TextView trackerName;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so no field is
   * ever null.
   */
  private GeofenceActivityListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView caret, @NonNull ConstraintLayout cellBackgroundView,
      @NonNull TextView fenceName, @NonNull TextView geofenceDuration,
      @NonNull TextView geofenceDurationLabel, @NonNull TextView geofenceEnteredLabel,
      @NonNull TextView geofenceEnteredTime, @NonNull TextView geofenceExitedLabel,
      @NonNull TextView geofenceExitedTime, @NonNull TextView trackerName) {
    this.rootView = rootView;
    this.caret = caret;
    this.cellBackgroundView = cellBackgroundView;
    this.fenceName = fenceName;
    this.geofenceDuration = geofenceDuration;
    this.geofenceDurationLabel = geofenceDurationLabel;
    this.geofenceEnteredLabel = geofenceEnteredLabel;
    this.geofenceEnteredTime = geofenceEnteredTime;
    this.geofenceExitedLabel = geofenceExitedLabel;
    this.geofenceExitedTime = geofenceExitedTime;
    this.trackerName = trackerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while deferring attachment lets the inflater build the root's layout params
    // from that parent. The addView below attaches the root only when asked, so a caller passing
    // true must supply a non-null parent.
    View root = inflater.inflate(R.layout.geofence_activity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceActivityListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and lands on the exception below, with
    // id still set to the lookup that failed, so only the first missing view is reported.
    missingId: {
      id = R.id.caret;
      ImageView caret = rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      // There is no lookup here, because the cell background is the root itself, cast the same way
      // as the root passed to the constructor. A root that is not a ConstraintLayout therefore
      // fails here with a ClassCastException.
      ConstraintLayout cellBackgroundView = (ConstraintLayout) rootView;

      id = R.id.fence_name;
      TextView fenceName = rootView.findViewById(id);
      if (fenceName == null) {
        break missingId;
      }

      id = R.id.geofence_duration;
      TextView geofenceDuration = rootView.findViewById(id);
      if (geofenceDuration == null) {
        break missingId;
      }

      id = R.id.geofence_duration_label;
      TextView geofenceDurationLabel = rootView.findViewById(id);
      if (geofenceDurationLabel == null) {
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

      id = R.id.tracker_name;
      TextView trackerName = rootView.findViewById(id);
      if (trackerName == null) {
        break missingId;
      }

      return new GeofenceActivityListItemBinding((ConstraintLayout) rootView, caret,
          cellBackgroundView, fenceName, geofenceDuration, geofenceDurationLabel,
          geofenceEnteredLabel, geofenceEnteredTime, geofenceExitedLabel, geofenceExitedTime,
          trackerName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
