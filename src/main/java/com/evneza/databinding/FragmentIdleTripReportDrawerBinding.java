/*
 * Binds the idle trip report drawer, the largest holder here, with eighteen view fields. inflate
 * builds the fragment_idle_trip_report_drawer tree and hands its root to bind. bind runs seventeen
 * id lookups in a fixed order and takes the eighteenth field, milesTripReportRoot, straight from
 * the root. If any lookup returns null, bind stops there and throws a NullPointerException naming
 * that id, so callers get either a complete holder or none. The fragment then drives the header,
 * the date filter controls, the loading indicator, the empty-state text and the trip list through
 * the public final fields.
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

public final class FragmentIdleTripReportDrawerBinding implements ViewBinding {
  /**
   * Shared with milesTripReportRoot. Both end up as the same LinearLayout instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView dateQuickFilterSelectedDate;

  /**
   * This and dateRangeQuickFilterButton are separate FrameLayouts found under different ids, so
   * each needs its own id in the layout.
   */
  @NonNull
  public final FrameLayout dateRangeQuickFilterBackgroundView;

  @NonNull
  public final FrameLayout dateRangeQuickFilterButton;

  @NonNull
  public final ImageView dateRangeQuickFilterIcon;

  @NonNull
  public final TextView dateRangeQuickFilterTitle;

  @NonNull
  public final TextView emptyViewTextview;

  /**
   * Typed as HorizontalScrollView, so the filter_layout element must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView filterLayout;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Kept as a plain View, so any widget may carry the header_background id.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Not looked up by id. bind casts the root to fill it, so it always equals getRoot.
   */
  @NonNull
  public final LinearLayout milesTripReportRoot;

  @NonNull
  public final TextView trackerName;

  @NonNull
  public final RecyclerView tripReportListview;

  /**
   * Found by id like the other children. Because findViewById also checks the root, this would be
   * the root itself only if the root carried the trips_drawer id.
   */
  @NonNull
  public final ConstraintLayout tripsDrawer;

  @NonNull
  public final TextView verticalDivider;

  /**
   * Arguments follow the field order one for one. Callers reach this only through bind, which
   * guarantees that none is null.
   */
  private FragmentIdleTripReportDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton backButton, @NonNull TextView dateQuickFilterSelectedDate,
      @NonNull FrameLayout dateRangeQuickFilterBackgroundView,
      @NonNull FrameLayout dateRangeQuickFilterButton, @NonNull ImageView dateRangeQuickFilterIcon,
      @NonNull TextView dateRangeQuickFilterTitle, @NonNull TextView emptyViewTextview,
      @NonNull HorizontalScrollView filterLayout, @NonNull TextView firstLine,
      @NonNull ImageView handle, @NonNull ConstraintLayout header, @NonNull View headerBackground,
      @NonNull ProgressBar loadingIndicator, @NonNull LinearLayout milesTripReportRoot,
      @NonNull TextView trackerName, @NonNull RecyclerView tripReportListview,
      @NonNull ConstraintLayout tripsDrawer, @NonNull TextView verticalDivider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dateQuickFilterSelectedDate = dateQuickFilterSelectedDate;
    this.dateRangeQuickFilterBackgroundView = dateRangeQuickFilterBackgroundView;
    this.dateRangeQuickFilterButton = dateRangeQuickFilterButton;
    this.dateRangeQuickFilterIcon = dateRangeQuickFilterIcon;
    this.dateRangeQuickFilterTitle = dateRangeQuickFilterTitle;
    this.emptyViewTextview = emptyViewTextview;
    this.filterLayout = filterLayout;
    this.firstLine = firstLine;
    this.handle = handle;
    this.header = header;
    this.headerBackground = headerBackground;
    this.loadingIndicator = loadingIndicator;
    this.milesTripReportRoot = milesTripReportRoot;
    this.trackerName = trackerName;
    this.tripReportListview = tripReportListview;
    this.tripsDrawer = tripsDrawer;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdleTripReportDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree. With no parent, the root element's layout_* attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdleTripReportDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so bind gets the drawer's root and not
    // the parent, which it would otherwise try to cast and search.
    View root = inflater.inflate(R.layout.fragment_idle_trip_report_drawer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdleTripReportDrawerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each step sets id before searching, so at any break, id names exactly the view that
      // failed.
      id = R.id.back_button;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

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

      id = R.id.empty_view_textview;
      TextView emptyViewTextview = (TextView) rootView.findViewById(id);
      if (emptyViewTextview == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      // A view of the wrong class under filter_layout throws ClassCastException here instead of a
      // missing-view error.
      HorizontalScrollView filterLayout = (HorizontalScrollView) rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.first_line;
      TextView firstLine = (TextView) rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = (ImageView) rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = (ProgressBar) rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a LinearLayout fails here with
      // ClassCastException before tracker_name and the later views are searched for.
      LinearLayout milesTripReportRoot = (LinearLayout) rootView;

      id = R.id.tracker_name;
      TextView trackerName = (TextView) rootView.findViewById(id);
      if (trackerName == null) {
        break missingId;
      }

      // The list is a RecyclerView despite the listview name, so a ListView with this id would
      // fail the cast.
      id = R.id.trip_report_listview;
      RecyclerView tripReportListview = (RecyclerView) rootView.findViewById(id);
      if (tripReportListview == null) {
        break missingId;
      }

      id = R.id.trips_drawer;
      ConstraintLayout tripsDrawer = (ConstraintLayout) rootView.findViewById(id);
      if (tripsDrawer == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      TextView verticalDivider = (TextView) rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // The root is cast once more for the private field, giving getRoot and milesTripReportRoot
      // the same instance.
      return new FragmentIdleTripReportDrawerBinding((LinearLayout) rootView, backButton,
          dateQuickFilterSelectedDate, dateRangeQuickFilterBackgroundView,
          dateRangeQuickFilterButton, dateRangeQuickFilterIcon, dateRangeQuickFilterTitle,
          emptyViewTextview, filterLayout, firstLine, handle, header, headerBackground,
          loadingIndicator, milesTripReportRoot, trackerName, tripReportListview, tripsDrawer,
          verticalDivider);
    }
    // getResourceName turns the failed id into a package:type/name string. For example, a missing
    // loading indicator is reported under its loading_indicator entry even when later views are
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
