/*
 * Binds one dispatch job row: the caret, the status dot, the spacer and five text views of
 * dispatch_job_list_item_layout are looked up once and kept as final fields. inflate builds the
 * view tree and hands it to bind. bind resolves the eight children in alphabetical id order and
 * stops at the first one missing, so a built binding never holds a null view. Field types are
 * fixed, so a layout element of an incompatible type fails at assignment with ClassCastException,
 * not later at use.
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

public final class DispatchJobListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final TextView dateAssigned;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final ImageView newStatusDot;

  /**
   * Declared as plain View, so only View methods such as visibility or layout params are reachable
   * without a cast.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusTitleLabel;

  @NonNull
  public final TextView workOrderName;

  /**
   * Argument order must match the call in bind, since five parameters share the TextView type and
   * a swap would still compile.
   */
  private DispatchJobListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView caret, @NonNull TextView dateAssigned, @NonNull TextView driverName,
      @NonNull ImageView newStatusDot, @NonNull View spacer, @NonNull TextView status,
      @NonNull TextView statusTitleLabel, @NonNull TextView workOrderName) {
    this.rootView = rootView;
    this.caret = caret;
    this.dateAssigned = dateAssigned;
    this.driverName = driverName;
    this.newStatusDot = newStatusDot;
    this.spacer = spacer;
    this.status = status;
    this.statusTitleLabel = statusTitleLabel;
    this.workOrderName = workOrderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispatchJobListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispatchJobListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the returned view is the layout root. With true the inflater
    // would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.dispatch_job_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispatchJobListItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.caret;
      ImageView caret = rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.date_assigned;
      TextView dateAssigned = rootView.findViewById(id);
      if (dateAssigned == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = rootView.findViewById(id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.new_status_dot;
      ImageView newStatusDot = rootView.findViewById(id);
      if (newStatusDot == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_title_label;
      TextView statusTitleLabel = rootView.findViewById(id);
      if (statusTitleLabel == null) {
        break missingId;
      }

      id = R.id.work_order_name;
      TextView workOrderName = rootView.findViewById(id);
      if (workOrderName == null) {
        break missingId;
      }

      return new DispatchJobListItemLayoutBinding((ConstraintLayout) rootView, caret, dateAssigned,
          driverName, newStatusDot, spacer, status, statusTitleLabel, workOrderName);
    }
    // Reached only through a break, with id set to the lookup that came back null. The message
    // carries that id's resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
