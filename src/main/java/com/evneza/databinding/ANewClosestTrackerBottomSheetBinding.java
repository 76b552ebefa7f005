/*
 * Binds the views of the closest-tracker bottom sheet layout to typed fields, so callers can reach
 * them without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * required child by id and returns a binding that holds them. If any child is absent, bind throws
 * instead of returning a partly filled object.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Each public field is non-null once construction succeeds, because bind refuses to build the
 * object when any lookup fails.
 */
public final class ANewClosestTrackerBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout closestTrackersBottomSheet;

  @NonNull
  public final ImageButton closestTrackersCloseButton;

  @NonNull
  public final RecyclerView closestTrackersRecyclerview;

  @NonNull
  public final MaterialToolbar closestTrackersTitleTv;

  @NonNull
  public final Button dispatchButton;

  private ANewClosestTrackerBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout closestTrackersBottomSheet,
      @NonNull ImageButton closestTrackersCloseButton,
      @NonNull RecyclerView closestTrackersRecyclerview,
      @NonNull MaterialToolbar closestTrackersTitleTv, @NonNull Button dispatchButton) {
    this.rootView = rootView;
    this.closestTrackersBottomSheet = closestTrackersBottomSheet;
    this.closestTrackersCloseButton = closestTrackersCloseButton;
    this.closestTrackersRecyclerview = closestTrackersRecyclerview;
    this.closestTrackersTitleTv = closestTrackersTitleTv;
    this.dispatchButton = dispatchButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ANewClosestTrackerBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewClosestTrackerBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaching is done by hand below, so the returned root is
    // the inflated layout itself rather than the parent. The parent is still used to build layout
    // params.
    View root = inflater.inflate(R.layout.a_new_closest_tracker_bottom_sheet, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewClosestTrackerBottomSheetBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the missing view. For example, a
    // layout without dispatch_button breaks at the fifth lookup with id still set to
    // R.id.dispatch_button.
    int id;
    missingId: {
      id = R.id.closest_trackers_bottom_sheet;
      ConstraintLayout closestTrackersBottomSheet = rootView.findViewById(id);
      if (closestTrackersBottomSheet == null) {
        break missingId;
      }

      id = R.id.closest_trackers_close_button;
      ImageButton closestTrackersCloseButton = rootView.findViewById(id);
      if (closestTrackersCloseButton == null) {
        break missingId;
      }

      id = R.id.closest_trackers_recyclerview;
      RecyclerView closestTrackersRecyclerview = rootView.findViewById(id);
      if (closestTrackersRecyclerview == null) {
        break missingId;
      }

      id = R.id.closest_trackers_title_tv;
      MaterialToolbar closestTrackersTitleTv = rootView.findViewById(id);
      if (closestTrackersTitleTv == null) {
        break missingId;
      }

      id = R.id.dispatch_button;
      Button dispatchButton = rootView.findViewById(id);
      if (dispatchButton == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other type makes this cast throw
      // ClassCastException.
      return new ANewClosestTrackerBottomSheetBinding((CoordinatorLayout) rootView,
          closestTrackersBottomSheet, closestTrackersCloseButton, closestTrackersRecyclerview,
          closestTrackersTitleTv, dispatchButton);
    }
    // Turns the numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
