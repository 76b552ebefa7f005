/*
 * Inflates or wraps the geofence drawer layout, a LinearLayout root holding a header, title texts,
 * a close button, a loading indicator, a list, an empty message and a container for a selected
 * item. Both inflate overloads end in bind, which treats the root as the bottom sheet and then
 * finds ten children by id in a fixed order. The first child not found stops the sequence and its
 * resource name is reported in a NullPointerException; if all are found, the holder keeps every
 * reference in final fields so callers never search the tree again.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class ANewGeofenceDrawerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout geofenceBottomSheet;

  @NonNull
  public final ImageButton geofenceBottomSheetCloseButton;

  @NonNull
  public final TextView geofenceDrawerTrackerName;

  @NonNull
  public final TextView geofenceEmptyMessageTv;

  @NonNull
  public final ConstraintLayout geofenceHeader;

  @NonNull
  public final ProgressBar geofenceLoadingIndicator;

  @NonNull
  public final RecyclerView geofenceRecyclerView;

  /**
   * The selected-activity container is a FrameLayout, so a view with this id of another type fails
   * on assignment in bind.
   */
  @NonNull
  public final FrameLayout geofenceSelectedActivityContainer;

  @NonNull
  public final TextView geofenceTitleTextView;

  @NonNull
  public final ImageView handle;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View headerBackground;

  /**
   * Held as a ConstraintLayout, so the subtitle area must be that layout type in the XML.
   */
  @NonNull
  public final ConstraintLayout subtitleView;

  private ANewGeofenceDrawerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout geofenceBottomSheet,
      @NonNull ImageButton geofenceBottomSheetCloseButton,
      @NonNull TextView geofenceDrawerTrackerName, @NonNull TextView geofenceEmptyMessageTv,
      @NonNull ConstraintLayout geofenceHeader, @NonNull ProgressBar geofenceLoadingIndicator,
      @NonNull RecyclerView geofenceRecyclerView,
      @NonNull FrameLayout geofenceSelectedActivityContainer,
      @NonNull TextView geofenceTitleTextView, @NonNull ImageView handle,
      @NonNull View headerBackground, @NonNull ConstraintLayout subtitleView) {
    this.rootView = rootView;
    this.geofenceBottomSheet = geofenceBottomSheet;
    this.geofenceBottomSheetCloseButton = geofenceBottomSheetCloseButton;
    this.geofenceDrawerTrackerName = geofenceDrawerTrackerName;
    this.geofenceEmptyMessageTv = geofenceEmptyMessageTv;
    this.geofenceHeader = geofenceHeader;
    this.geofenceLoadingIndicator = geofenceLoadingIndicator;
    this.geofenceRecyclerView = geofenceRecyclerView;
    this.geofenceSelectedActivityContainer = geofenceSelectedActivityContainer;
    this.geofenceTitleTextView = geofenceTitleTextView;
    this.handle = handle;
    this.headerBackground = headerBackground;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ANewGeofenceDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewGeofenceDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the returned view is this layout's root and parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.a_new_geofence_drawer_layout, parent, false);
    // Attaching by hand requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewGeofenceDrawerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // No lookup is done for the bottom sheet: the root itself is cast, so a root that is not a
      // LinearLayout throws ClassCastException before any id is checked.
      LinearLayout geofenceBottomSheet = (LinearLayout) rootView;

      // Children are checked in this fixed order, and id is reassigned before each; if both handle
      // and subtitle_view are missing, id is R.id.handle at the break because handle is checked
      // first.
      id = R.id.geofence_bottom_sheet_close_button;
      ImageButton geofenceBottomSheetCloseButton = rootView.findViewById(id);
      if (geofenceBottomSheetCloseButton == null) {
        break missingId;
      }

      id = R.id.geofence_drawer_tracker_name;
      TextView geofenceDrawerTrackerName = rootView.findViewById(id);
      if (geofenceDrawerTrackerName == null) {
        break missingId;
      }

      id = R.id.geofence_empty_message_tv;
      TextView geofenceEmptyMessageTv = rootView.findViewById(id);
      if (geofenceEmptyMessageTv == null) {
        break missingId;
      }

      id = R.id.geofence_header;
      // findViewById returns a generic type that is cast on assignment, so a view with this id
      // that is not a ConstraintLayout throws ClassCastException rather than reaching the
      // missing-view path.
      ConstraintLayout geofenceHeader = rootView.findViewById(id);
      if (geofenceHeader == null) {
        break missingId;
      }

      id = R.id.geofence_loading_indicator;
      ProgressBar geofenceLoadingIndicator = rootView.findViewById(id);
      if (geofenceLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.geofence_recycler_view;
      // The list and the empty message are both required, so a layout variant that leaves either
      // out cannot be bound.
      RecyclerView geofenceRecyclerView = rootView.findViewById(id);
      if (geofenceRecyclerView == null) {
        break missingId;
      }

      id = R.id.geofence_selected_activity_container;
      FrameLayout geofenceSelectedActivityContainer = rootView.findViewById(id);
      if (geofenceSelectedActivityContainer == null) {
        break missingId;
      }

      id = R.id.geofence_title_text_view;
      TextView geofenceTitleTextView = rootView.findViewById(id);
      if (geofenceTitleTextView == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header_background;
      // Only absence fails here; because the target type is View, no type mismatch can occur for
      // this id.
      View headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      ConstraintLayout subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as geofenceBottomSheet, so both fields
      // hold the same LinearLayout.
      return new ANewGeofenceDrawerLayoutBinding((LinearLayout) rootView, geofenceBottomSheet,
          geofenceBottomSheetCloseButton, geofenceDrawerTrackerName, geofenceEmptyMessageTv,
          geofenceHeader, geofenceLoadingIndicator, geofenceRecyclerView,
          geofenceSelectedActivityContainer, geofenceTitleTextView, handle, headerBackground,
          subtitleView);
    }
    // id still holds the value set before the failed lookup, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only missing children reach this throw; a wrong root or child type fails earlier with
    // ClassCastException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
