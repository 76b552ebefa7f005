/*
 * Collects typed references to the views of the activity_view_geofence layout. inflate builds the
 * tree from that layout and passes its root to bind. bind looks up thirty-five views by id in a
 * fixed order and hands them, with the root, to the private constructor. No field aliases the
 * root, which is reachable only through getRoot and is cast to ConstraintLayout only after every
 * lookup has succeeded. If any required view is missing, bind throws and names the first absent
 * id, so an instance never carries a null field.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Instances are immutable: each field is set once in the constructor and points into the tree
 * under rootView.
 */
public final class ActivityViewGeofenceBinding implements ViewBinding {
  /**
   * Outermost view of the layout; unlike the other view fields, it is not found by id but is the
   * view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allPushNotifications;

  /**
   * Named after the id all_push_notifications_right_caret_right_caret, which bind looks up as it
   * stands.
   */
  @NonNull
  public final ImageView allPushNotificationsRightCaretRightCaret;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorContentLayout;

  @NonNull
  public final ImageView driversRightCaret;

  @NonNull
  public final TextView driversTitle;

  @NonNull
  public final FloatingActionButton editGeofenceButton;

  @NonNull
  public final ConstraintLayout emailNotificationsListItem;

  @NonNull
  public final ImageView emailRightCaret;

  @NonNull
  public final TextView emailTitle;

  @NonNull
  public final ImageView groupRightCaret;

  @NonNull
  public final TextView groupTitle;

  @NonNull
  public final ImageView handle;

  /**
   * Holds only the MapView reference; nothing in this class forwards lifecycle calls to the map.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ConstraintLayout monitorAll;

  /**
   * One of two SwitchMaterial fields; the constructor's parameter order is what keeps it apart
   * from notifyMePushNotificationSwitch.
   */
  @NonNull
  public final SwitchMaterial monitorAllSwitch;

  @NonNull
  public final ConstraintLayout monitoringDriversListItem;

  @NonNull
  public final ConstraintLayout monitoringGroupsListItem;

  @NonNull
  public final ConstraintLayout monitoringTrackerListItem;

  /**
   * A NestedScrollView found by id like the rest; this class does not configure it.
   */
  @NonNull
  public final NestedScrollView notificationBottomSheet;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final SwitchMaterial notifyMePushNotificationSwitch;

  @NonNull
  public final ConstraintLayout pushNotificationsListItem;

  @NonNull
  public final ImageView rightCaret;

  @NonNull
  public final TextView selectedAllPushNotificationsText;

  @NonNull
  public final TextView selectedDriversText;

  @NonNull
  public final TextView selectedEmailText;

  @NonNull
  public final TextView selectedGroupsText;

  @NonNull
  public final TextView selectedTextMessage;

  @NonNull
  public final TextView selectedTrackersText;

  @NonNull
  public final ConstraintLayout textMessageNotificationsListItem;

  @NonNull
  public final ImageView textMessageRightCaret;

