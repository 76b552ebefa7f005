/*
 * Binds the fragment_add_and_delete_list layout to typed fields. The inflate methods create the
 * view tree, and bind finds the toolbar, text input, list, progress and button views in it and
 * hands them to the private constructor. The root view also serves as the container field, so
 * getRoot and container return the same ConstraintLayout. Construction either yields every view
 * non-null or throws a NullPointerException naming the first id that was not found.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentAddAndDeleteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addButton;

  /**
   * The same object as rootView, not a separate child; bind assigns it from the root without a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText newOptionEditText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout selectAllListItem;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarSection;

  private FragmentAddAndDeleteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addButton, @NonNull ConstraintLayout container,
      @NonNull EditText newOptionEditText, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout selectAllListItem,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarSection) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.container = container;
    this.newOptionEditText = newOptionEditText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.selectAllListItem = selectAllListItem;
    this.toolbar = toolbar;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddAndDeleteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddAndDeleteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams for the root; attaching happens below. If
    // attachToParent is true and parent is null, the call to addView throws.
    View root = inflater.inflate(R.layout.fragment_add_and_delete_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddAndDeleteListBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.add_button;
      MaterialButton addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      // No lookup here, so id keeps R.id.add_button. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, before the remaining views are searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.new_option_edit_text;
      EditText newOptionEditText = rootView.findViewById(id);
      if (newOptionEditText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_all_list_item;
      ConstraintLayout selectAllListItem = rootView.findViewById(id);
      if (selectAllListItem == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_section;
      AppBarLayout toolbarSection = rootView.findViewById(id);
      if (toolbarSection == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as container, so both fields refer to one view.
      return new FragmentAddAndDeleteListBinding((ConstraintLayout) rootView, addButton, container,
          newOptionEditText, progressBar, recyclerView, selectAllListItem, toolbar, toolbarSection);
    }
    // Reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
