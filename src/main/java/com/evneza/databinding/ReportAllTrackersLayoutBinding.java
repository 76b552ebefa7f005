/*
 * Binds the all-trackers report layout: either inflate overload inflates
 * R.layout.report_all_trackers_layout and passes the root to bind. bind resolves the children the
 * report code works with: a toolbar with a title and back control, a horizontal scroll view, four
 * quick-filter groups, a sub-header, a RecyclerView and a floating filter button. It checks each
 * lookup in a fixed order and constructs the binding only once all of them succeed, so every
 * public field is non-null afterwards. The first missing child ends the call with a
 * NullPointerException naming its id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Each quick-filter group (dateRange, group, sort, tracker) has a background FrameLayout, a button
 * FrameLayout, an icon, a title and one text for its current choice. The date-range group's choice
 * text is the field dateQuickFilterSelectedDate, without the Range part of the prefix.
 */
public final class ReportAllTrackersLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView allReportsRecycler;

  /**
   * This field is not looked up by id: bind fills it with the root view itself, so it is the same
   * object as rootView and as what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout allReportsRootView;

  @NonNull
  public final ConstraintLayout backButton;

  @NonNull
  public final ImageView backCarret;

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
  public final FloatingActionButton globalFilterButton;

  @NonNull
  public final FrameLayout groupQuickFilterBackgroundView;

  @NonNull
  public final FrameLayout groupQuickFilterButton;

  @NonNull
  public final ImageView groupQuickFilterIcon;

  @NonNull
  public final TextView groupQuickFilterSelectedNumber;

  @NonNull
  public final TextView groupQuickFilterTitle;

  @NonNull
  public final Toolbar reportsToolBar;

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
  public final ConstraintLayout subHeader;

  @NonNull
  public final TextView subHeaderTitle;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final FrameLayout trackerQuickFilterBackgroundView;

  @NonNull
  public final FrameLayout trackerQuickFilterButton;

  @NonNull
  public final ImageView trackerQuickFilterIcon;

  @NonNull
  public final TextView trackerQuickFilterSelectedValue;

  @NonNull
  public final TextView trackerQuickFilterTitle;

  /**
   * Only bind calls this private constructor. Many parameters share the FrameLayout or TextView
   * type, so swapping two same-typed arguments in the call from bind still compiles but wires a
   * field to the wrong view. The call's argument order must keep matching this list.
   */
  private ReportAllTrackersLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView allReportsRecycler, @NonNull ConstraintLayout allReportsRootView,
      @NonNull ConstraintLayout backButton, @NonNull ImageView backCarret,
      @NonNull TextView dateQuickFilterSelectedDate,
      @NonNull FrameLayout dateRangeQuickFilterBackgroundView,
      @NonNull FrameLayout dateRangeQuickFilterButton, @NonNull ImageView dateRangeQuickFilterIcon,
      @NonNull TextView dateRangeQuickFilterTitle,
      @NonNull HorizontalScrollView filterLayout, @NonNull FloatingActionButton globalFilterButton,
      @NonNull FrameLayout groupQuickFilterBackgroundView,
      @NonNull FrameLayout groupQuickFilterButton, @NonNull ImageView groupQuickFilterIcon,
      @NonNull TextView groupQuickFilterSelectedNumber, @NonNull TextView groupQuickFilterTitle,
      @NonNull Toolbar reportsToolBar, @NonNull FrameLayout sortFilterBackgroundView,
      @NonNull FrameLayout sortFilterButton, @NonNull ImageView sortFilterIcon,
      @NonNull TextView sortFilterSelectedValue, @NonNull TextView sortFilterTitle,
      @NonNull ConstraintLayout subHeader, @NonNull TextView subHeaderTitle,
      @NonNull TextView toolbarTitle, @NonNull FrameLayout trackerQuickFilterBackgroundView,
      @NonNull FrameLayout trackerQuickFilterButton, @NonNull ImageView trackerQuickFilterIcon,
      @NonNull TextView trackerQuickFilterSelectedValue, @NonNull TextView trackerQuickFilterTitle) {
    this.rootView = rootView;
    this.allReportsRecycler = allReportsRecycler;
    this.allReportsRootView = allReportsRootView;
    this.backButton = backButton;
    this.backCarret = backCarret;
    this.dateQuickFilterSelectedDate = dateQuickFilterSelectedDate;
    this.dateRangeQuickFilterBackgroundView = dateRangeQuickFilterBackgroundView;
    this.dateRangeQuickFilterButton = dateRangeQuickFilterButton;
    this.dateRangeQuickFilterIcon = dateRangeQuickFilterIcon;
    this.dateRangeQuickFilterTitle = dateRangeQuickFilterTitle;
    this.filterLayout = filterLayout;
    this.globalFilterButton = globalFilterButton;
    this.groupQuickFilterBackgroundView = groupQuickFilterBackgroundView;
    this.groupQuickFilterButton = groupQuickFilterButton;
    this.groupQuickFilterIcon = groupQuickFilterIcon;
    this.groupQuickFilterSelectedNumber = groupQuickFilterSelectedNumber;
    this.groupQuickFilterTitle = groupQuickFilterTitle;
    this.reportsToolBar = reportsToolBar;
    this.sortFilterBackgroundView = sortFilterBackgroundView;
    this.sortFilterButton = sortFilterButton;
    this.sortFilterIcon = sortFilterIcon;
    this.sortFilterSelectedValue = sortFilterSelectedValue;
    this.sortFilterTitle = sortFilterTitle;
    this.subHeader = subHeader;
    this.subHeaderTitle = subHeaderTitle;
    this.toolbarTitle = toolbarTitle;
    this.trackerQuickFilterBackgroundView = trackerQuickFilterBackgroundView;
    this.trackerQuickFilterButton = trackerQuickFilterButton;
    this.trackerQuickFilterIcon = trackerQuickFilterIcon;
    this.trackerQuickFilterSelectedValue = trackerQuickFilterSelectedValue;
    this.trackerQuickFilterTitle = trackerQuickFilterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as allReportsRootView, so either can be used for the layout root.
    return rootView;
  }

  @NonNull
  public static ReportAllTrackersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and never attaches, so the layout root gets no LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportAllTrackersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself instead of the parent, which
    // bind needs because it treats its argument as the root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.report_all_trackers_layout, parent, false);
    // With attachToParent true, a parent is required. The view is added with the LayoutParams that
    // inflation generated from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportAllTrackersLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only that id is reported.
      // For example, with both back_button and sort_filter_title absent, the message names
      // back_button alone.
      id = R.id.all_reports_recycler;
      // findViewById searches the root and its descendants. If a view with this id exists but is
      // not a RecyclerView, the assignment throws ClassCastException instead of taking the
      // missing-view path; the same holds for each lookup below.
      RecyclerView allReportsRecycler = rootView.findViewById(id);
      if (allReportsRecycler == null) {
        break missingId;
      }

      // The root needs no lookup and cannot be null here. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout allReportsRootView = (ConstraintLayout) rootView;

      id = R.id.back_button;
      ConstraintLayout backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.back_carret;
      ImageView backCarret = rootView.findViewById(id);
      if (backCarret == null) {
        break missingId;
      }

      id = R.id.date_quick_filter_selected_date;
      TextView dateQuickFilterSelectedDate = rootView.findViewById(id);
      if (dateQuickFilterSelectedDate == null) {
        break missingId;
      }

      id = R.id.date_range_quick_filter_background_view;
      FrameLayout dateRangeQuickFilterBackgroundView = rootView.findViewById(id);
      if (dateRangeQuickFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.date_range_quick_filter_button;
      FrameLayout dateRangeQuickFilterButton = rootView.findViewById(id);
      if (dateRangeQuickFilterButton == null) {
        break missingId;
      }

      id = R.id.date_range_quick_filter_icon;
      ImageView dateRangeQuickFilterIcon = rootView.findViewById(id);
      if (dateRangeQuickFilterIcon == null) {
        break missingId;
      }

      id = R.id.date_range_quick_filter_title;
      TextView dateRangeQuickFilterTitle = rootView.findViewById(id);
      if (dateRangeQuickFilterTitle == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      HorizontalScrollView filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.global_filter_button;
      // The type is the Material FloatingActionButton, so the view under this id must be that
      // class or a subclass of it for the assignment to succeed.
      FloatingActionButton globalFilterButton = rootView.findViewById(id);
      if (globalFilterButton == null) {
        break missingId;
      }

      id = R.id.group_quick_filter_background_view;
      FrameLayout groupQuickFilterBackgroundView = rootView.findViewById(id);
      if (groupQuickFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.group_quick_filter_button;
      FrameLayout groupQuickFilterButton = rootView.findViewById(id);
      if (groupQuickFilterButton == null) {
        break missingId;
      }

      id = R.id.group_quick_filter_icon;
      ImageView groupQuickFilterIcon = rootView.findViewById(id);
      if (groupQuickFilterIcon == null) {
        break missingId;
      }

      id = R.id.group_quick_filter_selected_number;
      TextView groupQuickFilterSelectedNumber = rootView.findViewById(id);
      if (groupQuickFilterSelectedNumber == null) {
        break missingId;
      }

      id = R.id.group_quick_filter_title;
      TextView groupQuickFilterTitle = rootView.findViewById(id);
      if (groupQuickFilterTitle == null) {
        break missingId;
      }

      id = R.id.reports_tool_bar;
      // This is the androidx.appcompat Toolbar, a different class from android.widget.Toolbar; a
      // framework Toolbar under this id would fail the cast.
      Toolbar reportsToolBar = rootView.findViewById(id);
      if (reportsToolBar == null) {
        break missingId;
      }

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

      id = R.id.sub_header;
      // Like backButton, this is a ConstraintLayout child separate from the root, so it is found
      // by id rather than taken from rootView.
      ConstraintLayout subHeader = rootView.findViewById(id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.sub_header_title;
      TextView subHeaderTitle = rootView.findViewById(id);
      if (subHeaderTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tracker_quick_filter_background_view;
      FrameLayout trackerQuickFilterBackgroundView = rootView.findViewById(id);
      if (trackerQuickFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.tracker_quick_filter_button;
      FrameLayout trackerQuickFilterButton = rootView.findViewById(id);
      if (trackerQuickFilterButton == null) {
        break missingId;
      }

      id = R.id.tracker_quick_filter_icon;
      ImageView trackerQuickFilterIcon = rootView.findViewById(id);
      if (trackerQuickFilterIcon == null) {
        break missingId;
      }

      id = R.id.tracker_quick_filter_selected_value;
      TextView trackerQuickFilterSelectedValue = rootView.findViewById(id);
      if (trackerQuickFilterSelectedValue == null) {
        break missingId;
      }

      id = R.id.tracker_quick_filter_title;
      TextView trackerQuickFilterTitle = rootView.findViewById(id);
      if (trackerQuickFilterTitle == null) {
        break missingId;
      }

      // Reaching this return means every lookup succeeded. The root is cast again and is also
      // passed as allReportsRootView, and the argument order must follow the constructor's
      // parameter list.
      return new ReportAllTrackersLayoutBinding((ConstraintLayout) rootView, allReportsRecycler,
          allReportsRootView, backButton, backCarret, dateQuickFilterSelectedDate,
          dateRangeQuickFilterBackgroundView, dateRangeQuickFilterButton, dateRangeQuickFilterIcon,
          dateRangeQuickFilterTitle, filterLayout, globalFilterButton, groupQuickFilterBackgroundView, groupQuickFilterButton,
          groupQuickFilterIcon, groupQuickFilterSelectedNumber, groupQuickFilterTitle,
          reportsToolBar, sortFilterBackgroundView, sortFilterButton, sortFilterIcon,
          sortFilterSelectedValue, sortFilterTitle, subHeader, subHeaderTitle, toolbarTitle,
          trackerQuickFilterBackgroundView, trackerQuickFilterButton, trackerQuickFilterIcon,
          trackerQuickFilterSelectedValue, trackerQuickFilterTitle);
    }
    // Runs only after a break. It turns the numeric id of the first missing view into its full
    // resource name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a plain NullPointerException rather than a dedicated type, so a caller cannot
    // tell it apart from other NullPointerExceptions by class alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
