/*
 * Binds one row layout: either inflate overload inflates
 * R.layout.recycler_editable_tabs_list_layout and hands its root to bind. bind looks up the two
 * ImageViews and the TextView by id and builds the binding only when all three are found. A
 * missing child ends bind with a NullPointerException naming that id, so a caller never gets a
 * half-filled binding.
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

public final class RecyclerEditableTabsListLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icTabHandle;

  @NonNull
  public final ImageView icTabItem;

  @NonNull
  public final TextView tvEditableTab;

  private RecyclerEditableTabsListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icTabHandle, @NonNull ImageView icTabItem, @NonNull TextView tvEditableTab) {
    this.rootView = rootView;
    this.icTabHandle = icTabHandle;
    this.icTabItem = icTabItem;
    this.tvEditableTab = tvEditableTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerEditableTabsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root is inflated without LayoutParams from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerEditableTabsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself rather than the parent,
    // which is what bind needs. When attaching is wanted, it is done afterwards with addView.
    View root = inflater.inflate(R.layout.recycler_editable_tabs_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerEditableTabsListLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.ic_tab_handle;
      ImageView icTabHandle = rootView.findViewById(id);
      if (icTabHandle == null) {
        break missingId;
      }

      id = R.id.ic_tab_item;
      ImageView icTabItem = rootView.findViewById(id);
      if (icTabItem == null) {
        break missingId;
      }

      id = R.id.tv_editable_tab;
      TextView tvEditableTab = rootView.findViewById(id);
      if (tvEditableTab == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RecyclerEditableTabsListLayoutBinding((ConstraintLayout) rootView, icTabHandle,
          icTabItem, tvEditableTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
