/*
 * Holds the root of the component_two_line_list_item layout with its caret image and two text
 * lines, so callers use fields instead of repeated lookups. Both inflate overloads end in bind.
 * bind looks up each child by id and throws if one is absent. Only after that does it call the
 * private constructor, so every public field of a built instance is non-null. The root must be a
 * ConstraintLayout, because bind casts it.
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

public final class ComponentTwoLineListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final TextView secondLine;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ComponentTwoLineListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView caret, @NonNull TextView firstLine, @NonNull TextView secondLine) {
    this.rootView = rootView;
    this.caret = caret;
    this.firstLine = firstLine;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTwoLineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTwoLineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from the parent without adding it. Attaching is done in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.component_two_line_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTwoLineListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.caret;
      ImageView caret = rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.first_line;
      TextView firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.second_line;
      TextView secondLine = rootView.findViewById(id);
      if (secondLine == null) {
        break missingId;
      }

      return new ComponentTwoLineListItemBinding((ConstraintLayout) rootView, caret, firstLine,
          secondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
