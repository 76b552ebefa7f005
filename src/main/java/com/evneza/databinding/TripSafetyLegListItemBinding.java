/*
 * Holds direct references to every ID-bearing view in the trip_safety_leg_list_item layout so
 * callers can fill in the item without repeated lookups. Either inflate overload loads the layout
 * and passes the new root to bind. bind finds each required child once, stores it in a final field
 * through the private constructor, and throws as soon as any child is absent. The object has no
 * state beyond these references, and the root of the view tree must be a ConstraintLayout.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class TripSafetyLegListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the passed view, so
   * the layout's top element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView betweenDotLine;

  @NonNull
  public final ConstraintLayout detailSection;

  @NonNull
  public final TextView endAddress;

  @NonNull
  public final TextView endTimeStamp;

  @NonNull
  public final TextView endTitle;

  @NonNull
  public final ImageView endingDot;

  @NonNull
  public final TextView firstDetailTitle;

  @NonNull
  public final TextView firstDetailTitleValue;

  @NonNull
  public final TextView fourthDetailTitle;

  @NonNull
  public final TextView fourthDetailTitleValue;

  @NonNull
  public final TextView secondDetailTitle;

  @NonNull
  public final TextView secondDetailTitleValue;

  @NonNull
  public final TextView startAddress;

  @NonNull
  public final ConstraintLayout startStopSection;

  @NonNull
  public final TextView startTimeStamp;

  @NonNull
  public final TextView startTitle;

  @NonNull
  public final ImageView startingDot;

  @NonNull
  public final TextView thirdDetailTitle;

  @NonNull
  public final TextView thirdDetailTitleValue;

  /**
   * The field is typed FrameLayout, so the view carrying title_section must be a FrameLayout or
   * bind fails on the cast.
   */
  @NonNull
  public final FrameLayout titleSection;

  @NonNull
  public final TextView titleTextview;

  /**
   * Private, so instances come only from bind, which has already rejected every null before these
   * final fields are set.
   */
  private TripSafetyLegListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView betweenDotLine, @NonNull ConstraintLayout detailSection,
      @NonNull TextView endAddress, @NonNull TextView endTimeStamp, @NonNull TextView endTitle,
      @NonNull ImageView endingDot, @NonNull TextView firstDetailTitle,
      @NonNull TextView firstDetailTitleValue, @NonNull TextView fourthDetailTitle,
      @NonNull TextView fourthDetailTitleValue, @NonNull TextView secondDetailTitle,
      @NonNull TextView secondDetailTitleValue, @NonNull TextView startAddress,
      @NonNull ConstraintLayout startStopSection, @NonNull TextView startTimeStamp,
      @NonNull TextView startTitle, @NonNull ImageView startingDot,
      @NonNull TextView thirdDetailTitle, @NonNull TextView thirdDetailTitleValue,
      @NonNull FrameLayout titleSection, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.betweenDotLine = betweenDotLine;
    this.detailSection = detailSection;
    this.endAddress = endAddress;
    this.endTimeStamp = endTimeStamp;
    this.endTitle = endTitle;
    this.endingDot = endingDot;
    this.firstDetailTitle = firstDetailTitle;
    this.firstDetailTitleValue = firstDetailTitleValue;
    this.fourthDetailTitle = fourthDetailTitle;
    this.fourthDetailTitleValue = fourthDetailTitleValue;
    this.secondDetailTitle = secondDetailTitle;
    this.secondDetailTitleValue = secondDetailTitleValue;
    this.startAddress = startAddress;
    this.startStopSection = startStopSection;
    this.startTimeStamp = startTimeStamp;
    this.startTitle = startTitle;
    this.startingDot = startingDot;
    this.thirdDetailTitle = thirdDetailTitle;
    this.thirdDetailTitleValue = thirdDetailTitleValue;
    this.titleSection = titleSection;
    this.titleTextview = titleTextview;
  }

  /**
   * Returns the exact view given to bind, never a parent, even when inflate attached it to one.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static TripSafetyLegListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used to resolve the root's layout params and, if asked, to attach the view. Passing
   * true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static TripSafetyLegListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater.inflate returns the parent, not the new
    // view, when it attaches; bind needs the inflated item itself.
    View root = inflater.inflate(R.layout.trip_safety_leg_list_item, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same tree as attach-on-inflate while root still points
      // at the item's own view.
      parent.addView(root);
    }
    // A missing child surfaces here as an exception, before the caller ever receives a binding.
    return bind(root);
  }

  /**
   * Checks all 21 children in a fixed order and returns a binding only when every one is found. It
   * also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout.
   */
  @NonNull
  public static TripSafetyLegListItemBinding bind(@NonNull View rootView) {
    // After a break, this still holds the ID whose lookup returned null, which is the one the
    // error message reports.
    int id;
    // Labeled block: any failed lookup breaks straight to the throw below, so only a complete set
    // of views reaches the return. The label and the String after the block share a name legally,
    // because Java keeps labels and variables in separate namespaces.
    missingId: {
      // id is assigned before each lookup, so at a break it names exactly the view that was
      // missing.
      id = R.id.between_dot_line;
      // findViewById searches rootView and all of its descendants, so a child may sit at any depth
      // inside the item.
      ImageView betweenDotLine = rootView.findViewById(R.id.between_dot_line);
      if (betweenDotLine == null) {
        break missingId;
      }

      id = R.id.detail_section;
      ConstraintLayout detailSection = rootView.findViewById(R.id.detail_section);
      if (detailSection == null) {
        break missingId;
      }

      // Lookups run in alphabetical ID order, and the first null stops the scan; if end_address
      // and title_textview were both absent, only end_address would be reported.
      id = R.id.end_address;
      TextView endAddress = rootView.findViewById(R.id.end_address);
      if (endAddress == null) {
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

      id = R.id.first_detail_title;
      TextView firstDetailTitle = rootView.findViewById(R.id.first_detail_title);
      if (firstDetailTitle == null) {
        break missingId;
      }

      id = R.id.first_detail_title_value;
      TextView firstDetailTitleValue = rootView.findViewById(R.id.first_detail_title_value);
      if (firstDetailTitleValue == null) {
        break missingId;
      }

      id = R.id.fourth_detail_title;
      TextView fourthDetailTitle = rootView.findViewById(R.id.fourth_detail_title);
      if (fourthDetailTitle == null) {
        break missingId;
      }

      id = R.id.fourth_detail_title_value;
      TextView fourthDetailTitleValue = rootView.findViewById(R.id.fourth_detail_title_value);
      if (fourthDetailTitleValue == null) {
        break missingId;
      }

      id = R.id.second_detail_title;
      TextView secondDetailTitle = rootView.findViewById(R.id.second_detail_title);
      if (secondDetailTitle == null) {
        break missingId;
      }

      id = R.id.second_detail_title_value;
      TextView secondDetailTitleValue = rootView.findViewById(R.id.second_detail_title_value);
      if (secondDetailTitleValue == null) {
        break missingId;
      }

      id = R.id.start_address;
      TextView startAddress = rootView.findViewById(R.id.start_address);
      if (startAddress == null) {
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

      id = R.id.third_detail_title;
      TextView thirdDetailTitle = rootView.findViewById(R.id.third_detail_title);
      if (thirdDetailTitle == null) {
        break missingId;
      }

      id = R.id.third_detail_title_value;
      TextView thirdDetailTitleValue = rootView.findViewById(R.id.third_detail_title_value);
      if (thirdDetailTitleValue == null) {
        break missingId;
      }

      // The result is cast to FrameLayout on assignment, so a different view type under this ID
      // throws ClassCastException instead of the missing-view error.
      id = R.id.title_section;
      FrameLayout titleSection = rootView.findViewById(R.id.title_section);
      if (titleSection == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = rootView.findViewById(R.id.title_textview);
      if (titleTextview == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded. The root cast comes last, so a root that is
      // not a ConstraintLayout fails only after every child was found.
      return new TripSafetyLegListItemBinding((ConstraintLayout) rootView, betweenDotLine,
          detailSection, endAddress, endTimeStamp, endTitle, endingDot, firstDetailTitle,
          firstDetailTitleValue, fourthDetailTitle, fourthDetailTitleValue, secondDetailTitle,
          secondDetailTitleValue, startAddress, startStopSection, startTimeStamp, startTitle,
          startingDot, thirdDetailTitle, thirdDetailTitleValue, titleSection, titleTextview);
    }
    // Converts the numeric ID to its full resource name in package:type/entry form, so the message
    // names the view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // For a layout lacking end_title, the message ends in id/end_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
