/*
 * Binds the date list RecyclerView and the toolbar of a date range layout to fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind checks the list first and then the
 * toolbar, and throws on the first one absent, so callers never get a binding with a null field.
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

public final class ANewFragmentDateRangeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView globalFilterDateListView;

  /**
   * Typed as the androidx.appcompat Toolbar, so the view found under its id must be that class or
   * a subclass.
   */
  @NonNull
  public final Toolbar globalFilterRowDetailToolbarView;

  private ANewFragmentDateRangeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView globalFilterDateListView,
      @NonNull Toolbar globalFilterRowDetailToolbarView) {
    this.rootView = rootView;
    this.globalFilterDateListView = globalFilterDateListView;
    this.globalFilterRowDetailToolbarView = globalFilterRowDetailToolbarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ANewFragmentDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewFragmentDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so bind receives the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.a_new_fragment_date_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewFragmentDateRangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.global_filter_date_list_view;
      RecyclerView globalFilterDateListView = rootView.findViewById(id);
      if (globalFilterDateListView == null) {
        break missingId;
      }

      id = R.id.global_filter_row_detail_toolbar_view;
      Toolbar globalFilterRowDetailToolbarView = rootView.findViewById(id);
      if (globalFilterRowDetailToolbarView == null) {
        break missingId;
      }

      // Both children were found. The root is cast to CoordinatorLayout, which must match the
      // layout's top-level element.
      return new ANewFragmentDateRangeBinding((CoordinatorLayout) rootView,
          globalFilterDateListView, globalFilterRowDetailToolbarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
