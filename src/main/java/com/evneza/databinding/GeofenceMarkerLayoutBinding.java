/*
 * Binds the views of a geofence map marker from geofence_marker_layout: a background
 * ConstraintLayout, an icon, a name text view and a notch image. bind finds the four children by
 * ID in that order and throws, naming the first missing ID. inflate builds the layout and forwards
 * its root to bind. The root is held twice, privately as rootView_ for getRoot and publicly as
 * rootView, and bind fills both with the same cast root.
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

public final class GeofenceMarkerLayoutBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this field apart from the public rootView field, and both hold
   * the same view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final ImageView geofenceIcon;

  @NonNull
  public final TextView geofenceName;

  @NonNull
  public final ImageView notch;

  @NonNull
  public final ConstraintLayout rootView;

  private GeofenceMarkerLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout backgroundView, @NonNull ImageView geofenceIcon,
      @NonNull TextView geofenceName, @NonNull ImageView notch,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.backgroundView = backgroundView;
    this.geofenceIcon = geofenceIcon;
    this.geofenceName = geofenceName;
    this.notch = notch;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object as the public rootView field.
    return rootView_;
  }

  @NonNull
  public static GeofenceMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params, and attached only by the addView below.
    View root = inflater.inflate(R.layout.geofence_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceMarkerLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.background_view;
      ConstraintLayout backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.geofence_icon;
      ImageView geofenceIcon = rootView.findViewById(id);
      if (geofenceIcon == null) {
        break missingId;
      }

      id = R.id.geofence_name;
      TextView geofenceName = rootView.findViewById(id);
      if (geofenceName == null) {
        break missingId;
      }

      id = R.id.notch;
      ImageView notch = rootView.findViewById(id);
      if (notch == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so there is no missing-ID case for it. This
      // local is the last constructor argument, which fills the public rootView field.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The first argument fills the private rootView_ and the last fills the public rootView, and
      // both are the same cast root.
      return new GeofenceMarkerLayoutBinding((ConstraintLayout) rootView, backgroundView,
          geofenceIcon, geofenceName, notch, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
