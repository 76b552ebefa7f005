/*
 * Binds the views of the a_new_selected_tracker_layout resource to typed, final fields, so callers
 * reach each child without doing their own lookups. A caller either inflates the layout through
 * one of the inflate overloads, which always end in bind, or passes an already inflated root
 * straight to bind. bind searches the root's subtree for each required ID in a fixed order. It
 * then either constructs the binding with every view found, or throws a NullPointerException
 * naming the first ID that was absent. The root itself must be a NestedScrollView and is held
 * twice: as the private root returned by getRoot and as the public selectedTrackerBottomSheet
 * field.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

/**
 * Final, with only a private constructor, so instances come only from bind, directly or through
 * inflate. Each instance holds strong references to every bound view, so keeping a binding alive
 * keeps that whole view tree reachable.
 */
public final class ANewSelectedTrackerLayoutBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to NestedScrollView, so a layout whose top element is another
   * type fails with ClassCastException in bind and never reaches this field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found by R.id.action_navigation. As a HorizontalScrollView, its content scrolls sideways,
   * separately from the vertical scrolling of the NestedScrollView root.
   */
  @NonNull
  public final HorizontalScrollView actionNavigation;

  @NonNull
  public final ConstraintLayout addressField;

  @NonNull
  public final ImageView addressListItemIcon;

  /**
   * An ImageButton, so it is clickable and focusable by default and can take a click listener
   * directly.
   */
  @NonNull
  public final ImageButton addressShareButton;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final TextView addressTitleLabel;

  @NonNull
  public final TextView addressTitleLabelName;

  /**
   * Typed as ImageButton, like geofencesIcon, idlingReportIcon, maintenanceIcon and the other
   * report icons. The ImageView icons elsewhere in this class are not clickable unless made so.
   */
  @NonNull
  public final ImageButton alertsIcon;

  @NonNull
  public final ConstraintLayout batteryField;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final ImageView batteryListItemIcon;

  @NonNull
  public final TextView batteryTextView;

  @NonNull
  public final TextView batteryTitleLabel;

  @NonNull
  public final TextView batteryTitleTextView;

  /**
   * Declared as ConstraintLayout, not as a Button, so only layout and View methods are reachable
   * through it without a cast. The same holds for the other fields whose names end in Button, such
   * as driverButton and vinButton.
   */
  @NonNull
  public final ConstraintLayout cameraButton;

  @NonNull
  public final ImageView cameraListItemIcon;

  @NonNull
  public final TextView cameraTitleLabel;

  @NonNull
  public final TextView cameraTitleLabelName;

  /**
   * A ConstraintLayout Guideline: it serves only as an anchor for sibling constraints and draws
   * nothing itself.
   */
  @NonNull
  public final Guideline centerGuideline;

  /**
   * Typed as plain View, as are the other divider and spacer fields. Only base View methods such
   * as setVisibility apply to them without a cast.
   */
  @NonNull
  public final View dividerBelowBatteryAndOdometer;

  @NonNull
  public final View dividerBelowDriverListItem;

  @NonNull
  public final View dividerBelowGroupListItem;

  @NonNull
  public final View dividerBelowLocation;

  @NonNull
  public final View dividerBelowSpeedAndFuel;

  @NonNull
  public final View dividerBelowStatusIdentificationTitle;

  @NonNull
  public final View dividerBelowTrackerIdentificationTitle;

  @NonNull
  public final View dividerBelowTrackerListItem;

  @NonNull
  public final View dividerBelowVehicleListItem;

  @NonNull
  public final View dividerBelowVinListItem;

  @NonNull
  public final ConstraintLayout driverButton;

  @NonNull
  public final ImageView driverListItemIcon;

  @NonNull
  public final TextView driverTitleLabel;

  @NonNull
  public final TextView driverTitleLabelName;

  @NonNull
  public final View endSpacer;

  @NonNull
  public final ConstraintLayout fuelField;

  @NonNull
  public final ImageView fuelIcon;

  @NonNull
  public final ImageView fuelListItemIcon;

  @NonNull
  public final TextView fuelTextView;

  @NonNull
  public final TextView fuelTitleLabel;

  @NonNull
  public final TextView fuelTitleLabelName;

  @NonNull
  public final ImageButton geofencesIcon;

  @NonNull
  public final ConstraintLayout groupButton;

  @NonNull
  public final ImageView groupListItemIcon;

  @NonNull
  public final TextView groupTitleLabel;

  @NonNull
  public final TextView groupTitleLabelName;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ImageButton idlingReportIcon;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final ImageButton maintenanceIcon;

  @NonNull
  public final ImageButton milesReportIcon;

  @NonNull
  public final ConstraintLayout notesButton;

  @NonNull
  public final ImageView notesEditArrow;

  @NonNull
  public final ImageView notesListItemIcon;

  @NonNull
  public final TextView notesTitleLabel;

  @NonNull
  public final TextView notesTitleLabelName;

  @NonNull
  public final ConstraintLayout odometerButton;

  @NonNull
  public final ImageView odometerListItemIcon;

  @NonNull
  public final TextView odometerTitleLabel;

  @NonNull
  public final TextView odometerTitleLabelName;

  @NonNull
  public final ImageView pingTimeIcon;

  @NonNull
  public final TextView pingTimeTextView;

  @NonNull
  public final ImageButton routeReplayIcon;

  @NonNull
  public final TextView routeReplayLabel;

  @NonNull
  public final ImageButton safetyReportIcon;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by looking up a child
   * ID, so anything done to this view is done to the root that getRoot returns.
   */
  @NonNull
  public final NestedScrollView selectedTrackerBottomSheet;

  @NonNull
  public final ImageButton selectedTrackerBottomSheetCloseButton;

  @NonNull
  public final ImageView speedDirectionIcon;

  @NonNull
  public final TextView speedDirectionTextView;

  @NonNull
  public final ConstraintLayout speedField;

  @NonNull
  public final ImageView speedListItemIcon;

  @NonNull
  public final TextView speedTitleLabel;

  @NonNull
  public final TextView speedTitleLabelName;

  @NonNull
  public final ImageButton stopsReportIcon;

  @NonNull
  public final TextView temperatureBottomTextView;

  @NonNull
  public final ConstraintLayout temperatureField;

  @NonNull
  public final ImageView temperatureIcon;

  @NonNull
  public final ImageView temperatureListItemIcon;

  @NonNull
  public final TextView temperatureTitleLabel;

  @NonNull
  public final TextView temperatureTopTextView;

  @NonNull
  public final ConstraintLayout trackerButton;

  @NonNull
  public final TextView trackerIdentificationTitleTextView;

  @NonNull
  public final ImageView trackerListItemIcon;

  @NonNull
  public final TextView trackerStatusTitleTextView;

  @NonNull
  public final TextView trackerTitleLabel;

  @NonNull
  public final TextView trackerTitleLabelName;

  @NonNull
  public final TextView trackerTitleTextView;

  @NonNull
  public final View troubleshootAndRouteReplaySpacer;

  @NonNull
  public final ImageButton troubleshootIcon;

  @NonNull
  public final TextView troubleshootLabel;

  @NonNull
  public final ConstraintLayout vehicleButton;

  @NonNull
  public final ImageView vehicleListItemIcon;

  @NonNull
  public final TextView vehicleMakeModelYearLabelName;

  @NonNull
  public final TextView vehicleTitleLabel;

  /**
   * Plain View like the horizontal dividers, so its layout class in the XML is not constrained by
   * this binding.
   */
  @NonNull
  public final View verticalDividerBetweenSpeedAndFuel;

  @NonNull
  public final ImageButton videosIcon;

  @NonNull
  public final TextView videosIconText;

  @NonNull
  public final ConstraintLayout vinButton;

  @NonNull
  public final ImageView vinListItemIcon;

  @NonNull
  public final TextView vinTitleLabel;

  @NonNull
  public final TextView vinTitleLabelName;

  /**
   * Private and unchecked: it stores each argument as given and relies on bind having already
   * verified that none is null and that each has the declared type. Arguments are matched by
   * position with the call at the end of bind. Adding a view therefore means adding a field, a
   * parameter, an assignment and an argument, all in matching places. Neighbouring parameters of
   * the same type, such as the many TextViews, would swap silently if misordered.
   */
  private ANewSelectedTrackerLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalScrollView actionNavigation, @NonNull ConstraintLayout addressField,
      @NonNull ImageView addressListItemIcon, @NonNull ImageButton addressShareButton,
      @NonNull TextView addressTextView, @NonNull TextView addressTitleLabel,
      @NonNull TextView addressTitleLabelName, @NonNull ImageButton alertsIcon,
      @NonNull ConstraintLayout batteryField, @NonNull ImageView batteryIcon,
      @NonNull ImageView batteryListItemIcon, @NonNull TextView batteryTextView,
      @NonNull TextView batteryTitleLabel, @NonNull TextView batteryTitleTextView,
      @NonNull ConstraintLayout cameraButton, @NonNull ImageView cameraListItemIcon,
      @NonNull TextView cameraTitleLabel, @NonNull TextView cameraTitleLabelName,
      @NonNull Guideline centerGuideline, @NonNull View dividerBelowBatteryAndOdometer,
      @NonNull View dividerBelowDriverListItem, @NonNull View dividerBelowGroupListItem,
      @NonNull View dividerBelowLocation, @NonNull View dividerBelowSpeedAndFuel,
      @NonNull View dividerBelowStatusIdentificationTitle,
      @NonNull View dividerBelowTrackerIdentificationTitle,
      @NonNull View dividerBelowTrackerListItem, @NonNull View dividerBelowVehicleListItem,
      @NonNull View dividerBelowVinListItem, @NonNull ConstraintLayout driverButton,
      @NonNull ImageView driverListItemIcon, @NonNull TextView driverTitleLabel,
      @NonNull TextView driverTitleLabelName, @NonNull View endSpacer,
      @NonNull ConstraintLayout fuelField, @NonNull ImageView fuelIcon,
      @NonNull ImageView fuelListItemIcon, @NonNull TextView fuelTextView,
      @NonNull TextView fuelTitleLabel, @NonNull TextView fuelTitleLabelName,
      @NonNull ImageButton geofencesIcon, @NonNull ConstraintLayout groupButton,
      @NonNull ImageView groupListItemIcon, @NonNull TextView groupTitleLabel,
      @NonNull TextView groupTitleLabelName, @NonNull ImageView handle,
      @NonNull ImageButton idlingReportIcon, @NonNull ImageView locationIcon,
      @NonNull ImageButton maintenanceIcon, @NonNull ImageButton milesReportIcon,
      @NonNull ConstraintLayout notesButton, @NonNull ImageView notesEditArrow,
      @NonNull ImageView notesListItemIcon, @NonNull TextView notesTitleLabel,
      @NonNull TextView notesTitleLabelName, @NonNull ConstraintLayout odometerButton,
      @NonNull ImageView odometerListItemIcon, @NonNull TextView odometerTitleLabel,
      @NonNull TextView odometerTitleLabelName, @NonNull ImageView pingTimeIcon,
      @NonNull TextView pingTimeTextView, @NonNull ImageButton routeReplayIcon,
      @NonNull TextView routeReplayLabel, @NonNull ImageButton safetyReportIcon,
      @NonNull NestedScrollView selectedTrackerBottomSheet,
      @NonNull ImageButton selectedTrackerBottomSheetCloseButton,
      @NonNull ImageView speedDirectionIcon, @NonNull TextView speedDirectionTextView,
      @NonNull ConstraintLayout speedField, @NonNull ImageView speedListItemIcon,
      @NonNull TextView speedTitleLabel, @NonNull TextView speedTitleLabelName,
      @NonNull ImageButton stopsReportIcon, @NonNull TextView temperatureBottomTextView,
      @NonNull ConstraintLayout temperatureField, @NonNull ImageView temperatureIcon,
      @NonNull ImageView temperatureListItemIcon, @NonNull TextView temperatureTitleLabel,
      @NonNull TextView temperatureTopTextView, @NonNull ConstraintLayout trackerButton,
      @NonNull TextView trackerIdentificationTitleTextView,
      @NonNull ImageView trackerListItemIcon, @NonNull TextView trackerStatusTitleTextView,
      @NonNull TextView trackerTitleLabel, @NonNull TextView trackerTitleLabelName,
      @NonNull TextView trackerTitleTextView,
      @NonNull View troubleshootAndRouteReplaySpacer, @NonNull ImageButton troubleshootIcon,
      @NonNull TextView troubleshootLabel, @NonNull ConstraintLayout vehicleButton,
      @NonNull ImageView vehicleListItemIcon, @NonNull TextView vehicleMakeModelYearLabelName,
      @NonNull TextView vehicleTitleLabel, @NonNull View verticalDividerBetweenSpeedAndFuel,
      @NonNull ImageButton videosIcon, @NonNull TextView videosIconText,
      @NonNull ConstraintLayout vinButton, @NonNull ImageView vinListItemIcon,
      @NonNull TextView vinTitleLabel, @NonNull TextView vinTitleLabelName) {
    // rootView and selectedTrackerBottomSheet receive the same object from bind, so both fields
    // alias one view.
    this.rootView = rootView;
    this.actionNavigation = actionNavigation;
    this.addressField = addressField;
    this.addressListItemIcon = addressListItemIcon;
    this.addressShareButton = addressShareButton;
    this.addressTextView = addressTextView;
    this.addressTitleLabel = addressTitleLabel;
    this.addressTitleLabelName = addressTitleLabelName;
    this.alertsIcon = alertsIcon;
    this.batteryField = batteryField;
    this.batteryIcon = batteryIcon;
    this.batteryListItemIcon = batteryListItemIcon;
    this.batteryTextView = batteryTextView;
    this.batteryTitleLabel = batteryTitleLabel;
    this.batteryTitleTextView = batteryTitleTextView;
    this.cameraButton = cameraButton;
    this.cameraListItemIcon = cameraListItemIcon;
    this.cameraTitleLabel = cameraTitleLabel;
    this.cameraTitleLabelName = cameraTitleLabelName;
    this.centerGuideline = centerGuideline;
    this.dividerBelowBatteryAndOdometer = dividerBelowBatteryAndOdometer;
    this.dividerBelowDriverListItem = dividerBelowDriverListItem;
    this.dividerBelowGroupListItem = dividerBelowGroupListItem;
    this.dividerBelowLocation = dividerBelowLocation;
    this.dividerBelowSpeedAndFuel = dividerBelowSpeedAndFuel;
    this.dividerBelowStatusIdentificationTitle = dividerBelowStatusIdentificationTitle;
    this.dividerBelowTrackerIdentificationTitle = dividerBelowTrackerIdentificationTitle;
    this.dividerBelowTrackerListItem = dividerBelowTrackerListItem;
    this.dividerBelowVehicleListItem = dividerBelowVehicleListItem;
    this.dividerBelowVinListItem = dividerBelowVinListItem;
    this.driverButton = driverButton;
    this.driverListItemIcon = driverListItemIcon;
    this.driverTitleLabel = driverTitleLabel;
    this.driverTitleLabelName = driverTitleLabelName;
    this.endSpacer = endSpacer;
    this.fuelField = fuelField;
    this.fuelIcon = fuelIcon;
    this.fuelListItemIcon = fuelListItemIcon;
    this.fuelTextView = fuelTextView;
    this.fuelTitleLabel = fuelTitleLabel;
    this.fuelTitleLabelName = fuelTitleLabelName;
    this.geofencesIcon = geofencesIcon;
    this.groupButton = groupButton;
    this.groupListItemIcon = groupListItemIcon;
    this.groupTitleLabel = groupTitleLabel;
    this.groupTitleLabelName = groupTitleLabelName;
    this.handle = handle;
    this.idlingReportIcon = idlingReportIcon;
    this.locationIcon = locationIcon;
    this.maintenanceIcon = maintenanceIcon;
    this.milesReportIcon = milesReportIcon;
    this.notesButton = notesButton;
    this.notesEditArrow = notesEditArrow;
    this.notesListItemIcon = notesListItemIcon;
    this.notesTitleLabel = notesTitleLabel;
    this.notesTitleLabelName = notesTitleLabelName;
    this.odometerButton = odometerButton;
    this.odometerListItemIcon = odometerListItemIcon;
    this.odometerTitleLabel = odometerTitleLabel;
    this.odometerTitleLabelName = odometerTitleLabelName;
    this.pingTimeIcon = pingTimeIcon;
    this.pingTimeTextView = pingTimeTextView;
    this.routeReplayIcon = routeReplayIcon;
    this.routeReplayLabel = routeReplayLabel;
    this.safetyReportIcon = safetyReportIcon;
    this.selectedTrackerBottomSheet = selectedTrackerBottomSheet;
    this.selectedTrackerBottomSheetCloseButton = selectedTrackerBottomSheetCloseButton;
    this.speedDirectionIcon = speedDirectionIcon;
    this.speedDirectionTextView = speedDirectionTextView;
    this.speedField = speedField;
    this.speedListItemIcon = speedListItemIcon;
    this.speedTitleLabel = speedTitleLabel;
    this.speedTitleLabelName = speedTitleLabelName;
    this.stopsReportIcon = stopsReportIcon;
    this.temperatureBottomTextView = temperatureBottomTextView;
    this.temperatureField = temperatureField;
    this.temperatureIcon = temperatureIcon;
    this.temperatureListItemIcon = temperatureListItemIcon;
    this.temperatureTitleLabel = temperatureTitleLabel;
    this.temperatureTopTextView = temperatureTopTextView;
    this.trackerButton = trackerButton;
    this.trackerIdentificationTitleTextView = trackerIdentificationTitleTextView;
    this.trackerListItemIcon = trackerListItemIcon;
    this.trackerStatusTitleTextView = trackerStatusTitleTextView;
    this.trackerTitleLabel = trackerTitleLabel;
    this.trackerTitleLabelName = trackerTitleLabelName;
    this.trackerTitleTextView = trackerTitleTextView;
    this.troubleshootAndRouteReplaySpacer = troubleshootAndRouteReplaySpacer;
    this.troubleshootIcon = troubleshootIcon;
    this.troubleshootLabel = troubleshootLabel;
    this.vehicleButton = vehicleButton;
    this.vehicleListItemIcon = vehicleListItemIcon;
    this.vehicleMakeModelYearLabelName = vehicleMakeModelYearLabelName;
    this.vehicleTitleLabel = vehicleTitleLabel;
    this.verticalDividerBetweenSpeedAndFuel = verticalDividerBetweenSpeedAndFuel;
    this.videosIcon = videosIcon;
    this.videosIconText = videosIconText;
    this.vinButton = vinButton;
    this.vinListItemIcon = vinListItemIcon;
    this.vinTitleLabel = vinTitleLabel;
    this.vinTitleLabelName = vinTitleLabelName;
  }

  /**
   * Narrows ViewBinding's View return type to NestedScrollView, so callers can use scrolling
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Always the same instance for the life of the binding, because rootView is final.
    return rootView;
  }

  /**
   * Passes no parent and no attachment. With a null parent, LayoutInflater has no container type
   * to build layout params for, so the root's own layout_ attributes are dropped. The caller must
   * supply suitable params when adding the root to a container.
   */
  @NonNull
  public static ANewSelectedTrackerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to LayoutInflater and adds the root itself when attachToParent is true. A
   * non-null parent still lets the inflater build layout params for that parent's type. When
   * attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ANewSelectedTrackerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the layout's own top view even when a parent is given. With attachToRoot true,
    // LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.a_new_selected_tracker_layout, parent, false);
    if (attachToParent) {
      // addView appends the root after the parent's existing children and keeps the layout params
      // built during inflation.
      parent.addView(root);
    }
    // The returned binding wraps the inflated root, never the parent. Lookups start from root, so
    // the parent's other children are never searched even after attaching.
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout. Every child lookup is a findViewById
   * starting at rootView, which checks rootView and then its descendants depth-first. If two
   * descendants share an ID, the first one reached wins. A binding is built only when all required
   * views are present; no partial binding is ever returned.
   */
  @NonNull
  public static ANewSelectedTrackerLayoutBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one missing is reported by its ID.
    int id;
    // The block ends in a return, so control only leaves it normally by succeeding. Every break
    // skips the constructor call and falls through to the error path after the block. id is
    // declared outside the block so that, after a break, it still holds the ID of the lookup that
    // failed.
    missingId: {
      // Each step sets id before its lookup. That order makes the reported ID exact, because a
      // break leaves the last assignment in place.
      id = R.id.action_navigation;
      // findViewById is generic, so this assignment inserts a cast. A view that carries this ID
      // but is some other class throws ClassCastException here instead of being reported as
      // missing.
      HorizontalScrollView actionNavigation = rootView.findViewById(id);
      // Null means no view in the subtree carries this ID. The check order fixes which ID is named
      // when several are absent. For example, with both address_field and vin_button gone, the
      // message names address_field because it is checked first.
      if (actionNavigation == null) {
        break missingId;
      }

      id = R.id.address_field;
      ConstraintLayout addressField = rootView.findViewById(id);
      if (addressField == null) {
        break missingId;
      }

      id = R.id.address_list_item_icon;
      ImageView addressListItemIcon = rootView.findViewById(id);
      if (addressListItemIcon == null) {
        break missingId;
      }

      id = R.id.address_share_button;
      ImageButton addressShareButton = rootView.findViewById(id);
      if (addressShareButton == null) {
        break missingId;
      }

      id = R.id.address_text_view;
      TextView addressTextView = rootView.findViewById(id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.address_title_label;
      TextView addressTitleLabel = rootView.findViewById(id);
      if (addressTitleLabel == null) {
        break missingId;
      }

      id = R.id.address_title_label_name;
      TextView addressTitleLabelName = rootView.findViewById(id);
      if (addressTitleLabelName == null) {
        break missingId;
      }

      id = R.id.alerts_icon;
      ImageButton alertsIcon = rootView.findViewById(id);
      if (alertsIcon == null) {
        break missingId;
      }

      id = R.id.battery_field;
      ConstraintLayout batteryField = rootView.findViewById(id);
      if (batteryField == null) {
        break missingId;
      }

      id = R.id.battery_icon;
      ImageView batteryIcon = rootView.findViewById(id);
      if (batteryIcon == null) {
        break missingId;
      }

      id = R.id.battery_list_item_icon;
      ImageView batteryListItemIcon = rootView.findViewById(id);
      if (batteryListItemIcon == null) {
        break missingId;
      }

      id = R.id.battery_text_view;
      TextView batteryTextView = rootView.findViewById(id);
      if (batteryTextView == null) {
        break missingId;
      }

      id = R.id.battery_title_label;
      TextView batteryTitleLabel = rootView.findViewById(id);
      if (batteryTitleLabel == null) {
        break missingId;
      }

      id = R.id.battery_title_text_view;
      TextView batteryTitleTextView = rootView.findViewById(id);
      if (batteryTitleTextView == null) {
        break missingId;
      }

      id = R.id.camera_button;
      ConstraintLayout cameraButton = rootView.findViewById(id);
      if (cameraButton == null) {
        break missingId;
      }

      id = R.id.camera_list_item_icon;
      ImageView cameraListItemIcon = rootView.findViewById(id);
      if (cameraListItemIcon == null) {
        break missingId;
      }

      id = R.id.camera_title_label;
      TextView cameraTitleLabel = rootView.findViewById(id);
      if (cameraTitleLabel == null) {
        break missingId;
      }

      id = R.id.camera_title_label_name;
      TextView cameraTitleLabelName = rootView.findViewById(id);
      if (cameraTitleLabelName == null) {
        break missingId;
      }

      // Guideline extends View, so it is found like any other child. It must sit somewhere under
      // rootView to be reached.
      id = R.id.center_guideline;
      Guideline centerGuideline = rootView.findViewById(id);
      if (centerGuideline == null) {
        break missingId;
      }

      // The target type is plain View, so any view class with this ID passes the implicit cast;
      // only a missing ID can fail this step.
      id = R.id.divider_below_battery_and_odometer;
      View dividerBelowBatteryAndOdometer = rootView.findViewById(id);
      if (dividerBelowBatteryAndOdometer == null) {
        break missingId;
      }

      id = R.id.divider_below_driver_list_item;
      View dividerBelowDriverListItem = rootView.findViewById(id);
      if (dividerBelowDriverListItem == null) {
        break missingId;
      }

      id = R.id.divider_below_group_list_item;
      View dividerBelowGroupListItem = rootView.findViewById(id);
      if (dividerBelowGroupListItem == null) {
        break missingId;
      }

      id = R.id.divider_below_location;
      View dividerBelowLocation = rootView.findViewById(id);
      if (dividerBelowLocation == null) {
        break missingId;
      }

      id = R.id.divider_below_speed_and_fuel;
      View dividerBelowSpeedAndFuel = rootView.findViewById(id);
      if (dividerBelowSpeedAndFuel == null) {
        break missingId;
      }

      id = R.id.divider_below_status_identification_title;
      View dividerBelowStatusIdentificationTitle = rootView.findViewById(id);
      if (dividerBelowStatusIdentificationTitle == null) {
        break missingId;
      }

      id = R.id.divider_below_tracker_identification_title;
      View dividerBelowTrackerIdentificationTitle = rootView.findViewById(id);
      if (dividerBelowTrackerIdentificationTitle == null) {
        break missingId;
      }

      id = R.id.divider_below_tracker_list_item;
      View dividerBelowTrackerListItem = rootView.findViewById(id);
      if (dividerBelowTrackerListItem == null) {
        break missingId;
      }

      id = R.id.divider_below_vehicle_list_item;
      View dividerBelowVehicleListItem = rootView.findViewById(id);
      if (dividerBelowVehicleListItem == null) {
        break missingId;
      }

      id = R.id.divider_below_vin_list_item;
      View dividerBelowVinListItem = rootView.findViewById(id);
      if (dividerBelowVinListItem == null) {
        break missingId;
      }

      id = R.id.driver_button;
      ConstraintLayout driverButton = rootView.findViewById(id);
      if (driverButton == null) {
        break missingId;
      }

      id = R.id.driver_list_item_icon;
      ImageView driverListItemIcon = rootView.findViewById(id);
      if (driverListItemIcon == null) {
        break missingId;
      }

      id = R.id.driver_title_label;
      TextView driverTitleLabel = rootView.findViewById(id);
      if (driverTitleLabel == null) {
        break missingId;
      }

      id = R.id.driver_title_label_name;
      TextView driverTitleLabelName = rootView.findViewById(id);
      if (driverTitleLabelName == null) {
        break missingId;
      }

      // Another plain View target, so this step fails only when no view with the ID exists under
      // the root.
      id = R.id.end_spacer;
      View endSpacer = rootView.findViewById(id);
      if (endSpacer == null) {
        break missingId;
      }

      id = R.id.fuel_field;
      ConstraintLayout fuelField = rootView.findViewById(id);
      if (fuelField == null) {
        break missingId;
      }

      id = R.id.fuel_icon;
      ImageView fuelIcon = rootView.findViewById(id);
      if (fuelIcon == null) {
        break missingId;
      }

      id = R.id.fuel_list_item_icon;
      ImageView fuelListItemIcon = rootView.findViewById(id);
      if (fuelListItemIcon == null) {
        break missingId;
      }

      id = R.id.fuel_text_view;
      TextView fuelTextView = rootView.findViewById(id);
      if (fuelTextView == null) {
        break missingId;
      }

      id = R.id.fuel_title_label;
      TextView fuelTitleLabel = rootView.findViewById(id);
      if (fuelTitleLabel == null) {
        break missingId;
      }

      id = R.id.fuel_title_label_name;
      TextView fuelTitleLabelName = rootView.findViewById(id);
      if (fuelTitleLabelName == null) {
        break missingId;
      }

      id = R.id.geofences_icon;
      ImageButton geofencesIcon = rootView.findViewById(id);
      if (geofencesIcon == null) {
        break missingId;
      }

      id = R.id.group_button;
      ConstraintLayout groupButton = rootView.findViewById(id);
      if (groupButton == null) {
        break missingId;
      }

      id = R.id.group_list_item_icon;
      ImageView groupListItemIcon = rootView.findViewById(id);
      if (groupListItemIcon == null) {
        break missingId;
      }

      id = R.id.group_title_label;
      TextView groupTitleLabel = rootView.findViewById(id);
      if (groupTitleLabel == null) {
        break missingId;
      }

      id = R.id.group_title_label_name;
      TextView groupTitleLabelName = rootView.findViewById(id);
      if (groupTitleLabelName == null) {
        break missingId;
      }

      // Bound to whichever descendant reached first carries R.id.handle, including one inside an
      // included layout, following the depth-first order of findViewById.
      id = R.id.handle;
      ImageView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.idling_report_icon;
      ImageButton idlingReportIcon = rootView.findViewById(id);
      if (idlingReportIcon == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.maintenance_icon;
      ImageButton maintenanceIcon = rootView.findViewById(id);
      if (maintenanceIcon == null) {
        break missingId;
      }

      id = R.id.miles_report_icon;
      ImageButton milesReportIcon = rootView.findViewById(id);
      if (milesReportIcon == null) {
        break missingId;
      }

      id = R.id.notes_button;
      ConstraintLayout notesButton = rootView.findViewById(id);
      if (notesButton == null) {
        break missingId;
      }

      id = R.id.notes_edit_arrow;
      ImageView notesEditArrow = rootView.findViewById(id);
      if (notesEditArrow == null) {
        break missingId;
      }

      id = R.id.notes_list_item_icon;
      ImageView notesListItemIcon = rootView.findViewById(id);
      if (notesListItemIcon == null) {
        break missingId;
      }

      id = R.id.notes_title_label;
      TextView notesTitleLabel = rootView.findViewById(id);
      if (notesTitleLabel == null) {
        break missingId;
      }

      id = R.id.notes_title_label_name;
      TextView notesTitleLabelName = rootView.findViewById(id);
      if (notesTitleLabelName == null) {
        break missingId;
      }

      id = R.id.odometer_button;
      ConstraintLayout odometerButton = rootView.findViewById(id);
      if (odometerButton == null) {
        break missingId;
      }

      id = R.id.odometer_list_item_icon;
      ImageView odometerListItemIcon = rootView.findViewById(id);
      if (odometerListItemIcon == null) {
        break missingId;
      }

      id = R.id.odometer_title_label;
      TextView odometerTitleLabel = rootView.findViewById(id);
      if (odometerTitleLabel == null) {
        break missingId;
      }

      id = R.id.odometer_title_label_name;
      TextView odometerTitleLabelName = rootView.findViewById(id);
      if (odometerTitleLabelName == null) {
        break missingId;
      }

      id = R.id.ping_time_icon;
      ImageView pingTimeIcon = rootView.findViewById(id);
      if (pingTimeIcon == null) {
        break missingId;
      }

      id = R.id.ping_time_text_view;
      TextView pingTimeTextView = rootView.findViewById(id);
      if (pingTimeTextView == null) {
        break missingId;
      }

      id = R.id.route_replay_icon;
      ImageButton routeReplayIcon = rootView.findViewById(id);
      if (routeReplayIcon == null) {
        break missingId;
      }

      id = R.id.route_replay_label;
      TextView routeReplayLabel = rootView.findViewById(id);
      if (routeReplayLabel == null) {
        break missingId;
      }

      // Last child lookup before the root cast. If the root is not a NestedScrollView but every
      // earlier view is present, execution reaches this point before failing.
      id = R.id.safety_report_icon;
      ImageButton safetyReportIcon = rootView.findViewById(id);
      if (safetyReportIcon == null) {
        break missingId;
      }

      // No lookup by ID here: the root itself is cast. When the layout's top element is not a
      // NestedScrollView, this line throws ClassCastException rather than the NullPointerException
      // below. Any failed lookup earlier breaks out first and skips this cast.
      NestedScrollView selectedTrackerBottomSheet = (NestedScrollView) rootView;

      // Lookups resume after the root cast. The close button, like every other view, must be a
      // descendant of that root.
      id = R.id.selected_tracker_bottom_sheet_close_button;
      ImageButton selectedTrackerBottomSheetCloseButton = rootView.findViewById(id);
      if (selectedTrackerBottomSheetCloseButton == null) {
        break missingId;
      }

      id = R.id.speed_direction_icon;
      ImageView speedDirectionIcon = rootView.findViewById(id);
      if (speedDirectionIcon == null) {
        break missingId;
      }

      id = R.id.speed_direction_text_view;
      TextView speedDirectionTextView = rootView.findViewById(id);
      if (speedDirectionTextView == null) {
        break missingId;
      }

      id = R.id.speed_field;
      ConstraintLayout speedField = rootView.findViewById(id);
      if (speedField == null) {
        break missingId;
      }

      id = R.id.speed_list_item_icon;
      ImageView speedListItemIcon = rootView.findViewById(id);
      if (speedListItemIcon == null) {
        break missingId;
      }

      id = R.id.speed_title_label;
      TextView speedTitleLabel = rootView.findViewById(id);
      if (speedTitleLabel == null) {
        break missingId;
      }

      id = R.id.speed_title_label_name;
      TextView speedTitleLabelName = rootView.findViewById(id);
      if (speedTitleLabelName == null) {
        break missingId;
      }

      id = R.id.stops_report_icon;
      ImageButton stopsReportIcon = rootView.findViewById(id);
      if (stopsReportIcon == null) {
        break missingId;
      }

      id = R.id.temperature_bottom_text_view;
      TextView temperatureBottomTextView = rootView.findViewById(id);
      if (temperatureBottomTextView == null) {
        break missingId;
      }

      id = R.id.temperature_field;
      ConstraintLayout temperatureField = rootView.findViewById(id);
      if (temperatureField == null) {
        break missingId;
      }

      id = R.id.temperature_icon;
      ImageView temperatureIcon = rootView.findViewById(id);
      if (temperatureIcon == null) {
        break missingId;
      }

      id = R.id.temperature_list_item_icon;
      ImageView temperatureListItemIcon = rootView.findViewById(id);
      if (temperatureListItemIcon == null) {
        break missingId;
      }

      id = R.id.temperature_title_label;
      TextView temperatureTitleLabel = rootView.findViewById(id);
      if (temperatureTitleLabel == null) {
        break missingId;
      }

      id = R.id.temperature_top_text_view;
      TextView temperatureTopTextView = rootView.findViewById(id);
      if (temperatureTopTextView == null) {
        break missingId;
      }

      id = R.id.tracker_button;
      ConstraintLayout trackerButton = rootView.findViewById(id);
      if (trackerButton == null) {
        break missingId;
      }

      id = R.id.tracker_identification_title_text_view;
      TextView trackerIdentificationTitleTextView = rootView.findViewById(id);
      if (trackerIdentificationTitleTextView == null) {
        break missingId;
      }

      id = R.id.tracker_list_item_icon;
      ImageView trackerListItemIcon = rootView.findViewById(id);
      if (trackerListItemIcon == null) {
        break missingId;
      }

      id = R.id.tracker_status_title_text_view;
      TextView trackerStatusTitleTextView = rootView.findViewById(id);
      if (trackerStatusTitleTextView == null) {
        break missingId;
      }

      id = R.id.tracker_title_label;
      TextView trackerTitleLabel = rootView.findViewById(id);
      if (trackerTitleLabel == null) {
        break missingId;
      }

      id = R.id.tracker_title_label_name;
      TextView trackerTitleLabelName = rootView.findViewById(id);
      if (trackerTitleLabelName == null) {
        break missingId;
      }

      id = R.id.tracker_title_text_view;
      TextView trackerTitleTextView = rootView.findViewById(id);
      if (trackerTitleTextView == null) {
        break missingId;
      }

      // A plain View target, as with the dividers, so only a missing ID can stop the binding here.
      id = R.id.troubleshoot_and_route_replay_spacer;
      View troubleshootAndRouteReplaySpacer = rootView.findViewById(id);
      if (troubleshootAndRouteReplaySpacer == null) {
        break missingId;
      }

      id = R.id.troubleshoot_icon;
      ImageButton troubleshootIcon = rootView.findViewById(id);
      if (troubleshootIcon == null) {
        break missingId;
      }

      id = R.id.troubleshoot_label;
      TextView troubleshootLabel = rootView.findViewById(id);
      if (troubleshootLabel == null) {
        break missingId;
      }

      id = R.id.vehicle_button;
      ConstraintLayout vehicleButton = rootView.findViewById(id);
      if (vehicleButton == null) {
        break missingId;
      }

      id = R.id.vehicle_list_item_icon;
      ImageView vehicleListItemIcon = rootView.findViewById(id);
      if (vehicleListItemIcon == null) {
        break missingId;
      }

      id = R.id.vehicle_make_model_year_label_name;
      TextView vehicleMakeModelYearLabelName = rootView.findViewById(id);
      if (vehicleMakeModelYearLabelName == null) {
        break missingId;
      }

      id = R.id.vehicle_title_label;
      TextView vehicleTitleLabel = rootView.findViewById(id);
      if (vehicleTitleLabel == null) {
        break missingId;
      }

      id = R.id.vertical_divider_between_speed_and_fuel;
      View verticalDividerBetweenSpeedAndFuel = rootView.findViewById(id);
      if (verticalDividerBetweenSpeedAndFuel == null) {
        break missingId;
      }

      // ImageButton target, so a plain ImageView carrying videos_icon in the XML would fail the
      // implicit cast, not the null check.
      id = R.id.videos_icon;
      ImageButton videosIcon = rootView.findViewById(id);
      if (videosIcon == null) {
        break missingId;
      }

      id = R.id.videos_icon_text;
      TextView videosIconText = rootView.findViewById(id);
      if (videosIconText == null) {
        break missingId;
      }

      id = R.id.vin_button;
      ConstraintLayout vinButton = rootView.findViewById(id);
      if (vinButton == null) {
        break missingId;
      }

      id = R.id.vin_list_item_icon;
      ImageView vinListItemIcon = rootView.findViewById(id);
      if (vinListItemIcon == null) {
        break missingId;
      }

      id = R.id.vin_title_label;
      TextView vinTitleLabel = rootView.findViewById(id);
      if (vinTitleLabel == null) {
        break missingId;
      }

      // Last required lookup. Passing this check means every lookup succeeded, and control goes on
      // to the return.
      id = R.id.vin_title_label_name;
      TextView vinTitleLabelName = rootView.findViewById(id);
      if (vinTitleLabelName == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument and passed once more as
      // selectedTrackerBottomSheet, so both fields point at one object. Arguments follow the
      // constructor's parameter order by position.
      return new ANewSelectedTrackerLayoutBinding((NestedScrollView) rootView, actionNavigation,
          addressField, addressListItemIcon, addressShareButton, addressTextView,
          addressTitleLabel, addressTitleLabelName, alertsIcon, batteryField, batteryIcon,
          batteryListItemIcon, batteryTextView, batteryTitleLabel, batteryTitleTextView,
          cameraButton, cameraListItemIcon, cameraTitleLabel, cameraTitleLabelName,
          centerGuideline, dividerBelowBatteryAndOdometer, dividerBelowDriverListItem,
          dividerBelowGroupListItem, dividerBelowLocation, dividerBelowSpeedAndFuel,
          dividerBelowStatusIdentificationTitle, dividerBelowTrackerIdentificationTitle,
          dividerBelowTrackerListItem, dividerBelowVehicleListItem, dividerBelowVinListItem,
          driverButton, driverListItemIcon, driverTitleLabel, driverTitleLabelName, endSpacer,
          fuelField, fuelIcon, fuelListItemIcon, fuelTextView, fuelTitleLabel, fuelTitleLabelName,
          geofencesIcon, groupButton, groupListItemIcon, groupTitleLabel, groupTitleLabelName,
          handle, idlingReportIcon, locationIcon, maintenanceIcon, milesReportIcon, notesButton,
          notesEditArrow, notesListItemIcon, notesTitleLabel, notesTitleLabelName, odometerButton,
          odometerListItemIcon, odometerTitleLabel, odometerTitleLabelName, pingTimeIcon,
          pingTimeTextView, routeReplayIcon, routeReplayLabel, safetyReportIcon,
          selectedTrackerBottomSheet, selectedTrackerBottomSheetCloseButton, speedDirectionIcon,
          speedDirectionTextView, speedField, speedListItemIcon, speedTitleLabel,
          speedTitleLabelName, stopsReportIcon, temperatureBottomTextView, temperatureField,
          temperatureIcon, temperatureListItemIcon, temperatureTitleLabel, temperatureTopTextView,
          trackerButton, trackerIdentificationTitleTextView, trackerListItemIcon,
          trackerStatusTitleTextView, trackerTitleLabel, trackerTitleLabelName,
          trackerTitleTextView, troubleshootAndRouteReplaySpacer, troubleshootIcon,
          troubleshootLabel, vehicleButton, vehicleListItemIcon, vehicleMakeModelYearLabelName,
          vehicleTitleLabel, verticalDividerBetweenSpeedAndFuel, videosIcon, videosIconText,
          vinButton, vinListItemIcon, vinTitleLabel, vinTitleLabelName);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName turns the
    // integer into a full name of the form package:id/entry, which can be matched against the
    // layout XML directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Neither inflate overload catches this exception, so it reaches whoever asked for the
    // binding, and no binding object exists for a layout missing a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
