/*
 * Inflates or wraps one row of the global filter list, keeping its title and selected-value text
 * views under a ConstraintLayout root. Both inflate overloads end in bind, which looks the two
 * texts up by id in a fixed order and either builds the holder or throws naming the first one
 * missing.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class ANewGlobalFilterRowListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView globalRowTitle;

  @NonNull
  public final TextView globalSelectedValueTitle;

  private ANewGlobalFilterRowListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView globalRowTitle, @NonNull TextView globalSelectedValueTitle) {
    this.rootView = rootView;
    this.globalRowTitle = globalRowTitle;
    this.globalSelectedValueTitle = globalSelectedValueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ANewGlobalFilterRowListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewGlobalFilterRowListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the row's own root, and parent, such as a list, supplies only layout
    // params.
    View root = inflater.inflate(R.layout.a_new_global_filter_row_list_item, parent, false);
    // Attaching by hand calls addView on parent, so parent must be non-null when attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewGlobalFilterRowListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The row title is checked first, so if both texts are absent the message names
      // global_row_title.
      id = R.id.global_row_title;
      TextView globalRowTitle = rootView.findViewById(id);
      if (globalRowTitle == null) {
        break missingId;
      }

      id = R.id.global_selected_value_title;
      // The generic result is cast on assignment, so a view with this id that is not a TextView
      // throws ClassCastException here.
      TextView globalSelectedValueTitle = rootView.findViewById(id);
      if (globalSelectedValueTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's top element is not a ConstraintLayout.
      return new ANewGlobalFilterRowListItemBinding((ConstraintLayout) rootView, globalRowTitle,
          globalSelectedValueTitle);
    }
    // getResourceName maps the id left by the failed lookup to its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
