/*
 * Holds direct references to the views of a section list item: a ConstraintLayout root containing
 * a RecyclerView for rows, a title TextView and a divider view. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order. It then either builds the holder or
 * throws, naming the first id it could not find. All fields are final, so a built instance never
 * changes which views it points to.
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

public final class ANewGlobalFilterSectionListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView globalSectionRowList;

  @NonNull
  public final TextView globalSectionTitle;

  @NonNull
  public final View sectionDivider;

  private ANewGlobalFilterSectionListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView globalSectionRowList, @NonNull TextView globalSectionTitle,
      @NonNull View sectionDivider) {
    this.rootView = rootView;
    this.globalSectionRowList = globalSectionRowList;
    this.globalSectionTitle = globalSectionTitle;
    this.sectionDivider = sectionDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ANewGlobalFilterSectionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewGlobalFilterSectionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asks to attach, and adds the view by
    // hand below. Inflating with attach true would return the parent instead of the item root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.a_new_global_filter_section_list_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewGlobalFilterSectionListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view. For example,
    // if the row list is found but global_section_title is not, the error names
    // global_section_title and the divider is never searched.
    missingId: {
      id = R.id.global_section_row_list;
      RecyclerView globalSectionRowList = (RecyclerView) rootView.findViewById(id);
      if (globalSectionRowList == null) {
        break missingId;
      }

      id = R.id.global_section_title;
      TextView globalSectionTitle = (TextView) rootView.findViewById(id);
      if (globalSectionTitle == null) {
        break missingId;
      }

      id = R.id.section_divider;
      View sectionDivider = rootView.findViewById(id);
      if (sectionDivider == null) {
        break missingId;
      }

      return new ANewGlobalFilterSectionListItemBinding((ConstraintLayout) rootView,
          globalSectionRowList, globalSectionTitle, sectionDivider);
    }
    // Reached only through a break; it turns the numeric id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
