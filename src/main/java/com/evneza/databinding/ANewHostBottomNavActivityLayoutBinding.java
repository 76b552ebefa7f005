/*
 * Binds the host screen that holds a Material BottomNavigationView inside a ConstraintLayout root.
 * Inflating goes through bind. bind finds the navigation view by id, or throws with that id's
 * resource name when it is absent. The container field takes no lookup; it is the root itself.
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
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ANewHostBottomNavActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final BottomNavigationView navView;

  private ANewHostBottomNavActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.container = container;
    this.navView = navView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ANewHostBottomNavActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewHostBottomNavActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the branch below, because inflating with attach true would
    // return the parent, not this layout's root.
    View root = inflater.inflate(R.layout.a_new_host_bottom_nav_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewHostBottomNavActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before nav_view is searched. This step can never break out of the
      // block.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // nav_view is the only id that can be reported missing, since it is the only one searched.
      id = R.id.nav_view;
      BottomNavigationView navView = (BottomNavigationView) rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ANewHostBottomNavActivityLayoutBinding((ConstraintLayout) rootView, container,
          navView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
