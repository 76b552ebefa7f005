/*
 * Binds empty_state_viewholder, whose only named child is the empty-state text view. bind does a
 * single lookup and throws a NullPointerException naming empty_state_textview if it is absent.
 * Otherwise it wraps the root and the text view. Both inflate overloads end in bind.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class EmptyStateViewholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyStateTextview;

  private EmptyStateViewholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyStateTextview) {
    this.rootView = rootView;
    this.emptyStateTextview = emptyStateTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyStateViewholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateViewholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout root rather than parent. The root is then
    // added by hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_state_viewholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateViewholderBinding bind(@NonNull View rootView) {
    TextView emptyStateTextview = (TextView) rootView.findViewById(R.id.empty_state_textview);
    if (emptyStateTextview == null) {
      // With one view there is no need to track which lookup failed, so the id is named directly.
      String missingId = rootView.getResources().getResourceName(R.id.empty_state_textview);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new EmptyStateViewholderBinding((ConstraintLayout) rootView, emptyStateTextview);
  }
}
