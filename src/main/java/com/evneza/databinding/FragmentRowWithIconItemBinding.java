/*
 * Keeps typed references to the checkbox, image view and text view inside the
 * fragment_row_with_icon_item layout, whose root must be a ConstraintLayout. Either inflate
 * overload builds the view tree and hands it to bind, which looks up each child by id once and
 * then either builds the object or throws naming the first id it could not find.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class FragmentRowWithIconItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxRowDetailOption;

  @NonNull
  public final ImageView optionIcon;

  @NonNull
  public final TextView optionTitleTextView;

  /**
   * Private, so every instance comes from bind, and only after each view has been found.
   */
  private FragmentRowWithIconItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxRowDetailOption, @NonNull ImageView optionIcon,
      @NonNull TextView optionTitleTextView) {
    this.rootView = rootView;
    this.checkboxRowDetailOption = checkboxRowDetailOption;
    this.optionIcon = optionIcon;
    this.optionTitleTextView = optionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRowWithIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRowWithIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets LayoutParams from it, but passes false so attaching
    // is left to the next step; attachToParent set to true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_row_with_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRowWithIconItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkbox_row_detail_option;
      CheckBox checkboxRowDetailOption = rootView.findViewById(id);
      if (checkboxRowDetailOption == null) {
        break missingId;
      }

      id = R.id.option_icon;
      ImageView optionIcon = rootView.findViewById(id);
      if (optionIcon == null) {
        break missingId;
      }

      id = R.id.option_title_text_view;
      TextView optionTitleTextView = rootView.findViewById(id);
      if (optionTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, and that error
      // does not go through the missing-id message.
      return new FragmentRowWithIconItemBinding((ConstraintLayout) rootView,
          checkboxRowDetailOption, optionIcon, optionTitleTextView);
    }
    // Example: if only option_icon is absent, id still holds R.id.option_icon here, so the message
    // ends in a name of the form package:id/option_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
