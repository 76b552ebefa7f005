/*
 * Binds the tracker_filter_fragment_layout, whose root is a LinearLayout holding a toolbar, a list
 * view and a row made of a checkbox and its label. inflate builds the tree and passes the root to
 * bind. bind finds the five children in a fixed order and either constructs the binding or throws,
 * naming the first id it could not find. getRoot returns the LinearLayout, so callers get that
 * type without a cast, and every public field is non-null once a binding exists.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class TrackerFilterFragmentLayoutBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, unlike the ConstraintLayout roots of the other bindings, and
   * getRoot narrows its return type to match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout allButtonLayout;

  @NonNull
  public final CheckBox allCheckbox;

  @NonNull
  public final TextView allTextView;

  /**
   * The list view is only located here; it shows no rows until the caller gives it an adapter and
   * a layout manager.
   */
  @NonNull
  public final RecyclerView globalFilterRowDetailListView;

  /**
   * This is the androidx.appcompat Toolbar, so the layout must declare that class; a framework
   * android.widget.Toolbar with the same id would throw ClassCastException at lookup.
   */
  @NonNull
  public final Toolbar globalFilterRowDetailToolbarView;

  private TrackerFilterFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout allButtonLayout, @NonNull CheckBox allCheckbox,
      @NonNull TextView allTextView,
      @NonNull RecyclerView globalFilterRowDetailListView,
      @NonNull Toolbar globalFilterRowDetailToolbarView) {
    this.rootView = rootView;
    this.allButtonLayout = allButtonLayout;
    this.allCheckbox = allCheckbox;
    this.allTextView = allTextView;
    this.globalFilterRowDetailListView = globalFilterRowDetailListView;
    this.globalFilterRowDetailToolbarView = globalFilterRowDetailToolbarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackerFilterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params, and addView does the attaching, so attachToParent set
   * to true requires a non-null parent.
   */
  @NonNull
  public static TrackerFilterFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tracker_filter_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackerFilterFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This resource id is spelled allButtonLayout rather than in snake case like the others, so
      // the layout's android:id must keep exactly that name.
      id = R.id.allButtonLayout;
      ConstraintLayout allButtonLayout = rootView.findViewById(id);
      if (allButtonLayout == null) {
        break missingId;
      }

      id = R.id.all_checkbox;
      CheckBox allCheckbox = rootView.findViewById(id);
      if (allCheckbox == null) {
        break missingId;
      }

      id = R.id.all_text_view;
      TextView allTextView = rootView.findViewById(id);
      if (allTextView == null) {
        break missingId;
      }

      id = R.id.global_filter_row_detail_list_view;
      RecyclerView globalFilterRowDetailListView = rootView.findViewById(id);
      if (globalFilterRowDetailListView == null) {
        break missingId;
      }

      id = R.id.global_filter_row_detail_toolbar_view;
      Toolbar globalFilterRowDetailToolbarView = rootView.findViewById(id);
      if (globalFilterRowDetailToolbarView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or bind throws
      // ClassCastException.
      return new TrackerFilterFragmentLayoutBinding((LinearLayout) rootView, allButtonLayout,
          allCheckbox, allTextView, globalFilterRowDetailListView,
          globalFilterRowDetailToolbarView);
    }
    // For example, if all_checkbox and the toolbar id are both absent, all_checkbox is reported
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
