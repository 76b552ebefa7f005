/*
 * Inflates or wraps the map tab layout and holds just its ConstraintLayout root, with no child
 * references. Both inflate overloads go through bind, which rejects a null view and casts it to
 * the root type.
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

public final class ANewFragmentMapTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ANewFragmentMapTabBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ANewFragmentMapTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewFragmentMapTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than parent, and parent is still used for
    // layout params.
    View root = inflater.inflate(R.layout.a_new_fragment_map_tab, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewFragmentMapTabBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this explicit check is what stops a holder with a null
    // root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ANewFragmentMapTabBinding((ConstraintLayout) rootView);
  }
}
