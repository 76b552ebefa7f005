/*
 * Gives typed access to the list and the toolbar of the fragment_row_item_list layout, whose root
 * is a CoordinatorLayout; inflate builds the tree, and bind requires both views by id before it
 * constructs the binding.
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

public final class FragmentRowItemListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView globalFilterRowDetailListView;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the view in the layout
   * must be an instance of this class, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar globalFilterRowDetailToolbarView;

  private FragmentRowItemListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView globalFilterRowDetailListView,
      @NonNull Toolbar globalFilterRowDetailToolbarView) {
    this.rootView = rootView;
    this.globalFilterRowDetailListView = globalFilterRowDetailListView;
    this.globalFilterRowDetailToolbarView = globalFilterRowDetailToolbarView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated detached and its XML layout parameters are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentRowItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRowItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_row_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRowItemListBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.global_filter_row_detail_list_view;
      RecyclerView globalFilterRowDetailListView = rootView.findViewById(id);
      if (globalFilterRowDetailListView == null) {
        break missingId;
      }

      id = R.id.global_filter_row_detail_toolbar_view;
      Toolbar globalFilterRowDetailToolbarView = rootView.findViewById(id);
      if (globalFilterRowDetailToolbarView == null) {
        break missingId;
      }

      // The root is cast last, after both lookups succeed; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new FragmentRowItemListBinding((CoordinatorLayout) rootView,
          globalFilterRowDetailListView, globalFilterRowDetailToolbarView);
    }
    // id holds the first lookup that returned null, with the list view checked before the toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
