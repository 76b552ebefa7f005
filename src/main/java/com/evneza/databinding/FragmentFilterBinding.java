/*
 * Holds typed references to the filter screen's views. inflate turns the fragment_filter layout
 * into a view tree and hands its root to bind, which looks up five children by id and builds the
 * holder only when all of them exist. The constructor is private, so instances come only from
 * inflate or bind, and getRoot returns the top LinearLayout as the screen's content. The fields
 * are final, so a binding keeps pointing at the same views for as long as it lives.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class FragmentFilterBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the given root to LinearLayout only after every child
   * lookup succeeds, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout allButtonLayout;

  @NonNull
  public final CheckBox allCheckbox;

  @NonNull
  public final TextView allTextView;

  @NonNull
  public final RecyclerView filterOptionsRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout allButtonLayout, @NonNull CheckBox allCheckbox,
      @NonNull TextView allTextView, @NonNull RecyclerView filterOptionsRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allButtonLayout = allButtonLayout;
    this.allCheckbox = allCheckbox;
    this.allTextView = allTextView;
    this.filterOptionsRecyclerView = filterOptionsRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_* attributes have no container to resolve against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. A given parent only supplies layout params, and any attaching is done by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent id, so only that one is
      // reported even when several are missing.
      id = R.id.allButtonLayout;
      ConstraintLayout allButtonLayout = (ConstraintLayout) rootView.findViewById(id);
      if (allButtonLayout == null) {
        break missingId;
      }

      id = R.id.all_checkbox;
      CheckBox allCheckbox = (CheckBox) rootView.findViewById(id);
      if (allCheckbox == null) {
        break missingId;
      }

      id = R.id.all_text_view;
      TextView allTextView = (TextView) rootView.findViewById(id);
      if (allTextView == null) {
        break missingId;
      }

      id = R.id.filter_options_recycler_view;
      RecyclerView filterOptionsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (filterOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentFilterBinding((LinearLayout) rootView, allButtonLayout, allCheckbox,
          allTextView, filterOptionsRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
