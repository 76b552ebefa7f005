/*
 * Wraps one inflated geofence_single_selection_item_view layout and exposes its checkbox and title
 * text view as fields. Both inflate overloads end in bind, and bind can also be called directly on
 * a view tree the caller already holds. bind looks up both children once, so the fields never
 * change afterwards.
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

public final class GeofenceSingleSelectionItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxRowDetailOption;

  @NonNull
  public final TextView optionTitleTextView;

  /**
   * Private, so every instance comes from bind, which has already checked that neither child
   * lookup returned null.
   */
  private GeofenceSingleSelectionItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxRowDetailOption, @NonNull TextView optionTitleTextView) {
    this.rootView = rootView;
    this.checkboxRowDetailOption = checkboxRowDetailOption;
    this.optionTitleTextView = optionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceSingleSelectionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceSingleSelectionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned view is the layout
    // root and not the parent. The parent is still passed so that its layout params apply. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.geofence_single_selection_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceSingleSelectionItemViewBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Children are checked in this order, so if both are missing, only the checkbox id is named
      // in the error.
      id = R.id.checkbox_row_detail_option;
      CheckBox checkboxRowDetailOption = rootView.findViewById(id);
      if (checkboxRowDetailOption == null) {
        break missingId;
      }

      id = R.id.option_title_text_view;
      TextView optionTitleTextView = rootView.findViewById(id);
      if (optionTitleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new GeofenceSingleSelectionItemViewBinding((ConstraintLayout) rootView,
          checkboxRowDetailOption, optionTitleTextView);
    }
    // id holds the id of the first lookup that returned null, and its resource name becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
