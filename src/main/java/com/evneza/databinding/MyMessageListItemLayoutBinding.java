/*
 * Binds the my_message_list_item_layout tree, exposing TextViews dateMessageCreated and
 * messageBody, a Guideline and a nested ConstraintLayout, all found under the ConstraintLayout
 * root. inflate builds the tree and hands it to bind, which looks up the four IDs in order. bind
 * stops at the first missing ID with a NullPointerException naming it, and otherwise passes all
 * four views to the private constructor.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class MyMessageListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateMessageCreated;

  /**
   * Typed as the ConstraintLayout Guideline so callers can reach its own methods; it is required
   * like every other view here.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final TextView messageBody;

  /**
   * Held separately from rootView even though both are ConstraintLayouts; bind only checks that
   * this ID exists under the root, not which views sit inside it.
   */
  @NonNull
  public final ConstraintLayout messageBodyLayout;

  private MyMessageListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateMessageCreated, @NonNull Guideline guide,
      @NonNull TextView messageBody, @NonNull ConstraintLayout messageBodyLayout) {
    this.rootView = rootView;
    this.dateMessageCreated = dateMessageCreated;
    this.guide = guide;
    this.messageBody = messageBody;
    this.messageBodyLayout = messageBodyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMessageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMessageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater returns the layout root rather than parent;
    // attachToParent true then adds it via addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.my_message_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMessageListItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.date_message_created;
      TextView dateMessageCreated = rootView.findViewById(id);
      if (dateMessageCreated == null) {
        break missingId;
      }

      id = R.id.guide;
      Guideline guide = rootView.findViewById(id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = rootView.findViewById(id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_body_layout;
      ConstraintLayout messageBodyLayout = rootView.findViewById(id);
      if (messageBodyLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order, and the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new MyMessageListItemLayoutBinding((ConstraintLayout) rootView, dateMessageCreated,
          guide, messageBody, messageBodyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
