/*
 * Binds map_tracker_name_label_layout, a ConstraintLayout root holding a background
 * ConstraintLayout, two ImageViews and a TextView. The root is stored twice: privately as root,
 * which getRoot returns, and publicly as rootView. bind resolves the four children by id, stops at
 * the first absent one and reports it by resource name.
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

public final class MapTrackerNameLabelLayoutBinding implements ViewBinding {
  /**
   * Named root rather than rootView because the public rootView field below already uses that
   * name.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final ImageView notch;

  /**
   * Refers to the same ConstraintLayout as root; it is filled from the root view, not from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView trackerNameTextView;

  private MapTrackerNameLabelLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout backgroundView, @NonNull ImageView notch,
      @NonNull ConstraintLayout rootView, @NonNull ImageView statusIcon,
      @NonNull TextView trackerNameTextView) {
    this.root = root;
    this.backgroundView = backgroundView;
    this.notch = notch;
    this.rootView = rootView;
    this.statusIcon = statusIcon;
    this.trackerNameTextView = trackerNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MapTrackerNameLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTrackerNameLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_tracker_name_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTrackerNameLabelLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.background_view;
      ConstraintLayout backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.notch;
      ImageView notch = rootView.findViewById(id);
      if (notch == null) {
        break missingId;
      }

      // The trailing underscore keeps this local apart from the rootView parameter. This cast runs
      // before the status icon lookup, so a root of another type throws ClassCastException even
      // when later children are missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // Lookups still go through the parameter, which is the same object as rootView_.
      id = R.id.status_icon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tracker_name_text_view;
      TextView trackerNameTextView = rootView.findViewById(id);
      if (trackerNameTextView == null) {
        break missingId;
      }

      return new MapTrackerNameLabelLayoutBinding((ConstraintLayout) rootView, backgroundView,
          notch, rootView_, statusIcon, trackerNameTextView);
    }
    // id holds the first failing lookup. For example, it names notch when the background view
    // exists but the notch does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
