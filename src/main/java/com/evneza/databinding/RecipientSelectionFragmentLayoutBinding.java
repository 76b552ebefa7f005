/*
 * Binds the recipient_selection_fragment_layout resource: a toolbar section, an all-recipients row
 * with a switch, and driver and group sections that each pair a title with a RecyclerView. As in
 * the other bindings, inflate feeds into bind, which checks each required child by id and throws
 * naming the first one missing. The container field differs from the rest: it is taken from the
 * root instead of being looked up.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class RecipientSelectionFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allButton;

  @NonNull
  public final SwitchMaterial allSwitch;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView driverSectionTitle;

  @NonNull
  public final RecyclerView driversRecyclerview;

  @NonNull
  public final TextView groupSectionTitle;

  @NonNull
  public final RecyclerView groupsRecyclerview;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarSection;

  /**
   * Called only from bind; rootView and container receive the same view, and the argument order
   * must match bind's call since several parameters share a type.
   */
  private RecipientSelectionFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allButton, @NonNull SwitchMaterial allSwitch,
      @NonNull ConstraintLayout container, @NonNull TextView driverSectionTitle,
      @NonNull RecyclerView driversRecyclerview, @NonNull TextView groupSectionTitle,
      @NonNull RecyclerView groupsRecyclerview, @NonNull TextView itemTitle,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarSection) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.allSwitch = allSwitch;
    this.container = container;
    this.driverSectionTitle = driverSectionTitle;
    this.driversRecyclerview = driversRecyclerview;
    this.groupSectionTitle = groupSectionTitle;
    this.groupsRecyclerview = groupsRecyclerview;
    this.itemTitle = itemTitle;
    this.toolbar = toolbar;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientSelectionFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientSelectionFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; the lines after this
    // one attach it only when asked.
    View root = inflater.inflate(R.layout.recipient_selection_fragment_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientSelectionFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // id is reassigned before each findViewById, so a null result breaks out with id naming the
    // view that could not be found.
    missingId: {
      id = R.id.all_button;
      ConstraintLayout allButton = rootView.findViewById(id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.all_switch;
      SwitchMaterial allSwitch = rootView.findViewById(id);
      if (allSwitch == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and leaves id unchanged; if the
      // root is not a ConstraintLayout, this cast throws ClassCastException before the remaining
      // children are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.driver_section_title;
      TextView driverSectionTitle = rootView.findViewById(id);
      if (driverSectionTitle == null) {
        break missingId;
      }

      id = R.id.drivers_recyclerview;
      // The result is cast to RecyclerView on assignment, so a view with this id but another class
      // throws ClassCastException instead of reaching the null check.
      RecyclerView driversRecyclerview = rootView.findViewById(id);
      if (driversRecyclerview == null) {
        break missingId;
      }

      id = R.id.group_section_title;
      TextView groupSectionTitle = rootView.findViewById(id);
      if (groupSectionTitle == null) {
        break missingId;
      }

      id = R.id.groups_recyclerview;
      RecyclerView groupsRecyclerview = rootView.findViewById(id);
      if (groupsRecyclerview == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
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

      // The root is passed twice, once as rootView and once as container, so getRoot() and
      // container return the same object.
      return new RecipientSelectionFragmentLayoutBinding((ConstraintLayout) rootView, allButton,
          allSwitch, container, driverSectionTitle, driversRecyclerview, groupSectionTitle,
          groupsRecyclerview, itemTitle, toolbar, toolbarSection);
    }
    // Example: if groups_recyclerview is absent, id holds R.id.groups_recyclerview and the message
    // names it; item_title, toolbar and toolbar_section were never checked, so further gaps stay
    // unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
