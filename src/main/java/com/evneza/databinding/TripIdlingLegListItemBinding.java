/*
 * Wraps one inflated trip_idling_leg_list_item layout and exposes its required child views as
 * final fields, so callers don't have to look them up again. Both inflate overloads build the view
 * tree and hand it to bind. bind resolves every child by id and only then calls the private
 * constructor, so an instance exists only when all nineteen children were found. bind can also be
 * called on its own for a tree inflated elsewhere. The root must be a ConstraintLayout, and no
 * field changes after construction.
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
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root view
 * through getRoot.
 */
public final class TripIdlingLegListItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView betweenDotLine;

  @NonNull
  public final ConstraintLayout detailSection;

  @NonNull
  public final TextView endTimeStamp;

  @NonNull
  public final TextView endTitle;

  @NonNull
  public final ImageView endingDot;

  /**
   * A container whose icon, label and value are also exposed as their own fields, so a caller can
   * change the group's visibility as one unit or update the text views inside it separately.
   */
  @NonNull
  public final ConstraintLayout idleAlertGroup;

  @NonNull
  public final ImageView idleAlertIcon;

  @NonNull
  public final TextView idleAlertLabel;

  @NonNull
  public final TextView idleAlertLabelValue;

  @NonNull
  public final TextView idleTime;

  /**
   * Holds the idle time label and value; like idleAlertGroup, it is exposed alongside its
   * children.
   */
  @NonNull
  public final ConstraintLayout idleTimeGroup;

  @NonNull
  public final TextView idleTimeValue;

  @NonNull
  public final ConstraintLayout startStopSection;

  @NonNull
  public final TextView startTimeStamp;

  @NonNull
  public final TextView startTitle;

  @NonNull
  public final ImageView startingDot;

  @NonNull
  public final ConstraintLayout titleSection;

  @NonNull
  public final TextView titleTextview;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument; the
   * constructor only stores references and checks nothing itself.
   */
  private TripIdlingLegListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull ImageView betweenDotLine,
      @NonNull ConstraintLayout detailSection, @NonNull TextView endTimeStamp,
      @NonNull TextView endTitle, @NonNull ImageView endingDot,
      @NonNull ConstraintLayout idleAlertGroup, @NonNull ImageView idleAlertIcon,
      @NonNull TextView idleAlertLabel, @NonNull TextView idleAlertLabelValue,
      @NonNull TextView idleTime, @NonNull ConstraintLayout idleTimeGroup,
      @NonNull TextView idleTimeValue, @NonNull ConstraintLayout startStopSection,
      @NonNull TextView startTimeStamp, @NonNull TextView startTitle,
      @NonNull ImageView startingDot, @NonNull ConstraintLayout titleSection,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.address = address;
    this.betweenDotLine = betweenDotLine;
    this.detailSection = detailSection;
    this.endTimeStamp = endTimeStamp;
    this.endTitle = endTitle;
    this.endingDot = endingDot;
    this.idleAlertGroup = idleAlertGroup;
    this.idleAlertIcon = idleAlertIcon;
    this.idleAlertLabel = idleAlertLabel;
    this.idleAlertLabelValue = idleAlertLabelValue;
    this.idleTime = idleTime;
    this.idleTimeGroup = idleTimeGroup;
    this.idleTimeValue = idleTimeValue;
    this.startStopSection = startStopSection;
    this.startTimeStamp = startTimeStamp;
    this.startTitle = startTitle;
    this.startingDot = startingDot;
    this.titleSection = titleSection;
    this.titleTextview = titleTextview;
  }

  /**
   * Returns the exact root view that was passed to bind, so changes made through it act on the
   * bound tree itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static TripIdlingLegListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripIdlingLegListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but the attach
    // flag is always false here. Attaching is done by hand below, so bind receives the same root
    // whichever way the flag was set.
    View root = inflater.inflate(R.layout.trip_idling_leg_list_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // the root is attached before bind runs, but bind still searches only the root's own subtree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripIdlingLegListItemBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    // findViewById searches the root and all its descendants, so a child may sit at any depth. The
    // order of these lookups only decides which id gets reported when several are absent.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.between_dot_line;
      ImageView betweenDotLine = rootView.findViewById(id);
      if (betweenDotLine == null) {
        break missingId;
      }

      id = R.id.detail_section;
      ConstraintLayout detailSection = rootView.findViewById(id);
      if (detailSection == null) {
        break missingId;
      }

      id = R.id.end_time_stamp;
      TextView endTimeStamp = rootView.findViewById(id);
      if (endTimeStamp == null) {
        break missingId;
      }

      id = R.id.end_title;
      TextView endTitle = rootView.findViewById(id);
      if (endTitle == null) {
        break missingId;
      }

      id = R.id.ending_dot;
      ImageView endingDot = rootView.findViewById(id);
      if (endingDot == null) {
        break missingId;
      }

      id = R.id.idle_alert_group;
      ConstraintLayout idleAlertGroup = rootView.findViewById(id);
      if (idleAlertGroup == null) {
        break missingId;
      }

      id = R.id.idle_alert_icon;
      ImageView idleAlertIcon = rootView.findViewById(id);
      if (idleAlertIcon == null) {
        break missingId;
      }

      id = R.id.idle_alert_label;
      TextView idleAlertLabel = rootView.findViewById(id);
      if (idleAlertLabel == null) {
        break missingId;
      }

      id = R.id.idle_alert_label_value;
      TextView idleAlertLabelValue = rootView.findViewById(id);
      if (idleAlertLabelValue == null) {
        break missingId;
      }

      id = R.id.idle_time;
      TextView idleTime = rootView.findViewById(id);
      if (idleTime == null) {
        break missingId;
      }

      id = R.id.idle_time_group;
      ConstraintLayout idleTimeGroup = rootView.findViewById(id);
      if (idleTimeGroup == null) {
        break missingId;
      }

      id = R.id.idle_time_value;
      TextView idleTimeValue = rootView.findViewById(id);
      if (idleTimeValue == null) {
        break missingId;
      }

      id = R.id.start_stop_section;
      ConstraintLayout startStopSection = rootView.findViewById(id);
      if (startStopSection == null) {
        break missingId;
      }

      id = R.id.start_time_stamp;
      TextView startTimeStamp = rootView.findViewById(id);
      if (startTimeStamp == null) {
        break missingId;
      }

      id = R.id.start_title;
      TextView startTitle = rootView.findViewById(id);
      if (startTitle == null) {
        break missingId;
      }

      id = R.id.starting_dot;
      ImageView startingDot = rootView.findViewById(id);
      if (startingDot == null) {
        break missingId;
      }

      id = R.id.title_section;
      ConstraintLayout titleSection = rootView.findViewById(id);
      if (titleSection == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = rootView.findViewById(id);
      if (titleTextview == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout. Any other root type
      // fails here with ClassCastException, and only after all nineteen lookups succeeded.
      return new TripIdlingLegListItemBinding((ConstraintLayout) rootView, address, betweenDotLine,
          detailSection, endTimeStamp, endTitle, endingDot, idleAlertGroup, idleAlertIcon,
          idleAlertLabel, idleAlertLabelValue, idleTime, idleTimeGroup, idleTimeValue,
          startStopSection, startTimeStamp, startTitle, startingDot, titleSection, titleTextview);
    }
    // id still holds the id whose lookup failed, so getResourceName yields its full name; a
    // missing title_textview, for example, is reported as "Missing required view with ID:
    // <package>:id/title_textview".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
