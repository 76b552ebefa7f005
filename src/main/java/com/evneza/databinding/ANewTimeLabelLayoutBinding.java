/*
 * Binds a compact time label made of a ConstraintLayout root, an inner background
 * ConstraintLayout, a notch image, a status icon, a timer icon and a duration text. bind looks up
 * five children by id and stores the root twice: in the private rootView_ returned by getRoot, and
 * in the public rootView field. The inflate overloads only inflate, optionally attach, and then
 * call bind.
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

public final class ANewTimeLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * A second ConstraintLayout under the root; being nested, it must be found by id, unlike the
   * root.
   */
  @NonNull
  public final ConstraintLayout backgroundView;

  @NonNull
  public final ImageView notch;

  /**
   * Refers to the very same view as getRoot, so both names can be used to change the whole label.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView statusDurationTextView;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView timerLabelIcon;

  private ANewTimeLabelLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout backgroundView, @NonNull ImageView notch,
      @NonNull ConstraintLayout rootView, @NonNull TextView statusDurationTextView,
      @NonNull ImageView statusIcon, @NonNull ImageView timerLabelIcon) {
    this.rootView_ = rootView_;
    this.backgroundView = backgroundView;
    this.notch = notch;
    this.rootView = rootView;
    this.statusDurationTextView = statusDurationTextView;
    this.statusIcon = statusIcon;
    this.timerLabelIcon = timerLabelIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ANewTimeLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so root layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewTimeLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; attaching is done by hand so that bind receives this
    // layout's root, not the parent.
    View root = inflater.inflate(R.layout.a_new_time_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewTimeLabelLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If background_view is missing, no other lookup runs and the error names it.
    missingId: {
      id = R.id.background_view;
      ConstraintLayout backgroundView = (ConstraintLayout) rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.notch;
      ImageView notch = (ImageView) rootView.findViewById(id);
      if (notch == null) {
        break missingId;
      }

      // This is not a lookup, so it can never break. It casts the incoming root, and a
      // non-ConstraintLayout root throws ClassCastException here, after background_view and notch
      // were already found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.status_duration_text_view;
      TextView statusDurationTextView = (TextView) rootView.findViewById(id);
      if (statusDurationTextView == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = (ImageView) rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.timer_label_icon;
      ImageView timerLabelIcon = (ImageView) rootView.findViewById(id);
      if (timerLabelIcon == null) {
        break missingId;
      }

      // The first argument fills the private getRoot field and rootView_ fills the public rootView
      // field. Both come from the same root view, so swapping them changes nothing.
      return new ANewTimeLabelLayoutBinding((ConstraintLayout) rootView, backgroundView, notch,
          rootView_, statusDurationTextView, statusIcon, timerLabelIcon);
    }
    // Runs only after a break, with id left on the first of the five children that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
