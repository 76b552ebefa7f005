/*
 * Binds the caret image and the title and subtitle texts of the two_line_list_item_layout layout,
 * whose root must be a ConstraintLayout. inflate loads the layout and calls bind, which finds each
 * child once and throws on the first one missing.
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

public final class TwoLineListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; only bind creates instances, after all three lookups succeed.
   */
  private TwoLineListItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView caret,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.caret = caret;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoLineListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; with true, addView throws a
   * NullPointerException.
   */
  @NonNull
  public static TwoLineListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the item's own root rather than parent.
    View root = inflater.inflate(R.layout.two_line_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks caret, subtitle_text_view and title_text_view in that order; if both text views were
   * missing, only subtitle_text_view is reported.
   */
  @NonNull
  public static TwoLineListItemLayoutBinding bind(@NonNull View rootView) {
    // At a break, holds the ID whose lookup returned null.
    int id;
    missingId: {
      id = R.id.caret;
      ImageView caret = rootView.findViewById(R.id.caret);
      if (caret == null) {
        break missingId;
      }

      id = R.id.subtitle_text_view;
      TextView subtitleTextView = rootView.findViewById(R.id.subtitle_text_view);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = rootView.findViewById(R.id.title_text_view);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only with all three children found; the root cast to ConstraintLayout happens
      // here.
      return new TwoLineListItemLayoutBinding((ConstraintLayout) rootView, caret, subtitleTextView,
          titleTextView);
    }
    // Reports the full resource name of the missing ID instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
