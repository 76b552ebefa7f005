/*
 * Binds the multi_selection_list_item layout, exposing an ImageView checkmark and a TextView
 * optionTitle next to the ConstraintLayout root. Both inflate overloads end in bind, which
 * resolves the two IDs in order and fails as a whole if either is absent, so a returned binding
 * always holds both views.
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

public final class MultiSelectionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final TextView optionTitle;

  private MultiSelectionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkmark, @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.checkmark = checkmark;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiSelectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiSelectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent true adds the root through addView and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.multi_selection_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiSelectionListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.checkmark;
      // findViewById also matches rootView itself and returns the first view found with the ID; a
      // view of another type there throws ClassCastException on this assignment rather than
      // reaching the missing-ID path.
      ImageView checkmark = rootView.findViewById(id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = rootView.findViewById(id);
      if (optionTitle == null) {
        break missingId;
      }

      return new MultiSelectionListItemBinding((ConstraintLayout) rootView, checkmark, optionTitle);
    }
    // id holds R.id.checkmark or R.id.option_title, whichever lookup broke out of the block, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
