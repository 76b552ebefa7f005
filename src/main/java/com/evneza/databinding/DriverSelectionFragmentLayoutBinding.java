/*
 * Binds the driver selection screen: its root, the section title, the drivers RecyclerView, and
 * the toolbar with its app bar section. bind resolves four children by id and stops with a
 * NullPointerException naming the first one absent. After that the private constructor stores
 * them. The root also serves as container, so container and getRoot return the same
 * ConstraintLayout.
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

public final class DriverSelectionFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is never looked up by id, so it can never cause a missing-view
   * error.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView driverSectionTitle;

  @NonNull
  public final RecyclerView driversRecyclerview;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Typed as AppBarLayout here. If this layout gave the toolbar_section id to a view of another
   * type, the lookup's assignment would throw ClassCastException.
   */
  @NonNull
  public final AppBarLayout toolbarSection;

  private DriverSelectionFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView driverSectionTitle,
      @NonNull RecyclerView driversRecyclerview, @NonNull MaterialToolbar toolbar,
      @NonNull AppBarLayout toolbarSection) {
    this.rootView = rootView;
    this.container = container;
    this.driverSectionTitle = driverSectionTitle;
    this.driversRecyclerview = driversRecyclerview;
    this.toolbar = toolbar;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverSelectionFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverSelectionFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.driver_selection_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverSelectionFragmentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.driver_section_title;
      TextView driverSectionTitle = rootView.findViewById(id);
      if (driverSectionTitle == null) {
        break missingId;
      }

      id = R.id.drivers_recyclerview;
      RecyclerView driversRecyclerview = rootView.findViewById(id);
      if (driversRecyclerview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findViewById searches the whole subtree under the root, so a nested child is found the
      // same way as a direct one.
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_section;
      AppBarLayout toolbarSection = rootView.findViewById(id);
      if (toolbarSection == null) {
        break missingId;
      }

      return new DriverSelectionFragmentLayoutBinding((ConstraintLayout) rootView, container,
          driverSectionTitle, driversRecyclerview, toolbar, toolbarSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
