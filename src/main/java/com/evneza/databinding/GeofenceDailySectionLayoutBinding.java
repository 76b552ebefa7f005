/*
 * Binds the two views of a daily section header from geofence_daily_section_layout: a background
 * view and a title text view. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks both views up by ID and throws, naming the ID, if either one is missing.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class GeofenceDailySectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View sectionHeaderBackground;

  @NonNull
  public final TextView sectionTitleTextView;

  private GeofenceDailySectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View sectionHeaderBackground, @NonNull TextView sectionTitleTextView) {
    this.rootView = rootView;
    this.sectionHeaderBackground = sectionHeaderBackground;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceDailySectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceDailySectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params, and attachment happens only through the
    // addView below.
    View root = inflater.inflate(R.layout.geofence_daily_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceDailySectionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // On a failed lookup the break jumps past the return, and id still names the view that was not
    // found.
    missingId: {
      id = R.id.section_header_background;
      View sectionHeaderBackground = rootView.findViewById(id);
      if (sectionHeaderBackground == null) {
        break missingId;
      }

      id = R.id.section_title_text_view;
      TextView sectionTitleTextView = rootView.findViewById(id);
      if (sectionTitleTextView == null) {
        break missingId;
      }

      // Casts the root, so bind needs a ConstraintLayout root and otherwise throws a
      // ClassCastException.
      return new GeofenceDailySectionLayoutBinding((ConstraintLayout) rootView,
          sectionHeaderBackground, sectionTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
