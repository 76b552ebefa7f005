/*
 * Binds a tracker list row: a ConstraintLayout root with a vehicle name text, a driver name text,
 * and a tracker status shown as both an image and a text. bind checks four children by id in
 * alphabetical order. It also keeps the root twice, in the private rootView_ behind getRoot and in
 * the public rootView field, so a row can be handled through either name. inflate inflates the
 * layout, attaches it only on request, and then binds.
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

public final class ANewTrackerListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView driverNameTv;

  /**
   * Lets callers reach the row root as a field, for example to set a click listener, without
   * calling getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The status is shown twice, as this image and as trackerStatusTv; both must exist or bind
   * throws.
   */
  @NonNull
  public final ImageView trackerStatusIv;

  @NonNull
  public final TextView trackerStatusTv;

  @NonNull
  public final TextView vehicleNameTv;

  private ANewTrackerListItemBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView driverNameTv, @NonNull ConstraintLayout rootView,
      @NonNull ImageView trackerStatusIv, @NonNull TextView trackerStatusTv,
      @NonNull TextView vehicleNameTv) {
    this.rootView_ = rootView_;
    this.driverNameTv = driverNameTv;
    this.rootView = rootView;
    this.trackerStatusIv = trackerStatusIv;
    this.trackerStatusTv = trackerStatusTv;
    this.vehicleNameTv = vehicleNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ANewTrackerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row root gets no layout params from the list it will go into.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewTrackerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the row layout params for that container. Attach stays false
    // so that bind gets the row root; a parent returned by an attach would fail the lookups.
    View root = inflater.inflate(R.layout.a_new_tracker_list_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attaching is requested with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewTrackerListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Searched first, so a row missing both its driver and vehicle name texts reports
      // driver_name_tv.
      id = R.id.driver_name_tv;
      TextView driverNameTv = (TextView) rootView.findViewById(id);
      if (driverNameTv == null) {
        break missingId;
      }

      // Needs no lookup and cannot break. It throws ClassCastException here if the root is not a
      // ConstraintLayout, after driver_name_tv was already found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.tracker_status_iv;
      ImageView trackerStatusIv = (ImageView) rootView.findViewById(id);
      if (trackerStatusIv == null) {
        break missingId;
      }

      id = R.id.tracker_status_tv;
      TextView trackerStatusTv = (TextView) rootView.findViewById(id);
      if (trackerStatusTv == null) {
        break missingId;
      }

      id = R.id.vehicle_name_tv;
      TextView vehicleNameTv = (TextView) rootView.findViewById(id);
      if (vehicleNameTv == null) {
        break missingId;
      }

      // The cast root goes into the private getRoot field and rootView_ into the public rootView
      // field; both are the same view.
      return new ANewTrackerListItemBinding((ConstraintLayout) rootView, driverNameTv, rootView_,
          trackerStatusIv, trackerStatusTv, vehicleNameTv);
    }
    // Only reachable via break, with id naming the first absent child; for example, a row lacking
    // only vehicle_name_tv fails after three successful lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
