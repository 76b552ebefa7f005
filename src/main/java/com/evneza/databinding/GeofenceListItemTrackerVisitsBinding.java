/*
 * Binds the caret, the visits text view and the tracker name text view of a row in
 * geofence_list_item_tracker_visits. Either inflate overload builds the layout and calls bind.
 * bind finds the three views by ID in field order, and the first one not found stops the lookup
 * and is named in a NullPointerException. getRoot returns the root view bind was given.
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

public final class GeofenceListItemTrackerVisitsBinding implements ViewBinding {
  /**
   * The same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final TextView geofenceVisits;

  @NonNull
  public final TextView trackerName;

  private GeofenceListItemTrackerVisitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView caret, @NonNull TextView geofenceVisits, @NonNull TextView trackerName) {
    this.rootView = rootView;
    this.caret = caret;
    this.geofenceVisits = geofenceVisits;
    this.trackerName = trackerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceListItemTrackerVisitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceListItemTrackerVisitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the root is added once and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.geofence_list_item_tracker_visits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceListItemTrackerVisitsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break carries the failed id past the return to the exception.
    missingId: {
      id = R.id.caret;
      ImageView caret = rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.geofence_visits;
      TextView geofenceVisits = rootView.findViewById(id);
      if (geofenceVisits == null) {
        break missingId;
      }

      id = R.id.tracker_name;
      TextView trackerName = rootView.findViewById(id);
      if (trackerName == null) {
        break missingId;
      }

      // Built only after every lookup has succeeded, and the cast fails for a root that is not a
      // ConstraintLayout.
      return new GeofenceListItemTrackerVisitsBinding((ConstraintLayout) rootView, caret,
          geofenceVisits, trackerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
