/*
 * Wraps the drawer host layout, whose root LinearLayout is itself the only view it exposes.
 * Inflate defers to bind, which makes no child lookups, so the only failures are a null rootView
 * or a root that is not a LinearLayout.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class AlertsTabDrawerHostLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout alertsTabHostDrawerBottomSheet;

  private AlertsTabDrawerHostLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertsTabHostDrawerBottomSheet) {
    this.rootView = rootView;
    this.alertsTabHostDrawerBottomSheet = alertsTabHostDrawerBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsTabDrawerHostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertsTabDrawerHostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alerts_tab_drawer_host_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsTabDrawerHostLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups here, this check is the only place a null rootView is caught, and the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout alertsTabHostDrawerBottomSheet = (LinearLayout) rootView;

    return new AlertsTabDrawerHostLayoutBinding((LinearLayout) rootView,
        alertsTabHostDrawerBottomSheet);
  }
}
