/*
 * Binds the views of the videos drawer layout to typed final fields. These cover an app bar with a
 * toolbar, the alerts and date-range quick-filter controls inside a horizontal scroller, a
 * swipe-refresh container and the videos RecyclerView. inflate creates the tree and passes its
 * root to bind. bind looks up every required child by id and builds the binding only if all are
 * present; otherwise it throws a NullPointerException naming the first missing id. The root view
 * fills both rootView and container.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentVideosDrawerBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to ConstraintLayout, so a root of another
   * class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout alertsQuickFilterBackgroundView;

  @NonNull
  public final FrameLayout alertsQuickFilterButton;

  @NonNull
  public final ImageView alertsQuickFilterIcon;

  @NonNull
  public final TextView alertsQuickFilterSelectedValue;

  @NonNull
  public final TextView alertsQuickFilterTitle;

  /**
   * Refers to the same object as rootView. bind takes it by casting the root instead of looking up
   * an id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView dateQuickFilterSelectedDate;

  @NonNull
  public final FrameLayout dateRangeQuickFilterBackgroundView;

  @NonNull
  public final FrameLayout dateRangeQuickFilterButton;

  @NonNull
  public final ImageView dateRangeQuickFilterIcon;

  @NonNull
  public final TextView dateRangeQuickFilterTitle;

  @NonNull
  public final HorizontalScrollView filterLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshVideos;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView videosRecyclerView;

  @NonNull
  public final AppBarLayout videosToolbar;

  /**
   * Private and only called by bind after every argument has passed its null check. The argument
   * order must match that call, since several arguments share a type, such as FrameLayout and
   * TextView.
   */
  private FragmentVideosDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout alertsQuickFilterBackgroundView,
      @NonNull FrameLayout alertsQuickFilterButton,
      @NonNull ImageView alertsQuickFilterIcon,
      @NonNull TextView alertsQuickFilterSelectedValue,
      @NonNull TextView alertsQuickFilterTitle,
      @NonNull ConstraintLayout container,
      @NonNull TextView dateQuickFilterSelectedDate,
      @NonNull FrameLayout dateRangeQuickFilterBackgroundView,
      @NonNull FrameLayout dateRangeQuickFilterButton,
      @NonNull ImageView dateRangeQuickFilterIcon,
      @NonNull TextView dateRangeQuickFilterTitle,
      @NonNull HorizontalScrollView filterLayout,
      @NonNull SwipeRefreshLayout swipeRefreshVideos,
      @NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView videosRecyclerView,
      @NonNull AppBarLayout videosToolbar) {
    this.rootView = rootView;
    this.alertsQuickFilterBackgroundView = alertsQuickFilterBackgroundView;
    this.alertsQuickFilterButton = alertsQuickFilterButton;
    this.alertsQuickFilterIcon = alertsQuickFilterIcon;
    this.alertsQuickFilterSelectedValue = alertsQuickFilterSelectedValue;
    this.alertsQuickFilterTitle = alertsQuickFilterTitle;
    this.container = container;
    this.dateQuickFilterSelectedDate = dateQuickFilterSelectedDate;
    this.dateRangeQuickFilterBackgroundView = dateRangeQuickFilterBackgroundView;
    this.dateRangeQuickFilterButton = dateRangeQuickFilterButton;
    this.dateRangeQuickFilterIcon = dateRangeQuickFilterIcon;
    this.dateRangeQuickFilterTitle = dateRangeQuickFilterTitle;
    this.filterLayout = filterLayout;
    this.swipeRefreshVideos = swipeRefreshVideos;
    this.toolbar = toolbar;
    this.videosRecyclerView = videosRecyclerView;
    this.videosToolbar = videosToolbar;
  }

  /**
   * Satisfies ViewBinding and returns the same instance held in container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller adds getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentVideosDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Works like the usage-hours drawer binding: the layout is inflated unattached, optionally added
   * to parent, then validated by bind.
   */
  @NonNull
  public static FragmentVideosDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false uses it only to resolve the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_videos_drawer, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required children in order and exits at the first missing one, so only that id is
   * reported. Example: if every alerts view is present but date_quick_filter_selected_date is
   * absent, id holds that resource when the block exits.
   */
  @NonNull
  public static FragmentVideosDrawerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.alerts_quick_filter_background_view;
      // findViewById searches the root and its descendants. A view of another class under this id
      // throws ClassCastException from the cast rather than being reported as missing.
      FrameLayout alertsQuickFilterBackgroundView = (FrameLayout) rootView.findViewById(id);
      if (alertsQuickFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.alerts_quick_filter_button;
      FrameLayout alertsQuickFilterButton = (FrameLayout) rootView.findViewById(id);
      if (alertsQuickFilterButton == null) {
        break missingId;
      }

      id = R.id.alerts_quick_filter_icon;
      ImageView alertsQuickFilterIcon = (ImageView) rootView.findViewById(id);
      if (alertsQuickFilterIcon == null) {
        break missingId;
      }

      id = R.id.alerts_quick_filter_selected_value;
      TextView alertsQuickFilterSelectedValue = (TextView) rootView.findViewById(id);
      if (alertsQuickFilterSelectedValue == null) {
        break missingId;
      }

      id = R.id.alerts_quick_filter_title;
      TextView alertsQuickFilterTitle = (TextView) rootView.findViewById(id);
      if (alertsQuickFilterTitle == null) {
        break missingId;
      }

      // The cast cannot yield null, so there is no break, and id still holds
      // R.id.alerts_quick_filter_title at this point.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The next lookup overwrites id, so the value left over from the root cast is never used in
      // the message.
      id = R.id.date_quick_filter_selected_date;
      TextView dateQuickFilterSelectedDate = (TextView) rootView.findViewById(id);
      if (dateQuickFilterSelectedDate == null) {
        break missingId;
      }

      id = R.id.date_range_quick_filter_background_view;
      FrameLayout dateRangeQuickFilterBackgroundView = (FrameLayout) rootView.findViewById(id);
      if (dateRangeQuickFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.date_range_quick_filter_button;
      FrameLayout dateRangeQuickFilterButton = (FrameLayout) rootView.findViewById(id);
      if (dateRangeQuickFilterButton == null) {
        break missingId;
      }

      id = R.id.date_range_quick_filter_icon;
      ImageView dateRangeQuickFilterIcon = (ImageView) rootView.findViewById(id);
      if (dateRangeQuickFilterIcon == null) {
        break missingId;
      }

      id = R.id.date_range_quick_filter_title;
      TextView dateRangeQuickFilterTitle = (TextView) rootView.findViewById(id);
      if (dateRangeQuickFilterTitle == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      HorizontalScrollView filterLayout = (HorizontalScrollView) rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_videos;
      SwipeRefreshLayout swipeRefreshVideos = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshVideos == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videos_recycler_view;
      RecyclerView videosRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (videosRecyclerView == null) {
        break missingId;
      }

      id = R.id.videos_toolbar;
      AppBarLayout videosToolbar = (AppBarLayout) rootView.findViewById(id);
      if (videosToolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. container and the first argument are the same
      // root object.
      return new FragmentVideosDrawerBinding((ConstraintLayout) rootView,
          alertsQuickFilterBackgroundView, alertsQuickFilterButton, alertsQuickFilterIcon,
          alertsQuickFilterSelectedValue, alertsQuickFilterTitle, container,
          dateQuickFilterSelectedDate, dateRangeQuickFilterBackgroundView,
          dateRangeQuickFilterButton, dateRangeQuickFilterIcon, dateRangeQuickFilterTitle,
          filterLayout, swipeRefreshVideos, toolbar, videosRecyclerView, videosToolbar);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull results of bind and both inflate overloads true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
