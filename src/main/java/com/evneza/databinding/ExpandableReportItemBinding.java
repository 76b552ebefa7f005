/*
 * Holds typed references to the views of the expandable_report_item layout, so callers reach each
 * view through a field instead of repeated lookups. Both inflate methods build the view tree and
 * pass its root to bind, and bind can also be called on a root that is already inflated. bind
 * finds each required view by id and hands them all to the private constructor, which only stores
 * them. Every field is final and set once. A lookup that finds nothing stops construction with a
 * NullPointerException naming that id, so a binding never holds a null view.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.tabs.TabLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The narrower
 * ConstraintLayout return type lets callers use that class's API without a cast.
 */
public final class ExpandableReportItemBinding implements ViewBinding {
  /**
   * The root itself, never looked up by id. bind casts the given view to ConstraintLayout only
   * when building the instance, after all child lookups succeed, so a root of another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allTrackersText;

  @NonNull
  public final View allTrackersTextBackground;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final ImageButton collapseExpandButton;

  @NonNull
  public final FrameLayout collapsedDetailView;

  @NonNull
  public final LineChart collapsedLineChart;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout expandedDetailView;

  @NonNull
  public final TextView expandedFirstTitle;

  @NonNull
  public final TextView expandedFirstTitleValue;

  @NonNull
  public final LineChart expandedLineChart;

  @NonNull
  public final TextView expandedSecondTitle;

  @NonNull
  public final TextView expandedSecondTitleValue;

  @NonNull
  public final TextView expandedThirdTitle;

  @NonNull
  public final TextView expandedThirdTitleValue;

  @NonNull
  public final View listHeaderBackgroundView;

  @NonNull
  public final TextView listTitleView;

  @NonNull
  public final ConstraintLayout reportHeaderBackgroundView;

  @NonNull
  public final RecyclerView reportTrackerListView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor checks nothing itself.
   */
  private ExpandableReportItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allTrackersText, @NonNull View allTrackersTextBackground,
      @NonNull ImageView caret, @NonNull ImageButton collapseExpandButton,
      @NonNull FrameLayout collapsedDetailView, @NonNull LineChart collapsedLineChart,
      @NonNull ConstraintLayout content, @NonNull ConstraintLayout expandedDetailView,
      @NonNull TextView expandedFirstTitle, @NonNull TextView expandedFirstTitleValue,
      @NonNull LineChart expandedLineChart, @NonNull TextView expandedSecondTitle,
      @NonNull TextView expandedSecondTitleValue, @NonNull TextView expandedThirdTitle,
      @NonNull TextView expandedThirdTitleValue, @NonNull View listHeaderBackgroundView,
      @NonNull TextView listTitleView, @NonNull ConstraintLayout reportHeaderBackgroundView,
      @NonNull RecyclerView reportTrackerListView, @NonNull TextView subtitle,
      @NonNull TabLayout tabs, @NonNull TextView title) {
    this.rootView = rootView;
    this.allTrackersText = allTrackersText;
    this.allTrackersTextBackground = allTrackersTextBackground;
    this.caret = caret;
    this.collapseExpandButton = collapseExpandButton;
    this.collapsedDetailView = collapsedDetailView;
    this.collapsedLineChart = collapsedLineChart;
    this.content = content;
    this.expandedDetailView = expandedDetailView;
    this.expandedFirstTitle = expandedFirstTitle;
    this.expandedFirstTitleValue = expandedFirstTitleValue;
    this.expandedLineChart = expandedLineChart;
    this.expandedSecondTitle = expandedSecondTitle;
    this.expandedSecondTitleValue = expandedSecondTitleValue;
    this.expandedThirdTitle = expandedThirdTitle;
    this.expandedThirdTitleValue = expandedThirdTitleValue;
    this.listHeaderBackgroundView = listHeaderBackgroundView;
    this.listTitleView = listTitleView;
    this.reportHeaderBackgroundView = reportHeaderBackgroundView;
    this.reportTrackerListView = reportTrackerListView;
    this.subtitle = subtitle;
    this.tabs = tabs;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make matching LayoutParams for the root.
    // Attaching is false here and done by hand below, so the inflater returns the layout root
    // rather than the parent, and bind receives the root.
    View root = inflater.inflate(R.layout.expandable_report_item, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableReportItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.all_trackers_text;
      // findViewById checks rootView and its descendants. The result is cast to the declared type,
      // so a view that exists under this id but has another class fails with ClassCastException
      // rather than the missing-view exception.
      TextView allTrackersText = rootView.findViewById(id);
      if (allTrackersText == null) {
        break missingId;
      }

      id = R.id.all_trackers_text_background;
      View allTrackersTextBackground = rootView.findViewById(id);
      if (allTrackersTextBackground == null) {
        break missingId;
      }

      id = R.id.caret;
      ImageView caret = rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.collapse_expand_button;
      ImageButton collapseExpandButton = rootView.findViewById(id);
      if (collapseExpandButton == null) {
        break missingId;
      }

      id = R.id.collapsed_detail_view;
      FrameLayout collapsedDetailView = rootView.findViewById(id);
      if (collapsedDetailView == null) {
        break missingId;
      }

      id = R.id.collapsed_line_chart;
      LineChart collapsedLineChart = rootView.findViewById(id);
      if (collapsedLineChart == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.expanded_detail_view;
      ConstraintLayout expandedDetailView = rootView.findViewById(id);
      if (expandedDetailView == null) {
        break missingId;
      }

      id = R.id.expanded_first_title;
      TextView expandedFirstTitle = rootView.findViewById(id);
      if (expandedFirstTitle == null) {
        break missingId;
      }

      id = R.id.expanded_first_title_value;
      TextView expandedFirstTitleValue = rootView.findViewById(id);
      if (expandedFirstTitleValue == null) {
        break missingId;
      }

      id = R.id.expanded_line_chart;
      LineChart expandedLineChart = rootView.findViewById(id);
      if (expandedLineChart == null) {
        break missingId;
      }

      id = R.id.expanded_second_title;
      TextView expandedSecondTitle = rootView.findViewById(id);
      if (expandedSecondTitle == null) {
        break missingId;
      }

      id = R.id.expanded_second_title_value;
      TextView expandedSecondTitleValue = rootView.findViewById(id);
      if (expandedSecondTitleValue == null) {
        break missingId;
      }

      id = R.id.expanded_third_title;
      TextView expandedThirdTitle = rootView.findViewById(id);
      if (expandedThirdTitle == null) {
        break missingId;
      }

      id = R.id.expanded_third_title_value;
      TextView expandedThirdTitleValue = rootView.findViewById(id);
      if (expandedThirdTitleValue == null) {
        break missingId;
      }

      id = R.id.list_header_background_view;
      View listHeaderBackgroundView = rootView.findViewById(id);
      if (listHeaderBackgroundView == null) {
        break missingId;
      }

      id = R.id.list_title_view;
      TextView listTitleView = rootView.findViewById(id);
      if (listTitleView == null) {
        break missingId;
      }

      id = R.id.report_header_background_view;
      ConstraintLayout reportHeaderBackgroundView = rootView.findViewById(id);
      if (reportHeaderBackgroundView == null) {
        break missingId;
      }

      id = R.id.report_tracker_list_view;
      RecyclerView reportTrackerListView = rootView.findViewById(id);
      if (reportTrackerListView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null. Casting rootView here is the only
      // place the root's type is checked.
      return new ExpandableReportItemBinding((ConstraintLayout) rootView, allTrackersText,
          allTrackersTextBackground, caret, collapseExpandButton, collapsedDetailView,
          collapsedLineChart, content, expandedDetailView, expandedFirstTitle,
          expandedFirstTitleValue, expandedLineChart, expandedSecondTitle, expandedSecondTitleValue,
          expandedThirdTitle, expandedThirdTitleValue, listHeaderBackgroundView, listTitleView,
          reportHeaderBackgroundView, reportTrackerListView, subtitle, tabs, title);
    }
    // Runs only after a break, because the block's last statement returns. getResourceName turns
    // the numeric id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partly filled binding. concat
    // appends the resolved name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
