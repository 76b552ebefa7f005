/*
 * Binds the geofence group screen. inflate builds the fragment_geofence_group layout, and bind
 * finds a floating add button, a list, a progress bar, a toolbar and its app bar section by id.
 * The root ConstraintLayout serves both as getRoot and as the container field. Lookups run in a
 * fixed order and stop at the first absent id, which is reported in a NullPointerException.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentGeofenceGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton addNewGroupButton;

  /**
   * Same object as the root. It is taken by cast rather than by id, so it is never reported as
   * missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView groupsRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarSection;

  private FragmentGeofenceGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton addNewGroupButton, @NonNull ConstraintLayout container,
      @NonNull RecyclerView groupsRecyclerView, @NonNull ProgressBar progressBar,
      @NonNull MaterialToolbar toolbar, @NonNull AppBarLayout toolbarSection) {
    this.rootView = rootView;
    this.addNewGroupButton = addNewGroupButton;
    this.container = container;
    this.groupsRecyclerView = groupsRecyclerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeofenceGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeofenceGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens through addView
    // below.
    View root = inflater.inflate(R.layout.fragment_geofence_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeofenceGroupBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.add_new_group_button;
      FloatingActionButton addNewGroupButton = (FloatingActionButton) rootView.findViewById(id);
      if (addNewGroupButton == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before groups_recycler_view is even searched for.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.groups_recycler_view;
      RecyclerView groupsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (groupsRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // MaterialToolbar is the material library's subclass of the AppCompat toolbar, so a plain
      // Toolbar carrying this id throws ClassCastException.
      MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_section;
      AppBarLayout toolbarSection = (AppBarLayout) rootView.findViewById(id);
      if (toolbarSection == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so getRoot and container return the
      // same ConstraintLayout.
      return new FragmentGeofenceGroupBinding((ConstraintLayout) rootView, addNewGroupButton,
          container, groupsRecyclerView, progressBar, toolbar, toolbarSection);
    }
    // Only the first failed id is named, because control leaves the labelled block at that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
