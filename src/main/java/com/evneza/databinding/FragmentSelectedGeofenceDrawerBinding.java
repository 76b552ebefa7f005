/*
 * Holds typed references to the views of the selected-geofence drawer layout so callers need no
 * lookups of their own. inflate builds the view tree from the layout resource and hands its root
 * to bind, and bind can also be called on a tree inflated elsewhere. bind finds each required view
 * under the root and passes them all to the private constructor, so an instance exists only when
 * every view was found. The root must be a LinearLayout, since it is also exposed as
 * geofenceBottomSheet.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class FragmentSelectedGeofenceDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final LinearLayout geofenceBottomSheet;

  @NonNull
  public final ConstraintLayout geofenceHeader;

  @NonNull
  public final ProgressBar geofenceLoadingIndicator;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final TextView trackerName;

  @NonNull
  public final TextView verticalDivider;

  private FragmentSelectedGeofenceDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView firstLine,
      @NonNull LinearLayout geofenceBottomSheet, @NonNull ConstraintLayout geofenceHeader,
      @NonNull ProgressBar geofenceLoadingIndicator, @NonNull ImageView handle,
      @NonNull View headerBackground, @NonNull TextView trackerName,
      @NonNull TextView verticalDivider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.firstLine = firstLine;
    this.geofenceBottomSheet = geofenceBottomSheet;
    this.geofenceHeader = geofenceHeader;
    this.geofenceLoadingIndicator = geofenceLoadingIndicator;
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
  public static FragmentSelectedGeofenceDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedGeofenceDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // is always false here and done by hand below, so the returned view is the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_selected_geofence_drawer, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedGeofenceDrawerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing aborts with its ID.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.first_line;
      TextView firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      // There is no lookup here: the root itself is the bottom sheet. A root of any other type
      // fails at this cast with a ClassCastException, before the remaining lookups run.
      LinearLayout geofenceBottomSheet = (LinearLayout) rootView;

      id = R.id.geofence_header;
      ConstraintLayout geofenceHeader = rootView.findViewById(id);
      if (geofenceHeader == null) {
        break missingId;
      }

      id = R.id.geofence_loading_indicator;
      ProgressBar geofenceLoadingIndicator = rootView.findViewById(id);
      if (geofenceLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.tracker_name;
      TextView trackerName = rootView.findViewById(id);
      if (trackerName == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      TextView verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      return new FragmentSelectedGeofenceDrawerBinding((LinearLayout) rootView, backButton,
          firstLine, geofenceBottomSheet, geofenceHeader, geofenceLoadingIndicator, handle,
          headerBackground, trackerName, verticalDivider);
    }
    // id still holds the ID of the lookup that failed. For example, if back_button is found but
    // first_line is not, the message names first_line. Views found before the failure are dropped
    // and nothing is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
