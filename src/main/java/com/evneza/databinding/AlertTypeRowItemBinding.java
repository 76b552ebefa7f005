/*
 * Holds typed references to one row of the alert type list: an icon, a title text and a check box.
 * inflate builds the row from its layout resource and passes the root to bind, which finds the
 * three views by id and either returns a binding with all of them set or throws naming the first
 * id it could not find.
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

public final class AlertTypeRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertTypeIcon;

  @NonNull
  public final CheckBox checkboxRowDetailOption;

  @NonNull
  public final TextView optionTitleTextView;

  /**
   * Private, so bind is the only caller and every field is known to be non-null.
   */
  private AlertTypeRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertTypeIcon, @NonNull CheckBox checkboxRowDetailOption,
      @NonNull TextView optionTitleTextView) {
    this.rootView = rootView;
    this.alertTypeIcon = alertTypeIcon;
    this.checkboxRowDetailOption = checkboxRowDetailOption;
    this.optionTitleTextView = optionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertTypeRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertTypeRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the row root take layout params from parent
    // while the inflater still returns the row itself; for list rows attachToParent is normally
    // false so the list adds the view itself.
    View root = inflater.inflate(R.layout.alert_type_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertTypeRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup; if the icon is found but checkbox_row_detail_option is not,
    // the break leaves id equal to R.id.checkbox_row_detail_option for the message below.
    missingId: {
      id = R.id.alert_type_icon;
      ImageView alertTypeIcon = (ImageView) rootView.findViewById(id);
      if (alertTypeIcon == null) {
        break missingId;
      }

      id = R.id.checkbox_row_detail_option;
      CheckBox checkboxRowDetailOption = (CheckBox) rootView.findViewById(id);
      if (checkboxRowDetailOption == null) {
        break missingId;
      }

      id = R.id.option_title_text_view;
      TextView optionTitleTextView = (TextView) rootView.findViewById(id);
      if (optionTitleTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed, so a root of
      // another type throws ClassCastException even when every child is present.
      return new AlertTypeRowItemBinding((ConstraintLayout) rootView, alertTypeIcon,
          checkboxRowDetailOption, optionTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
