/*
 * Inflates or wraps the trackers tab layout, keeping typed references to its tracker list and
 * toolbar under a CoordinatorLayout root. Both inflate overloads funnel into bind, which finds
 * each child by id in a fixed order and either builds the holder or throws naming the first absent
 * view.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class ANewFragmentTrackersTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView trackerListView;

  @NonNull
  public final Toolbar trackerToolbar;

  private ANewFragmentTrackersTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView trackerListView, @NonNull Toolbar trackerToolbar) {
    this.rootView = rootView;
    this.trackerListView = trackerListView;
    this.trackerToolbar = trackerToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ANewFragmentTrackersTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewFragmentTrackersTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only shapes layout params and the returned view is
    // the layout root bind expects.
    View root = inflater.inflate(R.layout.a_new_fragment_trackers_tab, parent, false);
    // Attaching by hand needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewFragmentTrackersTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The list is checked before the toolbar; with the list present but tracker_toolbar absent,
      // id is R.id.tracker_toolbar at the break and the message names it.
      id = R.id.trackerListView;
      RecyclerView trackerListView = rootView.findViewById(id);
      if (trackerListView == null) {
        break missingId;
      }

      id = R.id.tracker_toolbar;
      // A view with this id that is not a Toolbar throws ClassCastException on assignment instead
      // of reaching the missing-view path.
      Toolbar trackerToolbar = rootView.findViewById(id);
      if (trackerToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a CoordinatorLayout.
      return new ANewFragmentTrackersTabBinding((CoordinatorLayout) rootView, trackerListView,
          trackerToolbar);
    }
    // getResourceName converts the id left by the failed lookup into a readable package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
