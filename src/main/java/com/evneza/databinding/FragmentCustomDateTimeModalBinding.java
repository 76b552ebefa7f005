/*
 * Binds the app bar, toolbar and RecyclerView of the custom date-time modal layout to final fields
 * for typed access. inflate produces the root and passes it to bind, which looks up the three
 * children by id and builds the binding only if all exist; otherwise it throws with the missing
 * id's resource name. getRoot returns the ConstraintLayout at the top.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentCustomDateTimeModalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RecyclerView customDateRangeRecyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentCustomDateTimeModalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RecyclerView customDateRangeRecyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.customDateRangeRecyclerView = customDateRangeRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomDateTimeModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomDateTimeModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root; the parent only
    // supplies layout parameters, and addView below runs only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_custom_date_time_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomDateTimeModalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Lookups run in the order app_bar, custom_date_range_recycler_view, toolbar; the first null
      // ends the block with id still set to it, so a layout missing both app_bar and toolbar
      // reports app_bar.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.custom_date_range_recycler_view;
      RecyclerView customDateRangeRecyclerView = rootView.findViewById(id);
      if (customDateRangeRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a layout whose top element is another type
      // fails with a ClassCastException even when all three children exist.
      return new FragmentCustomDateTimeModalBinding((ConstraintLayout) rootView, appBar,
          customDateRangeRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
