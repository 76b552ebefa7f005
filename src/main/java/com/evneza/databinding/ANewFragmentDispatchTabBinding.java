/*
 * Wraps the dispatch tab layout, whose only bound view is its root ConstraintLayout. inflate hands
 * the root to bind, which looks up no children and so cannot fail on a missing id; it only rejects
 * a null root.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class ANewFragmentDispatchTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  private ANewFragmentDispatchTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ANewFragmentDispatchTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewFragmentDispatchTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_new_fragment_dispatch_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewFragmentDispatchTabBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast below is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new ANewFragmentDispatchTabBinding((ConstraintLayout) rootView, container);
  }
}
