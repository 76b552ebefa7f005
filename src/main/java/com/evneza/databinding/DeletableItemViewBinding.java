/*
 * Holds the root of deletable_item_view with its delete image and title text, looked up once so
 * callers can use them directly. Instances are built only through bind, which either inflate
 * overload reaches. bind checks delete_button, then option_title_text_view, and throws a
 * NullPointerException naming the first id that is absent.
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

public final class DeletableItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView optionTitleTextView;

  private DeletableItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteButton, @NonNull TextView optionTitleTextView) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.optionTitleTextView = optionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeletableItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeletableItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.deletable_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeletableItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.delete_button;
      ImageView deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.option_title_text_view;
      TextView optionTitleTextView = rootView.findViewById(id);
      if (optionTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout, even when
      // both children were found.
      return new DeletableItemViewBinding((ConstraintLayout) rootView, deleteButton,
          optionTitleTextView);
    }
    // id still holds the lookup that failed. For example, if both views are missing, the message
    // names delete_button, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
