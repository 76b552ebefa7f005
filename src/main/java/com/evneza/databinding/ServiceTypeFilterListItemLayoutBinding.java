/*
 * Gives typed access to the two children of the service_type_filter_list_item_layout: a checkmark
 * image and a service type name text. The inflate overloads inflate the layout, attach it to a
 * parent only when asked, and pass the root to bind, which finds both children by ID and builds
 * the binding or throws naming the first one it could not find.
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

public final class ServiceTypeFilterListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView serviceTypeName;

  /**
   * Private; reached only from bind after both lookups returned non-null.
   */
  private ServiceTypeFilterListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkmark, @NonNull TextView serviceTypeName) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.serviceTypeName = serviceTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTypeFilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTypeFilterListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; a caller that adds the view
    // itself, such as a list adapter, passes false to avoid attaching it twice.
    View root = inflater.inflate(R.layout.service_type_filter_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTypeFilterListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so if checkmark is missing the message names checkmark and
    // service_type_name is never searched.
    missingId: {
      id = R.id.checkmark;
      ImageView checkmark = rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.service_type_name;
      TextView serviceTypeName = rootView.findViewById(id);
      if (serviceTypeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the item root is not a ConstraintLayout.
      return new ServiceTypeFilterListItemLayoutBinding((ConstraintLayout) rootView, checkmark,
          serviceTypeName);
    }
    // Only reached via a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
