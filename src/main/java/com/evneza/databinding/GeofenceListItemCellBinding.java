/*
 * Binds the caret, background view and name text view of a geofence list cell from
 * geofence_list_item_cell. inflate creates the layout and forwards its root to bind. bind looks up
 * the three views in that order and throws a NullPointerException naming the first ID it cannot
 * find.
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

public final class GeofenceListItemCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final View cellBackgroundView;

  @NonNull
  public final TextView geofenceName;

  private GeofenceListItemCellBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView caret,
      @NonNull View cellBackgroundView, @NonNull TextView geofenceName) {
    this.rootView = rootView;
    this.caret = caret;
    this.cellBackgroundView = cellBackgroundView;
    this.geofenceName = geofenceName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceListItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceListItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params even when attachToParent is false, and with true it
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.geofence_list_item_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceListItemCellBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A break jumps to the exception below with id still naming the failed lookup.
    missingId: {
      id = R.id.caret;
      ImageView caret = rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.cell_background_view;
      View cellBackgroundView = rootView.findViewById(id);
      if (cellBackgroundView == null) {
        break missingId;
      }

      id = R.id.geofence_name;
      TextView geofenceName = rootView.findViewById(id);
      if (geofenceName == null) {
        break missingId;
      }

      // Reached only once all three lookups have returned views, and the root cast requires a
      // ConstraintLayout root.
      return new GeofenceListItemCellBinding((ConstraintLayout) rootView, caret, cellBackgroundView,
          geofenceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
