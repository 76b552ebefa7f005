/*
 * Gives typed access to the views of the fragment_multiselection_select_all layout: a progress
 * bar, a list, a toolbar and its section, plus the views with ids select_all_list_item,
 * select_all_switch and select_all_text. inflate builds the tree and calls bind, which requires
 * every child by id and hands them to the private constructor. The root ConstraintLayout is
 * returned by getRoot and is also published as container.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentMultiselectionSelectAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself; bind fills it with a cast, not with findViewById.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout selectAllListItem;

  @NonNull
  public final SwitchMaterial selectAllSwitch;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarSection;

  /**
   * Two ConstraintLayout parameters sit side by side (container and selectAllListItem), so
   * swapping them would still compile; bind passes them in the order that matches the fields.
   */
  private FragmentMultiselectionSelectAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout selectAllListItem,
      @NonNull SwitchMaterial selectAllSwitch, @NonNull TextView selectAllText,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarSection) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.selectAllListItem = selectAllListItem;
    this.selectAllSwitch = selectAllSwitch;
    this.selectAllText = selectAllText;
    this.toolbar = toolbar;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultiselectionSelectAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. With attachToParent true the root is added with addView
   * afterwards, so parent must then be non-null.
   */
  @NonNull
  public static FragmentMultiselectionSelectAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multiselection_select_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultiselectionSelectAllBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Casting the root first means that a wrong root type throws ClassCastException before any
      // child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;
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

      // findViewById searches the root and all of its descendants, so these ids may sit at any
      // depth in the layout, not only among direct children.
      id = R.id.select_all_list_item;
      ConstraintLayout selectAllListItem = rootView.findViewById(id);
      if (selectAllListItem == null) {
        break missingId;
      }

      id = R.id.select_all_switch;
      SwitchMaterial selectAllSwitch = rootView.findViewById(id);
      if (selectAllSwitch == null) {
        break missingId;
      }

      id = R.id.select_all_text;
      TextView selectAllText = rootView.findViewById(id);
      if (selectAllText == null) {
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

      return new FragmentMultiselectionSelectAllBinding((ConstraintLayout) rootView, container,
          progressBar, recyclerView, selectAllListItem, selectAllSwitch, selectAllText, toolbar,
          toolbarSection);
    }
    // The reported id is the first one in lookup order that was missing. For example, if
    // select_all_switch and toolbar are both absent, the message names only select_all_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
