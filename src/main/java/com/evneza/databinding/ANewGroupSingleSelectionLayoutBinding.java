/*
 * Wraps a FrameLayout-rooted layout whose one required child is a RecyclerView, giving typed
 * access to both. inflate inflates the layout and hands the root to bind. bind checks that the
 * list exists and returns the holder, or throws with the missing id's resource name.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class ANewGroupSingleSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView groupRecyclerView;

  private ANewGroupSingleSelectionLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView groupRecyclerView) {
    this.rootView = rootView;
    // This list is the only child reference kept; other views in the layout can be reached only
    // through getRoot.
    this.groupRecyclerView = groupRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ANewGroupSingleSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewGroupSingleSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params; attaching is done manually so that bind receives
    // the FrameLayout rather than the parent.
    View root = inflater.inflate(R.layout.a_new_group_single_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewGroupSingleSelectionLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break always means group_recycler_view is absent, and id already holds it
    // for the message.
    missingId: {
      id = R.id.group_recycler_view;
      RecyclerView groupRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, even though the list
      // was found.
      return new ANewGroupSingleSelectionLayoutBinding((FrameLayout) rootView, groupRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
