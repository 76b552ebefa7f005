/*
 * Gives typed access to the views of the fragment_maintenance_drawer layout, so callers do not
 * have to look each one up by id. A caller either uses inflate, which builds the tree from the
 * layout and hands its root to bind, or calls bind on a tree it already has. bind searches the
 * root for each required id in a fixed order and passes the results to the private constructor,
 * which stores them in final fields. If any id is absent, no instance is made and bind throws with
 * the name of the first id it could not find.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

/**
 * Every field is assigned once in the private constructor, and bind is its only caller. An
 * instance therefore holds all sixteen public views plus its root and never changes them.
 */
public final class FragmentMaintenanceDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final HorizontalScrollView filterLayout;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RecyclerView maintenanceReminderRecyclerView;

  /**
   * This view is not found by id: bind casts the root itself, so this field and getRoot return the
   * same view.
   */
  @NonNull
  public final LinearLayout maintenanceRootView;

  @NonNull
  public final FrameLayout sortFilterBackgroundView;

  @NonNull
  public final FrameLayout sortFilterButton;

  @NonNull
  public final ImageView sortFilterIcon;

  @NonNull
  public final TextView sortFilterSelectedValue;

  @NonNull
  public final TextView sortFilterTitle;

  @NonNull
  public final TextView trackerName;

  @NonNull
  public final TextView verticalDivider;

  private FragmentMaintenanceDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull HorizontalScrollView filterLayout,
      @NonNull TextView firstLine, @NonNull ImageView handle, @NonNull ConstraintLayout header,
      @NonNull View headerBackground, @NonNull ProgressBar loadingIndicator,
      @NonNull RecyclerView maintenanceReminderRecyclerView,
      @NonNull LinearLayout maintenanceRootView, @NonNull FrameLayout sortFilterBackgroundView,
      @NonNull FrameLayout sortFilterButton, @NonNull ImageView sortFilterIcon,
      @NonNull TextView sortFilterSelectedValue, @NonNull TextView sortFilterTitle,
      @NonNull TextView trackerName, @NonNull TextView verticalDivider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.filterLayout = filterLayout;
    this.firstLine = firstLine;
    this.handle = handle;
    this.header = header;
    this.headerBackground = headerBackground;
    this.loadingIndicator = loadingIndicator;
    this.maintenanceReminderRecyclerView = maintenanceReminderRecyclerView;
    this.maintenanceRootView = maintenanceRootView;
    this.sortFilterBackgroundView = sortFilterBackgroundView;
    this.sortFilterButton = sortFilterButton;
    this.sortFilterIcon = sortFilterIcon;
    this.sortFilterSelectedValue = sortFilterSelectedValue;
    this.sortFilterTitle = sortFilterTitle;
    this.trackerName = trackerName;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the View declared by ViewBinding to LinearLayout, so callers can use layout-specific
    // methods on the root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMaintenanceDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from, so the
    // root's parent-related layout attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaintenanceDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than
    // parent, while parent still supplies its layout parameters. Passing true would make root the
    // parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_maintenance_drawer, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaintenanceDrawerBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id set.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several ids are absent only
    // the earliest is reported. For example, if both handle and tracker_name are missing, the
    // message names handle.
    missingId: {
      id = R.id.back_button;
      // findViewById searches the root and all its descendants, and the result is cast to the
      // declared local type. A view with this id but a different class therefore throws
      // ClassCastException instead of reaching the missing-id path.
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      HorizontalScrollView filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.first_line;
      TextView firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.maintenance_reminder_recycler_view;
      RecyclerView maintenanceReminderRecyclerView = rootView.findViewById(id);
      if (maintenanceReminderRecyclerView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind requires a LinearLayout root. Any other
      // type throws ClassCastException here, after the first eight lookups have passed.
      LinearLayout maintenanceRootView = (LinearLayout) rootView;

      id = R.id.sort_filter_background_view;
      FrameLayout sortFilterBackgroundView = rootView.findViewById(id);
      if (sortFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.sort_filter_button;
      FrameLayout sortFilterButton = rootView.findViewById(id);
      if (sortFilterButton == null) {
        break missingId;
      }

      id = R.id.sort_filter_icon;
      ImageView sortFilterIcon = rootView.findViewById(id);
      if (sortFilterIcon == null) {
        break missingId;
      }

      id = R.id.sort_filter_selected_value;
      TextView sortFilterSelectedValue = rootView.findViewById(id);
      if (sortFilterSelectedValue == null) {
        break missingId;
      }

      id = R.id.sort_filter_title;
      TextView sortFilterTitle = rootView.findViewById(id);
      if (sortFilterTitle == null) {
        break missingId;
      }

      id = R.id.tracker_name;
      TextView trackerName = rootView.findViewById(id);
      if (trackerName == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      TextView verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views. The cast root is passed twice, as
      // rootView and as maintenanceRootView.
      return new FragmentMaintenanceDrawerBinding((LinearLayout) rootView, backButton,
          filterLayout, firstLine, handle, header, headerBackground, loadingIndicator,
          maintenanceReminderRecyclerView, maintenanceRootView, sortFilterBackgroundView,
          sortFilterButton, sortFilterIcon, sortFilterSelectedValue, sortFilterTitle, trackerName,
          verticalDivider);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable;
    // the name is resolved only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
