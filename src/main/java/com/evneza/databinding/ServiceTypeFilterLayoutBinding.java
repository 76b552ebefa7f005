/*
 * Gives typed access to the views of the service_type_filter_layout: a toolbar section, an "all"
 * row with a checkmark and name text, and a recycler view. The inflate overloads inflate that
 * layout, optionally attach it to a parent, and pass the root to bind, which finds each required
 * child by ID and builds the binding or throws naming the first ID it could not find. The
 * container field is not looked up: it is the root view cast to ConstraintLayout, so it and
 * getRoot return the same object.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class ServiceTypeFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout rather than a button widget, so any click handling is set on the layout
   * itself.
   */
  @NonNull
  public final ConstraintLayout allButton;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView serviceTypeName;

  @NonNull
  public final RecyclerView serviceTypeRecyclerView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ConstraintLayout toolbarSection;

  /**
   * Private; only bind calls it, once every lookup has succeeded.
   */
  private ServiceTypeFilterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allButton, @NonNull ImageView checkmark,
      @NonNull ConstraintLayout container, @NonNull TextView serviceTypeName,
      @NonNull RecyclerView serviceTypeRecyclerView, @NonNull Toolbar toolBar,
      @NonNull ConstraintLayout toolbarSection) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.checkmark = checkmark;
    this.container = container;
    this.serviceTypeName = serviceTypeName;
    this.serviceTypeRecyclerView = serviceTypeRecyclerView;
    this.toolBar = toolBar;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTypeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTypeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params while
    // leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.service_type_filter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTypeFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the ID to report.
    missingId: {
      id = R.id.all_button;
      ConstraintLayout allButton = rootView.findViewById(id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }

      // The root layout itself is the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.service_type_name;
      TextView serviceTypeName = rootView.findViewById(id);
      if (serviceTypeName == null) {
        break missingId;
      }

      id = R.id.service_type_recycler_view;
      RecyclerView serviceTypeRecyclerView = rootView.findViewById(id);
      if (serviceTypeRecyclerView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_section;
      ConstraintLayout toolbarSection = rootView.findViewById(id);
      if (toolbarSection == null) {
        break missingId;
      }

      // The root is passed both as rootView and, through container, a second time.
      return new ServiceTypeFilterLayoutBinding((ConstraintLayout) rootView, allButton, checkmark,
          container, serviceTypeName, serviceTypeRecyclerView, toolBar, toolbarSection);
    }
    // Reached only when a lookup returned null; the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
