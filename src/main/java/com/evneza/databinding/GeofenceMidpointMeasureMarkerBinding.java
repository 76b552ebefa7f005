/*
 * Binds a measure marker from geofence_midpoint_measure_marker: a background ConstraintLayout and
 * a text view. It also holds the root publicly as rootView and privately as rootView_ for getRoot.
 * bind looks up the background, takes the root, then looks up the text view, throwing a
 * NullPointerException that names the first ID not found.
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

public final class GeofenceMidpointMeasureMarkerBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it holds the same view as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  private GeofenceMidpointMeasureMarkerBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout backgroundView, @NonNull ConstraintLayout rootView,
      @NonNull TextView text) {
    this.rootView_ = rootView_;
    this.backgroundView = backgroundView;
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GeofenceMidpointMeasureMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceMidpointMeasureMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and attachment happens below when requested.
    View root = inflater.inflate(R.layout.geofence_midpoint_measure_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceMidpointMeasureMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background_view;
      ConstraintLayout backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      // The root is cast before the text lookup, so a root that is not a ConstraintLayout throws a
      // ClassCastException even when text is also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The constructor puts the cast root first and the local rootView_ third, so both root
      // fields end up holding the same view.
      return new GeofenceMidpointMeasureMarkerBinding((ConstraintLayout) rootView, backgroundView,
          rootView_, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
