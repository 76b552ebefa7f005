/*
 * Gives typed access to the 14 ID-bearing views of the trip_stop_leg_list_item layout, the stop
 * variant that has one address plus stop time and duration fields. inflate loads the layout and
 * hands its root to bind. bind resolves every child once and either builds the binding through the
 * private constructor or throws naming the first missing ID. The root view must be a
 * ConstraintLayout.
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

public final class TripStopLegListItemBinding implements ViewBinding {
  /**
   * Reachable only via getRoot; bind casts the given view to this type after all children are
   * found.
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

  @NonNull
  public final ConstraintLayout startStopSection;

  @NonNull
  public final TextView startTimeStamp;

  @NonNull
  public final TextView startTitle;

  @NonNull
  public final ImageView startingDot;

  @NonNull
  public final TextView stopDuration;

  @NonNull
  public final TextView stopTime;

  /**
   * Typed ConstraintLayout in this item, so the title_section view in this layout must be a
   * ConstraintLayout for bind's cast to succeed.
   */
  @NonNull
  public final ConstraintLayout titleSection;

  @NonNull
  public final TextView titleTextview;

  /**
   * Private so that only bind, after checking all 14 children for null, can create an instance.
   */
  private TripStopLegListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView betweenDotLine, @NonNull ConstraintLayout detailSection,
      @NonNull TextView endTimeStamp, @NonNull TextView endTitle, @NonNull ImageView endingDot,
      @NonNull ConstraintLayout startStopSection, @NonNull TextView startTimeStamp,
      @NonNull TextView startTitle, @NonNull ImageView startingDot, @NonNull TextView stopDuration,
      @NonNull TextView stopTime, @NonNull ConstraintLayout titleSection,
      @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.address = address;
    this.betweenDotLine = betweenDotLine;
    this.detailSection = detailSection;
    this.endTimeStamp = endTimeStamp;
    this.endTitle = endTitle;
    this.endingDot = endingDot;
    this.startStopSection = startStopSection;
    this.startTimeStamp = startTimeStamp;
    this.startTitle = startTitle;
    this.startingDot = startingDot;
    this.stopDuration = stopDuration;
    this.stopTime = stopTime;
    this.titleSection = titleSection;
    this.titleTextview = titleTextview;
  }

  /**
   * Returns the same root bind received, whether or not inflate added it to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: no container layout params are applied, and the caller is
   * responsible for adding getRoot() to the hierarchy.
   */
  @NonNull
  public static TripStopLegListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, otherwise addView throws a
   * NullPointerException.
   */
  @NonNull
  public static TripStopLegListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item's own root; with true it
    // would return parent, which bind cannot use.
    View root = inflater.inflate(R.layout.trip_stop_leg_list_item, parent, false);
    if (attachToParent) {
      // Manual attach after inflation keeps root referring to the item while still placing it in
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the 14 children in alphabetical ID order and throws on the first one absent; a
   * successful return means every public field is non-null.
   */
  @NonNull
  public static TripStopLegListItemBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress; on a break it identifies the missing view for the
    // message below.
    int id;
    // Every null check breaks out of this block to the throw; only the final return leaves it
    // normally.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.between_dot_line;
      ImageView betweenDotLine = rootView.findViewById(R.id.between_dot_line);
      if (betweenDotLine == null) {
        break missingId;
      }

      id = R.id.detail_section;
      ConstraintLayout detailSection = rootView.findViewById(R.id.detail_section);
      if (detailSection == null) {
        break missingId;
      }

      id = R.id.end_time_stamp;
      TextView endTimeStamp = rootView.findViewById(R.id.end_time_stamp);
      if (endTimeStamp == null) {
        break missingId;
      }

      id = R.id.end_title;
      TextView endTitle = rootView.findViewById(R.id.end_title);
      if (endTitle == null) {
        break missingId;
      }

      id = R.id.ending_dot;
      ImageView endingDot = rootView.findViewById(R.id.ending_dot);
      if (endingDot == null) {
        break missingId;
      }

      id = R.id.start_stop_section;
      ConstraintLayout startStopSection = rootView.findViewById(R.id.start_stop_section);
      if (startStopSection == null) {
        break missingId;
      }

      id = R.id.start_time_stamp;
      TextView startTimeStamp = rootView.findViewById(R.id.start_time_stamp);
      if (startTimeStamp == null) {
        break missingId;
      }

      id = R.id.start_title;
      TextView startTitle = rootView.findViewById(R.id.start_title);
      if (startTitle == null) {
        break missingId;
      }

      id = R.id.starting_dot;
      ImageView startingDot = rootView.findViewById(R.id.starting_dot);
      if (startingDot == null) {
        break missingId;
      }

      // The value is cast to TextView on assignment, so a stop_duration view of another type
      // throws ClassCastException rather than the missing-view error.
      id = R.id.stop_duration;
      TextView stopDuration = rootView.findViewById(R.id.stop_duration);
      if (stopDuration == null) {
        break missingId;
      }

      id = R.id.stop_time;
      TextView stopTime = rootView.findViewById(R.id.stop_time);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.title_section;
      ConstraintLayout titleSection = rootView.findViewById(R.id.title_section);
      if (titleSection == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = rootView.findViewById(R.id.title_textview);
      if (titleTextview == null) {
        break missingId;
      }

      // Runs only after all 14 lookups succeed. A root that is not a ConstraintLayout is reported
      // here as a ClassCastException.
      return new TripStopLegListItemBinding((ConstraintLayout) rootView, address, betweenDotLine,
          detailSection, endTimeStamp, endTitle, endingDot, startStopSection, startTimeStamp,
          startTitle, startingDot, stopDuration, stopTime, titleSection, titleTextview);
    }
    // Resolves the recorded ID to its resource name; if only stop_time were absent, the message
    // would end in id/stop_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
