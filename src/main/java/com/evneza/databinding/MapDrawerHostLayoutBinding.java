/*
 * Binds map_drawer_host_layout, whose LinearLayout root also fills the hostDrawerBottomSheet
 * field. It exposes four child views: two FrameLayouts, a ProgressBar and a TextView. The inflate
 * overloads build the tree and call bind. bind finds the four children by id and reports the first
 * missing one by name. It then reuses the root for the bottom-sheet field without any lookup.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class MapDrawerHostLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout drawerTrackerFetchingLoadingIndicator;

  @NonNull
  public final FrameLayout drawerTrackerFetchingLoadingIndicatorButton;

  @NonNull
  public final ProgressBar drawerTrackerFetchingLoadingIndicatorIcon;

  @NonNull
  public final TextView drawerTrackerFetchingLoadingIndicatorMessage;

  /**
   * Same object as rootView; it is set from the root rather than found by id.
   */
  @NonNull
  public final LinearLayout hostDrawerBottomSheet;

  private MapDrawerHostLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout drawerTrackerFetchingLoadingIndicator,
      @NonNull FrameLayout drawerTrackerFetchingLoadingIndicatorButton,
      @NonNull ProgressBar drawerTrackerFetchingLoadingIndicatorIcon,
      @NonNull TextView drawerTrackerFetchingLoadingIndicatorMessage,
      @NonNull LinearLayout hostDrawerBottomSheet) {
    this.rootView = rootView;
    this.drawerTrackerFetchingLoadingIndicator = drawerTrackerFetchingLoadingIndicator;
    this.drawerTrackerFetchingLoadingIndicatorButton = drawerTrackerFetchingLoadingIndicatorButton;
    this.drawerTrackerFetchingLoadingIndicatorIcon = drawerTrackerFetchingLoadingIndicatorIcon;
    this.drawerTrackerFetchingLoadingIndicatorMessage = drawerTrackerFetchingLoadingIndicatorMessage;
    this.hostDrawerBottomSheet = hostDrawerBottomSheet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDrawerHostLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and asks for no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDrawerHostLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, so the layout root is returned either way.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.map_drawer_host_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDrawerHostLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      // Checked in this order, so when the indicator frame and its message are both missing, the
      // error names drawer_tracker_fetching_loading_indicator only.
      id = R.id.drawer_tracker_fetching_loading_indicator;
      FrameLayout drawerTrackerFetchingLoadingIndicator = rootView.findViewById(id);
      if (drawerTrackerFetchingLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.drawer_tracker_fetching_loading_indicator_button;
      FrameLayout drawerTrackerFetchingLoadingIndicatorButton = rootView.findViewById(id);
      if (drawerTrackerFetchingLoadingIndicatorButton == null) {
        break missingId;
      }

      id = R.id.drawer_tracker_fetching_loading_indicator_icon;
      ProgressBar drawerTrackerFetchingLoadingIndicatorIcon = rootView.findViewById(id);
      if (drawerTrackerFetchingLoadingIndicatorIcon == null) {
        break missingId;
      }

      id = R.id.drawer_tracker_fetching_loading_indicator_message;
      TextView drawerTrackerFetchingLoadingIndicatorMessage = rootView.findViewById(id);
      if (drawerTrackerFetchingLoadingIndicatorMessage == null) {
        break missingId;
      }

      // There is no findViewById here: the root itself fills this field, so it can never be
      // reported missing. A root that is not a LinearLayout throws ClassCastException on this
      // line.
      LinearLayout hostDrawerBottomSheet = (LinearLayout) rootView;

      return new MapDrawerHostLayoutBinding((LinearLayout) rootView,
          drawerTrackerFetchingLoadingIndicator, drawerTrackerFetchingLoadingIndicatorButton,
          drawerTrackerFetchingLoadingIndicatorIcon,
          drawerTrackerFetchingLoadingIndicatorMessage, hostDrawerBottomSheet);
    }
    // Reached only by break, so id is the first of the four child ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
