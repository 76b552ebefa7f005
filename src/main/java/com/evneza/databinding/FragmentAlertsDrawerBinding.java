/*
 * Binds the fragment_alerts_drawer layout to typed fields. The inflate methods create the view
 * tree, and bind looks up each required view by id and passes them, together with the root, to the
 * private constructor. The fields fall into a header, a horizontally scrolling row of three filter
 * controls (each with a background, button, icon, title and selected-value text), and the alert
 * list with its loading and empty-state views. The root LinearLayout is exposed both by getRoot
 * and by alertsBottomSheet. Construction either yields every view non-null or throws a
 * NullPointerException naming the first id that was not found.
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

public final class FragmentAlertsDrawerBinding implements ViewBinding {
  /**
   * The inflated root. bind also passes it as alertsBottomSheet, so these two fields refer to one
   * view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout alertQuickFilterBackgroundView;

  @NonNull
  public final FrameLayout alertQuickFilterButton;

  @NonNull
  public final ImageView alertQuickFilterIcon;

  @NonNull
  public final TextView alertQuickFilterSelectedValue;

  @NonNull
  public final TextView alertQuickFilterTitle;

  /**
   * The root itself rather than a child found by id. Changes made through it, such as visibility
   * or padding, apply to the whole inflated tree.
   */
  @NonNull
  public final LinearLayout alertsBottomSheet;

  @NonNull
  public final ImageButton alertsBottomSheetCloseButton;

  @NonNull
  public final TextView alertsEmptyMessageTv;

  @NonNull
  public final ConstraintLayout alertsHeader;

  @NonNull
  public final ProgressBar alertsLoadingIndicator;

  @NonNull
  public final RecyclerView alertsRecyclerView;

  @NonNull
  public final TextView alertsTitleTextView;

  @NonNull
  public final TextView alertsTrackerName;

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
  public final FrameLayout driverQuickFilterBackgroundView;

  @NonNull
  public final FrameLayout driverQuickFilterButton;

  @NonNull
  public final ImageView driverQuickFilterIcon;

  @NonNull
  public final TextView driverQuickFilterSelectedValue;

  @NonNull
  public final TextView driverQuickFilterTitle;

  @NonNull
  public final HorizontalScrollView filterLayout;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final TextView verticalDivider;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * This constructor checks nothing and only stores the references.
   */
  private FragmentAlertsDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout alertQuickFilterBackgroundView,
      @NonNull FrameLayout alertQuickFilterButton, @NonNull ImageView alertQuickFilterIcon,
      @NonNull TextView alertQuickFilterSelectedValue, @NonNull TextView alertQuickFilterTitle,
      @NonNull LinearLayout alertsBottomSheet, @NonNull ImageButton alertsBottomSheetCloseButton,
      @NonNull TextView alertsEmptyMessageTv, @NonNull ConstraintLayout alertsHeader,
      @NonNull ProgressBar alertsLoadingIndicator, @NonNull RecyclerView alertsRecyclerView,
      @NonNull TextView alertsTitleTextView, @NonNull TextView alertsTrackerName,
      @NonNull TextView dateQuickFilterSelectedDate,
      @NonNull FrameLayout dateRangeQuickFilterBackgroundView,
      @NonNull FrameLayout dateRangeQuickFilterButton, @NonNull ImageView dateRangeQuickFilterIcon,
      @NonNull TextView dateRangeQuickFilterTitle,
      @NonNull FrameLayout driverQuickFilterBackgroundView,
      @NonNull FrameLayout driverQuickFilterButton, @NonNull ImageView driverQuickFilterIcon,
      @NonNull TextView driverQuickFilterSelectedValue, @NonNull TextView driverQuickFilterTitle,
      @NonNull HorizontalScrollView filterLayout, @NonNull ImageView handle,
      @NonNull View headerBackground, @NonNull TextView verticalDivider) {
    this.rootView = rootView;
    this.alertQuickFilterBackgroundView = alertQuickFilterBackgroundView;
    this.alertQuickFilterButton = alertQuickFilterButton;
    this.alertQuickFilterIcon = alertQuickFilterIcon;
    this.alertQuickFilterSelectedValue = alertQuickFilterSelectedValue;
    this.alertQuickFilterTitle = alertQuickFilterTitle;
    this.alertsBottomSheet = alertsBottomSheet;
    this.alertsBottomSheetCloseButton = alertsBottomSheetCloseButton;
    this.alertsEmptyMessageTv = alertsEmptyMessageTv;
    this.alertsHeader = alertsHeader;
    this.alertsLoadingIndicator = alertsLoadingIndicator;
    this.alertsRecyclerView = alertsRecyclerView;
    this.alertsTitleTextView = alertsTitleTextView;
    this.alertsTrackerName = alertsTrackerName;
    this.dateQuickFilterSelectedDate = dateQuickFilterSelectedDate;
    this.dateRangeQuickFilterBackgroundView = dateRangeQuickFilterBackgroundView;
    this.dateRangeQuickFilterButton = dateRangeQuickFilterButton;
    this.dateRangeQuickFilterIcon = dateRangeQuickFilterIcon;
    this.dateRangeQuickFilterTitle = dateRangeQuickFilterTitle;
    this.driverQuickFilterBackgroundView = driverQuickFilterBackgroundView;
    this.driverQuickFilterButton = driverQuickFilterButton;
    this.driverQuickFilterIcon = driverQuickFilterIcon;
    this.driverQuickFilterSelectedValue = driverQuickFilterSelectedValue;
    this.driverQuickFilterTitle = driverQuickFilterTitle;
    this.filterLayout = filterLayout;
    this.handle = handle;
    this.headerBackground = headerBackground;
    this.verticalDivider = verticalDivider;
  }

  /**
   * Returns the same view as alertsBottomSheet. The LinearLayout return type lets callers use its
   * API without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes do not apply until it is added to a container that supplies params.
   */
  @NonNull
  public static FragmentAlertsDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertsDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can make LayoutParams for the root. Attaching stays
    // false here, so the inflater returns the layout root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_alerts_drawer, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches 26 views by id in the order below and takes the root as the 27th. The first null
   * result breaks out of the labeled block with id naming that view, so later ids are never
   * searched. Example: if handle is absent but every earlier view exists, id equals R.id.handle at
   * the break, and the message names handle even if header_background is also absent.
   */
  @NonNull
  public static FragmentAlertsDrawerBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found when the block is left early.
    int id;
    missingId: {
      id = R.id.alert_quick_filter_background_view;
      // findViewById checks rootView and its descendants. The result is cast to the declared type,
      // so a view under this id with another class fails with ClassCastException instead of the
      // missing-view exception.
      FrameLayout alertQuickFilterBackgroundView = rootView.findViewById(id);
      if (alertQuickFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.alert_quick_filter_button;
      FrameLayout alertQuickFilterButton = rootView.findViewById(id);
      if (alertQuickFilterButton == null) {
        break missingId;
      }

      id = R.id.alert_quick_filter_icon;
      ImageView alertQuickFilterIcon = rootView.findViewById(id);
      if (alertQuickFilterIcon == null) {
        break missingId;
      }

      id = R.id.alert_quick_filter_selected_value;
      TextView alertQuickFilterSelectedValue = rootView.findViewById(id);
      if (alertQuickFilterSelectedValue == null) {
        break missingId;
      }

      id = R.id.alert_quick_filter_title;
      TextView alertQuickFilterTitle = rootView.findViewById(id);
      if (alertQuickFilterTitle == null) {
        break missingId;
      }

      // No lookup here, and id keeps the previous value, which does not matter because nothing
      // breaks before the next assignment. This cast throws ClassCastException if the root is not
      // a LinearLayout, before the remaining 21 views are searched.
      LinearLayout alertsBottomSheet = (LinearLayout) rootView;

      // id must be reassigned before each lookup, otherwise a break would report the id of the
      // view checked before it.
      id = R.id.alerts_bottom_sheet_close_button;
      ImageButton alertsBottomSheetCloseButton = rootView.findViewById(id);
      if (alertsBottomSheetCloseButton == null) {
        break missingId;
      }

      id = R.id.alerts_empty_message_tv;
      TextView alertsEmptyMessageTv = rootView.findViewById(id);
      if (alertsEmptyMessageTv == null) {
        break missingId;
      }

      id = R.id.alerts_header;
      ConstraintLayout alertsHeader = rootView.findViewById(id);
      if (alertsHeader == null) {
        break missingId;
      }

      id = R.id.alerts_loading_indicator;
      ProgressBar alertsLoadingIndicator = rootView.findViewById(id);
      if (alertsLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.alerts_recycler_view;
      RecyclerView alertsRecyclerView = rootView.findViewById(id);
      if (alertsRecyclerView == null) {
        break missingId;
      }

      id = R.id.alerts_title_text_view;
      TextView alertsTitleTextView = rootView.findViewById(id);
      if (alertsTitleTextView == null) {
        break missingId;
      }

      id = R.id.alerts_tracker_name;
      TextView alertsTrackerName = rootView.findViewById(id);
      if (alertsTrackerName == null) {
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

      id = R.id.driver_quick_filter_background_view;
      FrameLayout driverQuickFilterBackgroundView = rootView.findViewById(id);
      if (driverQuickFilterBackgroundView == null) {
        break missingId;
      }

      id = R.id.driver_quick_filter_button;
      FrameLayout driverQuickFilterButton = rootView.findViewById(id);
      if (driverQuickFilterButton == null) {
        break missingId;
      }

      id = R.id.driver_quick_filter_icon;
      ImageView driverQuickFilterIcon = rootView.findViewById(id);
      if (driverQuickFilterIcon == null) {
        break missingId;
      }

      id = R.id.driver_quick_filter_selected_value;
      TextView driverQuickFilterSelectedValue = rootView.findViewById(id);
      if (driverQuickFilterSelectedValue == null) {
        break missingId;
      }

      id = R.id.driver_quick_filter_title;
      TextView driverQuickFilterTitle = rootView.findViewById(id);
      if (driverQuickFilterTitle == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      // The variable's type is HorizontalScrollView, so the view under filter_layout must be that
      // class or a subclass for the cast to succeed.
      HorizontalScrollView filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      // The variable's type is TextView, so the view under vertical_divider must be a TextView or
      // a subclass, whatever its role on screen.
      TextView verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null. rootView goes in twice, cast as the
      // root and once more as alertsBottomSheet in its argument position.
      return new FragmentAlertsDrawerBinding((LinearLayout) rootView, alertQuickFilterBackgroundView,
          alertQuickFilterButton, alertQuickFilterIcon, alertQuickFilterSelectedValue,
          alertQuickFilterTitle, alertsBottomSheet, alertsBottomSheetCloseButton,
          alertsEmptyMessageTv, alertsHeader, alertsLoadingIndicator, alertsRecyclerView,
          alertsTitleTextView, alertsTrackerName, dateQuickFilterSelectedDate,
          dateRangeQuickFilterBackgroundView, dateRangeQuickFilterButton, dateRangeQuickFilterIcon,
          dateRangeQuickFilterTitle, driverQuickFilterBackgroundView, driverQuickFilterButton,
          driverQuickFilterIcon, driverQuickFilterSelectedValue, driverQuickFilterTitle,
          filterLayout, handle, headerBackground, verticalDivider);
    }
    // Runs only after a break, because the block ends in a return. getResourceName gives the
    // readable package:type/entry name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps a partly filled binding from ever reaching callers.
    // concat appends the resolved name to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
