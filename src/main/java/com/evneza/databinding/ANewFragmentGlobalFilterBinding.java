/*
 * Inflates or wraps the global filter screen layout and keeps typed references to its preset
 * button, list and toolbar, which sit under a CoordinatorLayout root. Both inflate overloads end
 * in bind, which looks up every child by id once and either builds the holder or throws an
 * exception naming the first view it could not find. Callers keep the returned instance and read
 * its final fields instead of searching the view tree again.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ANewFragmentGlobalFilterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton createPresetButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  private ANewFragmentGlobalFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ExtendedFloatingActionButton createPresetButton, @NonNull RecyclerView list,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.createPresetButton = createPresetButton;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ANewFragmentGlobalFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewFragmentGlobalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so parent only supplies layout params and the call
    // returns the layout's own root, which bind needs; attaching is done by hand below.
    View root = inflater.inflate(R.layout.a_new_fragment_global_filter, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewFragmentGlobalFilterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the first view not found;
      // if the button exists but the list does not, the message names R.id.list.
      id = R.id.create_preset_button;
      ExtendedFloatingActionButton createPresetButton = rootView.findViewById(id);
      if (createPresetButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a CoordinatorLayout.
      return new ANewFragmentGlobalFilterBinding((CoordinatorLayout) rootView,
          createPresetButton, list, toolbar);
    }
    // getResourceName turns the numeric id back into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
