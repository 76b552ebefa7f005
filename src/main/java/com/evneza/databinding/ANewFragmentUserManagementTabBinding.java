/*
 * Inflates or wraps the user management tab layout and holds only its ConstraintLayout root, with
 * no child views referenced. Both inflate overloads end in bind, which checks for null and casts
 * the root.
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

public final class ANewFragmentUserManagementTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ANewFragmentUserManagementTabBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ANewFragmentUserManagementTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewFragmentUserManagementTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root while still using parent for layout params.
    View root = inflater.inflate(R.layout.a_new_fragment_user_management_tab, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewFragmentUserManagementTabBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a holder with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
    return new ANewFragmentUserManagementTabBinding((ConstraintLayout) rootView);
  }
}
