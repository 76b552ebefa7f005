/*
 * Gives typed access to the three children of the single_line_title_section_layout: a header
 * background view, a title text view and a recycler view. The inflate overloads inflate the
 * layout, attach it to a parent only when asked, and pass the root to bind. bind looks up each
 * child by ID in a fixed order and builds the binding, or throws naming the first ID it could not
 * find, which leaves no binding with a missing view.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class SingleLineTitleSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class with this ID passes the lookup.
   */
  @NonNull
  public final View alertSectionHeaderBackground;

  @NonNull
  public final RecyclerView alertSectionRecyclerView;

  @NonNull
  public final TextView alertSectionTitleTextView;

  /**
   * Private; only bind constructs instances, after all three lookups have returned non-null.
   */
  private SingleLineTitleSectionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View alertSectionHeaderBackground,
      @NonNull RecyclerView alertSectionRecyclerView,
      @NonNull TextView alertSectionTitleTextView) {
    this.rootView = rootView;
    this.alertSectionHeaderBackground = alertSectionHeaderBackground;
    this.alertSectionRecyclerView = alertSectionRecyclerView;
    this.alertSectionTitleTextView = alertSectionTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLineTitleSectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLineTitleSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the single addView below is the only place the root gets
    // attached.
    View root = inflater.inflate(R.layout.single_line_title_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLineTitleSectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being searched at each step; if the recycler view is missing, the break
    // leaves id at alert_section_recycler_view and the title is never looked up.
    missingId: {
      id = R.id.alert_section_header_background;
      View alertSectionHeaderBackground = rootView.findViewById(id);
      if (alertSectionHeaderBackground == null) {
        break missingId;
      }

      id = R.id.alert_section_recycler_view;
      RecyclerView alertSectionRecyclerView = rootView.findViewById(id);
      if (alertSectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.alert_section_title_text_view;
      TextView alertSectionTitleTextView = rootView.findViewById(id);
      if (alertSectionTitleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the section's root is not a ConstraintLayout.
      return new SingleLineTitleSectionLayoutBinding((ConstraintLayout) rootView,
          alertSectionHeaderBackground, alertSectionRecyclerView, alertSectionTitleTextView);
    }
    // Runs only after a break; the message names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
