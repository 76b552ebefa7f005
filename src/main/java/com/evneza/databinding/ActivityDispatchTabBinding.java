/*
 * Binds the activity_dispatch_tab layout's views to typed fields, so callers reach each one
 * without a lookup. Either inflate overload builds the view hierarchy and hands its root to bind.
 * bind finds nine required child views by id and then calls the private constructor; it can also
 * be called directly on a hierarchy inflated elsewhere. A missing child makes bind throw rather
 * than return a partly filled object, so every field is non-null once an instance exists.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDispatchTabBinding implements ViewBinding {
/**
 * Root of the bound hierarchy, exposed only through getRoot; the container field holds this same
 * object.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TabItem allJobsTab;

/**
 * Not looked up by id: bind assigns the root view itself here, so container and getRoot() are the
 * same object.
 */
@NonNull
public final ConstraintLayout container;

@NonNull
public final ConstraintLayout dispatchContentView;

@NonNull
public final RecyclerView jobsRecyclerview;

@NonNull
public final TabItem myJobsTab;

@NonNull
public final BottomNavigationView navView;

@NonNull
public final FloatingActionButton newDispatchJobButton;

@NonNull
public final TabLayout tabs;

@NonNull
public final ConstraintLayout tabsBackground;

@NonNull
public final TextView toolbarSection;

private ActivityDispatchTabBinding(@NonNull ConstraintLayout rootView, @NonNull TabItem allJobsTab,
    @NonNull ConstraintLayout container, @NonNull ConstraintLayout dispatchContentView,
    @NonNull RecyclerView jobsRecyclerview, @NonNull TabItem myJobsTab,
    @NonNull BottomNavigationView navView, @NonNull FloatingActionButton newDispatchJobButton,
    @NonNull TabLayout tabs, @NonNull ConstraintLayout tabsBackground,
    @NonNull TextView toolbarSection) {
    this.rootView = rootView;
    this.allJobsTab = allJobsTab;
    this.container = container;
    this.dispatchContentView = dispatchContentView;
    this.jobsRecyclerview = jobsRecyclerview;
    this.myJobsTab = myJobsTab;
    this.navView = navView;
    this.newDispatchJobButton = newDispatchJobButton;
    this.tabs = tabs;
    this.tabsBackground = tabsBackground;
    this.toolbarSection = toolbarSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is attached nowhere.
   */
  @NonNull
  public static ActivityDispatchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityDispatchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even with a parent, so the parent only supplies layout
    // params and attaching happens in the next step under the caller's flag.
    View root = inflater.inflate(R.layout.activity_dispatch_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast right after the first lookup. Only a
   * missing all_jobs_tab is reported ahead of a wrong root type, which otherwise ends in a
   * ClassCastException.
   */
  @NonNull
  public static ActivityDispatchTabBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.all_jobs_tab;
      // findViewById searches rootView and its descendants. A view with this id but of another
      // class fails the assignment with a ClassCastException rather than being treated as missing.
      TabItem allJobsTab = rootView.findViewById(id);
      if (allJobsTab == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.dispatch_content_view;
      ConstraintLayout dispatchContentView = rootView.findViewById(id);
      if (dispatchContentView == null) {
        break missingId;
      }

      id = R.id.jobs_recyclerview;
      RecyclerView jobsRecyclerview = rootView.findViewById(id);
      if (jobsRecyclerview == null) {
        break missingId;
      }

      id = R.id.my_jobs_tab;
      TabItem myJobsTab = rootView.findViewById(id);
      if (myJobsTab == null) {
        break missingId;
      }

      // Ids are checked in this fixed order and only the first absent one is reported: if both
      // nav_view and tabs are missing, the exception names nav_view.
      id = R.id.nav_view;
      BottomNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.new_dispatch_job_button;
      FloatingActionButton newDispatchJobButton = rootView.findViewById(id);
      if (newDispatchJobButton == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tabs_background;
      ConstraintLayout tabsBackground = rootView.findViewById(id);
      if (tabsBackground == null) {
        break missingId;
      }

      id = R.id.toolbar_section;
      TextView toolbarSection = rootView.findViewById(id);
      if (toolbarSection == null) {
        break missingId;
      }

      return new ActivityDispatchTabBinding((ConstraintLayout) rootView, allJobsTab, container,
          dispatchContentView, jobsRecyclerview, myJobsTab, navView, newDispatchJobButton, tabs,
          tabsBackground, toolbarSection);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in id/nav_view
    // when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
