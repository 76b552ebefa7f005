/*
 * Binds linxup_expandable_section_with_children: a LinearLayout root holding a RecyclerView and a
 * CheckedTextView title. The inflate overloads create the tree and defer to bind. bind finds both
 * children by id and reports the first absent one by resource name. Otherwise it returns an
 * instance whose fields stay fixed for its lifetime.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class LinxupExpandableSectionWithChildrenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView sectionChildrenRecyclerView;

  @NonNull
  public final CheckedTextView sectionTitleTextView;

  private LinxupExpandableSectionWithChildrenBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView sectionChildrenRecyclerView,
      @NonNull CheckedTextView sectionTitleTextView) {
    this.rootView = rootView;
    this.sectionChildrenRecyclerView = sectionChildrenRecyclerView;
    this.sectionTitleTextView = sectionTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinxupExpandableSectionWithChildrenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinxupExpandableSectionWithChildrenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate from inflating so the method always returns the layout root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.linxup_expandable_section_with_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinxupExpandableSectionWithChildrenBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      // The recycler view is checked before the title, so when both are absent the error names
      // section_children_recycler_view.
      id = R.id.section_children_recycler_view;
      RecyclerView sectionChildrenRecyclerView = rootView.findViewById(id);
      if (sectionChildrenRecyclerView == null) {
        break missingId;
      }

      id = R.id.section_title_text_view;
      CheckedTextView sectionTitleTextView = rootView.findViewById(id);
      if (sectionTitleTextView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is any
      // other view type.
      return new LinxupExpandableSectionWithChildrenBinding((LinearLayout) rootView,
          sectionChildrenRecyclerView, sectionTitleTextView);
    }
    // Resources.getResourceName turns the numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
