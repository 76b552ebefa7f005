/*
 * Gives typed access to the views of the selected_geofence_view layout so callers can set the
 * name, time and duration text without their own lookups. Both inflate overloads inflate that
 * layout, attach it to a parent only when asked, and pass the root to bind. bind finds each
 * required child by ID and builds the object, or throws naming the first ID it could not find. All
 * fields are final and set once, so a binding always refers to one fixed view tree.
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

public final class SelectedGeofenceViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the root view to that class
   * before passing it to the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView selectedGeofenceDurationLabel;

  @NonNull
  public final TextView selectedGeofenceDurationTextView;

  @NonNull
  public final TextView selectedGeofenceEnteredLabel;

  @NonNull
  public final TextView selectedGeofenceEnteredTime;

  @NonNull
  public final TextView selectedGeofenceExitedLabel;

  @NonNull
  public final TextView selectedGeofenceExitedTime;

  @NonNull
  public final TextView selectedGeofenceLocationName;

  private SelectedGeofenceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView selectedGeofenceDurationLabel,
      @NonNull TextView selectedGeofenceDurationTextView,
      @NonNull TextView selectedGeofenceEnteredLabel,
      @NonNull TextView selectedGeofenceEnteredTime,
      @NonNull TextView selectedGeofenceExitedLabel,
      @NonNull TextView selectedGeofenceExitedTime,
      @NonNull TextView selectedGeofenceLocationName) {
    this.rootView = rootView;
    this.selectedGeofenceDurationLabel = selectedGeofenceDurationLabel;
    this.selectedGeofenceDurationTextView = selectedGeofenceDurationTextView;
    this.selectedGeofenceEnteredLabel = selectedGeofenceEnteredLabel;
    this.selectedGeofenceEnteredTime = selectedGeofenceEnteredTime;
    this.selectedGeofenceExitedLabel = selectedGeofenceExitedLabel;
    this.selectedGeofenceExitedTime = selectedGeofenceExitedTime;
    this.selectedGeofenceLocationName = selectedGeofenceLocationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedGeofenceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-derived layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedGeofenceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching: the parent, if any, only supplies layout params
    // here, and addView below does the attaching, so bind sees the same root view either way.
    View root = inflater.inflate(R.layout.selected_geofence_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedGeofenceViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id holding the first ID
    // that was not found; e.g. if both duration views are found but the entered label is not, the
    // exception names selected_geofence_entered_label.
    missingId: {
      id = R.id.selected_geofence_duration_label;
      TextView selectedGeofenceDurationLabel = rootView.findViewById(id);
      if (selectedGeofenceDurationLabel == null) {
        break missingId;
      }

      id = R.id.selected_geofence_duration_text_view;
      TextView selectedGeofenceDurationTextView = rootView.findViewById(id);
      if (selectedGeofenceDurationTextView == null) {
        break missingId;
      }

      id = R.id.selected_geofence_entered_label;
      TextView selectedGeofenceEnteredLabel = rootView.findViewById(id);
      if (selectedGeofenceEnteredLabel == null) {
        break missingId;
      }

      id = R.id.selected_geofence_entered_time;
      TextView selectedGeofenceEnteredTime = rootView.findViewById(id);
      if (selectedGeofenceEnteredTime == null) {
        break missingId;
      }

      id = R.id.selected_geofence_exited_label;
      TextView selectedGeofenceExitedLabel = rootView.findViewById(id);
      if (selectedGeofenceExitedLabel == null) {
        break missingId;
      }

      id = R.id.selected_geofence_exited_time;
      TextView selectedGeofenceExitedTime = rootView.findViewById(id);
      if (selectedGeofenceExitedTime == null) {
        break missingId;
      }

      id = R.id.selected_geofence_location_name;
      TextView selectedGeofenceLocationName = rootView.findViewById(id);
      if (selectedGeofenceLocationName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a
      // ConstraintLayout.
      return new SelectedGeofenceViewBinding((ConstraintLayout) rootView,
          selectedGeofenceDurationLabel, selectedGeofenceDurationTextView,
          selectedGeofenceEnteredLabel, selectedGeofenceEnteredTime, selectedGeofenceExitedLabel,
          selectedGeofenceExitedTime, selectedGeofenceLocationName);
    }
    // Reached only by a break from the block above; getResourceName turns the numeric ID into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