  @NonNull
  public final TextView textMessageTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Takes the root plus thirty-five views in the same order bind finds them. Many neighbouring
   * parameters share a type, so swapping two TextViews would still compile but bind the wrong
   * views; keep this list and the call in bind in step.
   */
  private ActivityViewGeofenceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allPushNotifications,
      @NonNull ImageView allPushNotificationsRightCaretRightCaret, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorContentLayout, @NonNull ImageView driversRightCaret,
      @NonNull TextView driversTitle, @NonNull FloatingActionButton editGeofenceButton,
      @NonNull ConstraintLayout emailNotificationsListItem, @NonNull ImageView emailRightCaret,
      @NonNull TextView emailTitle, @NonNull ImageView groupRightCaret,
      @NonNull TextView groupTitle, @NonNull ImageView handle, @NonNull MapView map,
      @NonNull ConstraintLayout monitorAll, @NonNull SwitchMaterial monitorAllSwitch,
      @NonNull ConstraintLayout monitoringDriversListItem,
      @NonNull ConstraintLayout monitoringGroupsListItem,
      @NonNull ConstraintLayout monitoringTrackerListItem,
      @NonNull NestedScrollView notificationBottomSheet, @NonNull TextView notificationTitle,
      @NonNull SwitchMaterial notifyMePushNotificationSwitch,
      @NonNull ConstraintLayout pushNotificationsListItem, @NonNull ImageView rightCaret,
      @NonNull TextView selectedAllPushNotificationsText, @NonNull TextView selectedDriversText,
      @NonNull TextView selectedEmailText, @NonNull TextView selectedGroupsText,
      @NonNull TextView selectedTextMessage, @NonNull TextView selectedTrackersText,
      @NonNull ConstraintLayout textMessageNotificationsListItem,
      @NonNull ImageView textMessageRightCaret, @NonNull TextView textMessageTitle,
      @NonNull TextView title, @NonNull MaterialToolbar toolbar) {
    // No validation happens here, because bind has already rejected every null view before calling
    // the constructor.
    this.rootView = rootView;
    this.allPushNotifications = allPushNotifications;
    this.allPushNotificationsRightCaretRightCaret = allPushNotificationsRightCaretRightCaret;
    this.appBar = appBar;
    this.coordinatorContentLayout = coordinatorContentLayout;
    this.driversRightCaret = driversRightCaret;
    this.driversTitle = driversTitle;
    this.editGeofenceButton = editGeofenceButton;
    this.emailNotificationsListItem = emailNotificationsListItem;
    this.emailRightCaret = emailRightCaret;
    this.emailTitle = emailTitle;
    this.groupRightCaret = groupRightCaret;
    this.groupTitle = groupTitle;
    this.handle = handle;
    this.map = map;
    this.monitorAll = monitorAll;
    this.monitorAllSwitch = monitorAllSwitch;
    this.monitoringDriversListItem = monitoringDriversListItem;
    this.monitoringGroupsListItem = monitoringGroupsListItem;
    this.monitoringTrackerListItem = monitoringTrackerListItem;
    this.notificationBottomSheet = notificationBottomSheet;
    this.notificationTitle = notificationTitle;
    this.notifyMePushNotificationSwitch = notifyMePushNotificationSwitch;
    this.pushNotificationsListItem = pushNotificationsListItem;
    this.rightCaret = rightCaret;
    this.selectedAllPushNotificationsText = selectedAllPushNotificationsText;
    this.selectedDriversText = selectedDriversText;
    this.selectedEmailText = selectedEmailText;
    this.selectedGroupsText = selectedGroupsText;
    this.selectedTextMessage = selectedTextMessage;
    this.selectedTrackersText = selectedTrackersText;
    this.textMessageNotificationsListItem = textMessageNotificationsListItem;
    this.textMessageRightCaret = textMessageRightCaret;
    this.textMessageTitle = textMessageTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object given to bind, not a copy, so attaching it shows exactly the
    // views these fields point to.
    return rootView;
  }

  @NonNull
  public static ActivityViewGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that fit that parent,
    // while false keeps the inflater from attaching it.
    View root = inflater.inflate(R.layout.activity_view_geofence, parent, false);
    if (attachToParent) {
      // With attachToParent true, a non-null parent is required, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any attach, so its lookups see the same tree whether or not the root was
    // added.
    return bind(root);
  }

  @NonNull
  public static ActivityViewGeofenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; a missing view breaks out to the error below.
    int id;
    missingId: {
      // Unlike the user management binding, there is no cast at the start, so a root of the wrong
      // type is caught only after all lookups pass.
      id = R.id.all_push_notifications;
      // findViewById searches the root and every descendant, returning the first match; a view
      // outside this tree, even in the same window, is not found.
      TextView allPushNotifications = rootView.findViewById(R.id.all_push_notifications);
      if (allPushNotifications == null) {
        break missingId;
      }

      id = R.id.all_push_notifications_right_caret_right_caret;
      ImageView allPushNotificationsRightCaretRightCaret = rootView.findViewById(R.id.all_push_notifications_right_caret_right_caret);
      if (allPushNotificationsRightCaretRightCaret == null) {
        break missingId;
      }

      id = R.id.app_bar;
      // The app bar and toolbar are looked up independently; each is found anywhere in the tree,
      // so their nesting in the layout does not matter here.
      AppBarLayout appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.coordinator_content_layout;
      CoordinatorLayout coordinatorContentLayout = rootView.findViewById(R.id.coordinator_content_layout);
      if (coordinatorContentLayout == null) {
        break missingId;
      }

      id = R.id.drivers_right_caret;
      ImageView driversRightCaret = rootView.findViewById(R.id.drivers_right_caret);
      if (driversRightCaret == null) {
        break missingId;
      }

      id = R.id.drivers_title;
      TextView driversTitle = rootView.findViewById(R.id.drivers_title);
      if (driversTitle == null) {
        break missingId;
      }

      id = R.id.edit_geofence_button;
      FloatingActionButton editGeofenceButton = rootView.findViewById(R.id.edit_geofence_button);
      if (editGeofenceButton == null) {
        break missingId;
      }

      id = R.id.email_notifications_list_item;
      ConstraintLayout emailNotificationsListItem = rootView.findViewById(R.id.email_notifications_list_item);
      if (emailNotificationsListItem == null) {
        break missingId;
      }

      id = R.id.email_right_caret;
      ImageView emailRightCaret = rootView.findViewById(R.id.email_right_caret);
      if (emailRightCaret == null) {
        break missingId;
      }

      id = R.id.email_title;
      TextView emailTitle = rootView.findViewById(R.id.email_title);
      if (emailTitle == null) {
        break missingId;
      }

      id = R.id.group_right_caret;
      ImageView groupRightCaret = rootView.findViewById(R.id.group_right_caret);
      if (groupRightCaret == null) {
        break missingId;
      }

      id = R.id.group_title;
      TextView groupTitle = rootView.findViewById(R.id.group_title);
      if (groupTitle == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = rootView.findViewById(R.id.handle);
      if (handle == null) {
        break missingId;
      }

      id = R.id.map;
      // The MapView is found like any other view; a missing map id is reported the same way as a
      // missing TextView.
      MapView map = rootView.findViewById(R.id.map);
      if (map == null) {
        break missingId;
      }

      id = R.id.monitor_all;
      ConstraintLayout monitorAll = rootView.findViewById(R.id.monitor_all);
      if (monitorAll == null) {
        break missingId;
      }

      id = R.id.monitor_all_switch;
      // Order of lookups decides what gets reported: if both monitor_all_switch and title are
      // absent, the break fires here with id still holding monitor_all_switch, and title is never
      // checked.
      SwitchMaterial monitorAllSwitch = rootView.findViewById(R.id.monitor_all_switch);
      if (monitorAllSwitch == null) {
        break missingId;
      }

      id = R.id.monitoring_drivers_list_item;
      ConstraintLayout monitoringDriversListItem = rootView.findViewById(R.id.monitoring_drivers_list_item);
      if (monitoringDriversListItem == null) {
        break missingId;
      }

      id = R.id.monitoring_groups_list_item;
      ConstraintLayout monitoringGroupsListItem = rootView.findViewById(R.id.monitoring_groups_list_item);
      if (monitoringGroupsListItem == null) {
        break missingId;
      }

      id = R.id.monitoring_tracker_list_item;
      ConstraintLayout monitoringTrackerListItem = rootView.findViewById(R.id.monitoring_tracker_list_item);
      if (monitoringTrackerListItem == null) {
        break missingId;
      }

      id = R.id.notification_bottom_sheet;
      NestedScrollView notificationBottomSheet = rootView.findViewById(R.id.notification_bottom_sheet);
      if (notificationBottomSheet == null) {
        break missingId;
      }

      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(R.id.notification_title);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.notify_me_push_notification_switch;
      SwitchMaterial notifyMePushNotificationSwitch = rootView.findViewById(R.id.notify_me_push_notification_switch);
      if (notifyMePushNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.push_notifications_list_item;
      ConstraintLayout pushNotificationsListItem = rootView.findViewById(R.id.push_notifications_list_item);
      if (pushNotificationsListItem == null) {
        break missingId;
      }

      id = R.id.right_caret;
      // right_caret is a separate id from the other caret ids, so each caret must exist under its
      // own id for bind to succeed.
      ImageView rightCaret = rootView.findViewById(R.id.right_caret);
      if (rightCaret == null) {
        break missingId;
      }

      id = R.id.selected_all_push_notifications_text;
      TextView selectedAllPushNotificationsText = rootView.findViewById(R.id.selected_all_push_notifications_text);
      if (selectedAllPushNotificationsText == null) {
        break missingId;
      }

      id = R.id.selected_drivers_text;
      TextView selectedDriversText = rootView.findViewById(R.id.selected_drivers_text);
      if (selectedDriversText == null) {
        break missingId;
      }

      id = R.id.selected_email_text;
      TextView selectedEmailText = rootView.findViewById(R.id.selected_email_text);
      if (selectedEmailText == null) {
        break missingId;
      }

      id = R.id.selected_groups_text;
      TextView selectedGroupsText = rootView.findViewById(R.id.selected_groups_text);
      if (selectedGroupsText == null) {
        break missingId;
      }

      id = R.id.selected_text_message;
      TextView selectedTextMessage = rootView.findViewById(R.id.selected_text_message);
      if (selectedTextMessage == null) {
        break missingId;
      }

      id = R.id.selected_trackers_text;
      TextView selectedTrackersText = rootView.findViewById(R.id.selected_trackers_text);
      if (selectedTrackersText == null) {
        break missingId;
      }

      id = R.id.text_message_notifications_list_item;
      ConstraintLayout textMessageNotificationsListItem = rootView.findViewById(R.id.text_message_notifications_list_item);
      if (textMessageNotificationsListItem == null) {
        break missingId;
      }

      id = R.id.text_message_right_caret;
      ImageView textMessageRightCaret = rootView.findViewById(R.id.text_message_right_caret);
      if (textMessageRightCaret == null) {
        break missingId;
      }

      id = R.id.text_message_title;
      TextView textMessageTitle = rootView.findViewById(R.id.text_message_title);
      if (textMessageTitle == null) {
        break missingId;
      }

      id = R.id.title;
      // With a general id such as title, any view in the tree carrying that id matches, and the
      // first one found is bound.
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last lookup; getting past it means all thirty-five required views were found.
      MaterialToolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException after the missing-id checks, not before them.
      return new ActivityViewGeofenceBinding((ConstraintLayout) rootView, allPushNotifications,
          allPushNotificationsRightCaretRightCaret, appBar, coordinatorContentLayout,
          driversRightCaret, driversTitle, editGeofenceButton, emailNotificationsListItem,
          emailRightCaret, emailTitle, groupRightCaret, groupTitle, handle, map, monitorAll,
          monitorAllSwitch, monitoringDriversListItem, monitoringGroupsListItem,
          monitoringTrackerListItem, notificationBottomSheet, notificationTitle,
          notifyMePushNotificationSwitch, pushNotificationsListItem, rightCaret,
          selectedAllPushNotificationsText, selectedDriversText, selectedEmailText,
          selectedGroupsText, selectedTextMessage, selectedTrackersText,
          textMessageNotificationsListItem, textMessageRightCaret, textMessageTitle, title, toolbar);
    }
    // Reached only through a break. For example, if monitor_all_switch is missing, id holds
    // R.id.monitor_all_switch, and the message ends with its id/monitor_all_switch resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports a required view that is absent from the inflated layout, for example a
    // layout variant that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
