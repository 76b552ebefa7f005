/*
 * Binds one closest-tracker list row to fields: its root plus three child views. Both inflate
 * methods lead into bind, which casts the root and looks up each child by id in turn. It throws as
 * soon as one child is absent and reports that view's resource name.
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

public final class ANewClosestTrackerListItemBinding implements ViewBinding {
  /**
   * Holds the same object as rootView. getRoot returns this one, while rootView exposes it as a
   * public field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView trackerDistanceTv;

  @NonNull
  public final ImageView trackerStatusIv;

  @NonNull
  public final TextView vehicleNameTv;

  private ANewClosestTrackerListItemBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootView, @NonNull TextView trackerDistanceTv,
      @NonNull ImageView trackerStatusIv, @NonNull TextView vehicleNameTv) {
    this.root = root;
    this.rootView = rootView;
    this.trackerDistanceTv = trackerDistanceTv;
    this.trackerStatusIv = trackerStatusIv;
    this.vehicleNameTv = vehicleNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ANewClosestTrackerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewClosestTrackerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating with false, so bind always receives the row root.
    View root = inflater.inflate(R.layout.a_new_closest_tracker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewClosestTrackerListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the view stored in rootView, so it is not looked up by id. The cast
      // fails with ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tracker_distance_tv;
      TextView trackerDistanceTv = rootView.findViewById(id);
      if (trackerDistanceTv == null) {
        break missingId;
      }

      id = R.id.tracker_status_iv;
      ImageView trackerStatusIv = rootView.findViewById(id);
      if (trackerStatusIv == null) {
        break missingId;
      }

      id = R.id.vehicle_name_tv;
      TextView vehicleNameTv = rootView.findViewById(id);
      if (vehicleNameTv == null) {
        break missingId;
      }

      return new ANewClosestTrackerListItemBinding((ConstraintLayout) rootView, rootView2,
          trackerDistanceTv, trackerStatusIv, vehicleNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
