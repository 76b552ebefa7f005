/*
 * Inflates or wraps the "more" tab layout and keeps typed references to its RecyclerView and
 * ListView under a ConstraintLayout root. Both inflate overloads end in bind, which looks up the
 * two lists by id in a fixed order and either builds the holder or throws naming the first list it
 * could not find.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class ANewFragmentMoreTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView moreEditableTabListView;

  @NonNull
  public final ListView moreNavigationTabListView;

  private ANewFragmentMoreTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView moreEditableTabListView,
      @NonNull ListView moreNavigationTabListView) {
    this.rootView = rootView;
    this.moreEditableTabListView = moreEditableTabListView;
    this.moreNavigationTabListView = moreNavigationTabListView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ANewFragmentMoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewFragmentMoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root even when a parent is given; parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.a_new_fragment_more_tab, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewFragmentMoreTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The editable list is checked first, so if both lists are absent the message names
      // moreEditableTabListView.
      id = R.id.moreEditableTabListView;
      RecyclerView moreEditableTabListView = rootView.findViewById(id);
      if (moreEditableTabListView == null) {
        break missingId;
      }

      id = R.id.moreNavigationTabListView;
      // The generic findViewById result is cast on assignment, so a view with this id that is not
      // a ListView throws ClassCastException here rather than breaking out.
      ListView moreNavigationTabListView = rootView.findViewById(id);
      if (moreNavigationTabListView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a ConstraintLayout.
      return new ANewFragmentMoreTabBinding((ConstraintLayout) rootView, moreEditableTabListView,
          moreNavigationTabListView);
    }
    // id still holds the value set just before the failed lookup, and getResourceName maps it to
    // its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
