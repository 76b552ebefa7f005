/*
 * Binds a graph_item_callout_layout view tree to three typed fields: a FrameLayout, an ImageView
 * and a TextView. Both inflate overloads create the tree and then hand it to bind, which can also
 * be used alone on an existing tree. bind resolves all three children before constructing, so an
 * instance never holds a null field.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class GraphItemCalloutLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout calloutContent;

  @NonNull
  public final ImageView calloutNotch;

  @NonNull
  public final TextView calloutTextView;

  private GraphItemCalloutLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout calloutContent, @NonNull ImageView calloutNotch,
      @NonNull TextView calloutTextView) {
    this.rootView = rootView;
    this.calloutContent = calloutContent;
    this.calloutNotch = calloutNotch;
    this.calloutTextView = calloutTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphItemCalloutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a container and the root is not attached; callers
    // add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphItemCalloutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not the parent, because attachment is done here by addView
    // rather than by the inflater. A true attachToParent with a null parent fails with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.graph_item_callout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphItemCalloutLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      // findViewById matches the root itself or any descendant. A match of another widget type
      // fails with ClassCastException at this assignment.
      id = R.id.callout_content;
      FrameLayout calloutContent = rootView.findViewById(id);
      if (calloutContent == null) {
        break missingId;
      }

      id = R.id.callout_notch;
      ImageView calloutNotch = rootView.findViewById(id);
      if (calloutNotch == null) {
        break missingId;
      }

      id = R.id.callout_text_view;
      TextView calloutTextView = rootView.findViewById(id);
      if (calloutTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; anything else throws ClassCastException here, after
      // all three lookups succeed.
      return new GraphItemCalloutLayoutBinding((ConstraintLayout) rootView, calloutContent,
          calloutNotch, calloutTextView);
    }
    // Reached only through break, with id set to the lookup that failed first. For example, it
    // names callout_notch when the content frame exists but the notch does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
