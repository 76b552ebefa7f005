/*
 * Binds maintenance_list_item_layout, a ConstraintLayout root whose seven children are two image
 * views and five text views. inflate builds the tree and passes it to bind. bind resolves every
 * child by id in a fixed order and builds the binding only when all seven are found. The first id
 * that resolves to null stops the search, and its resource name goes into the thrown exception.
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

public final class MaintenanceListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final TextView dueTime;

  @NonNull
  public final TextView intervalTitle;

  @NonNull
  public final TextView intervalValue;

  @NonNull
  public final ImageView newStatusDot;

  @NonNull
  public final TextView serviceType;

  @NonNull
  public final TextView trackerName;

  /**
   * Private, so instances come only from bind, after all seven lookups have succeeded.
   */
  private MaintenanceListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView caret, @NonNull TextView dueTime, @NonNull TextView intervalTitle,
      @NonNull TextView intervalValue, @NonNull ImageView newStatusDot,
      @NonNull TextView serviceType, @NonNull TextView trackerName) {
    this.rootView = rootView;
    this.caret = caret;
    this.dueTime = dueTime;
    this.intervalTitle = intervalTitle;
    this.intervalValue = intervalValue;
    this.newStatusDot = newStatusDot;
    this.serviceType = serviceType;
    this.trackerName = trackerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root comes back unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation plus an explicit addView keeps the return value as the layout root in
    // both cases. A null parent with attachToParent true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.maintenance_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceListItemLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Lookups run in field order. If, say, due_time and tracker_name are both missing, only
      // due_time is reported, because the block exits at the first null.
      id = R.id.caret;
      ImageView caret = rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.due_time;
      TextView dueTime = rootView.findViewById(id);
      if (dueTime == null) {
        break missingId;
      }

      id = R.id.interval_title;
      TextView intervalTitle = rootView.findViewById(id);
      if (intervalTitle == null) {
        break missingId;
      }

      id = R.id.interval_value;
      TextView intervalValue = rootView.findViewById(id);
      if (intervalValue == null) {
        break missingId;
      }

      id = R.id.new_status_dot;
      ImageView newStatusDot = rootView.findViewById(id);
      if (newStatusDot == null) {
        break missingId;
      }

      id = R.id.service_type;
      TextView serviceType = rootView.findViewById(id);
      if (serviceType == null) {
        break missingId;
      }

      id = R.id.tracker_name;
      TextView trackerName = rootView.findViewById(id);
      if (trackerName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a ConstraintLayout; it
      // runs only after all lookups pass.
      return new MaintenanceListItemLayoutBinding((ConstraintLayout) rootView, caret, dueTime,
          intervalTitle, intervalValue, newStatusDot, serviceType, trackerName);
    }
    // id still holds the value from the failing step, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
