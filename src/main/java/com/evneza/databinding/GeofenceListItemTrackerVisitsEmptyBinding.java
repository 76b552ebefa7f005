/*
 * Binds the visits and tracker name text views of geofence_list_item_tracker_visits_empty, which
 * has no caret, unlike the tracker visits row. inflate builds the layout and passes its root to
 * bind. bind looks up both views by ID and throws, naming the first missing one.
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

public final class GeofenceListItemTrackerVisitsEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView geofenceVisits;

  @NonNull
  public final TextView trackerName;

  private GeofenceListItemTrackerVisitsEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView geofenceVisits, @NonNull TextView trackerName) {
    this.rootView = rootView;
    this.geofenceVisits = geofenceVisits;
    this.trackerName = trackerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceListItemTrackerVisitsEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceListItemTrackerVisitsEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the root joins it through addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.geofence_list_item_tracker_visits_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceListItemTrackerVisitsEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Leaving by break keeps id set to the lookup that returned null.
    missingId: {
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

      // The root must be a ConstraintLayout for this cast.
      return new GeofenceListItemTrackerVisitsEmptyBinding((ConstraintLayout) rootView,
          geofenceVisits, trackerName);
    }
    // getResourceName converts the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
