/*
 * Binds the geofence drawer layout. inflate produces the fragment_geofence_drawer tree, and bind
 * collects eight children by id and reuses the root itself as the bottom-sheet view. A failed
 * lookup ends binding with a NullPointerException naming the missing id, so no half-filled holder
 * is ever returned. The fragment then works through the public final fields, for example setting
 * an adapter on the list or a click listener on the back button.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class FragmentGeofenceDrawerBinding implements ViewBinding {
  /**
   * This field and geofenceBottomSheet receive the same root object from bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView firstLine;

  /**
   * This is the same object getRoot returns. No id lookup guards it, so it can never be the cause
   * of a missing-view error.
   */
  @NonNull
  public final LinearLayout geofenceBottomSheet;

  @NonNull
  public final ConstraintLayout geofenceHeader;

  @NonNull
  public final RecyclerView geofenceRecyclerView;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final TextView trackerName;

  @NonNull
  public final TextView verticalDivider;

  private FragmentGeofenceDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView firstLine,
      @NonNull LinearLayout geofenceBottomSheet, @NonNull ConstraintLayout geofenceHeader,
      @NonNull RecyclerView geofenceRecyclerView, @NonNull ImageView handle,
      @NonNull View headerBackground, @NonNull TextView trackerName,
      @NonNull TextView verticalDivider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.firstLine = firstLine;
    this.geofenceBottomSheet = geofenceBottomSheet;
    this.geofenceHeader = geofenceHeader;
    this.geofenceRecyclerView = geofenceRecyclerView;
    this.handle = handle;
    this.headerBackground = headerBackground;
    this.trackerName = trackerName;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeofenceDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that binds a detached tree. The caller must add getRoot to a container
    // itself if one is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeofenceDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is built unattached even when a parent is given, so bind always receives the
    // drawer's own root.
    View root = inflater.inflate(R.layout.fragment_geofence_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeofenceDrawerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.first_line;
      TextView firstLine = (TextView) rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      // The root is reused here instead of searched for. This cast runs before the remaining
      // lookups, so a root that is not a LinearLayout throws ClassCastException even when every
      // later view is present.
      LinearLayout geofenceBottomSheet = (LinearLayout) rootView;

      id = R.id.geofence_header;
      ConstraintLayout geofenceHeader = (ConstraintLayout) rootView.findViewById(id);
      if (geofenceHeader == null) {
        break missingId;
      }

      id = R.id.geofence_recycler_view;
      RecyclerView geofenceRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (geofenceRecyclerView == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = (ImageView) rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header_background;
      // There is no cast, so the view carrying header_background may be of any class.
      View headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.tracker_name;
      TextView trackerName = (TextView) rootView.findViewById(id);
      if (trackerName == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      TextView verticalDivider = (TextView) rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so both fields hold one object typed as
      // LinearLayout.
      return new FragmentGeofenceDrawerBinding((LinearLayout) rootView, backButton, firstLine,
          geofenceBottomSheet, geofenceHeader, geofenceRecyclerView, handle, headerBackground,
          trackerName, verticalDivider);
    }
    // id holds the first lookup that came back null. For example, if handle is absent, the message
    // names handle, even when tracker_name is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
