/*
 * Binds the checkbox and two text views of a custom date cell layout to fields. inflate creates
 * the layout and hands its root to bind, which looks up the three children in order. bind throws
 * NullPointerException naming the first one that is missing, so a successful bind yields a binding
 * with every field set.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class ANewCustomDateCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxRowDetailOption;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final TextView optionCustomDateText;

  private ANewCustomDateCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxRowDetailOption, @NonNull TextView customTitle,
      @NonNull TextView optionCustomDateText) {
    this.rootView = rootView;
    this.checkboxRowDetailOption = checkboxRowDetailOption;
    this.customTitle = customTitle;
    this.optionCustomDateText = optionCustomDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ANewCustomDateCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewCustomDateCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since a true flag calls addView on it.
    View root = inflater.inflate(R.layout.a_new_custom_date_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewCustomDateCellBinding bind(@NonNull View rootView) {
    // id is set to each id before its lookup, so the error below reports the view that failed. For
    // example, it names option_custom_date_text when only the last lookup returns null.
    int id;
    missingId: {
      id = R.id.checkbox_row_detail_option;
      CheckBox checkboxRowDetailOption = rootView.findViewById(id);
      if (checkboxRowDetailOption == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = rootView.findViewById(id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.option_custom_date_text;
      TextView optionCustomDateText = rootView.findViewById(id);
      if (optionCustomDateText == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout.
      return new ANewCustomDateCellBinding((ConstraintLayout) rootView, checkboxRowDetailOption,
          customTitle, optionCustomDateText);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
