/*
 * Holds typed references to the views of the usage-hours reminder form layout, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate overloads, which both end in bind, or passes an already inflated view straight to bind.
 * bind finds every required view under the root. Only when all are present does it call the
 * private constructor, which stores them in final fields; otherwise it throws, naming the first
 * absent id. getRoot then returns the root view so the caller can place it on screen.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

/**
 * Instances come only from bind, so every public field is non-null and fixed for the life of the
 * binding. The binding holds no other state.
 */
@SuppressWarnings("all")
public final class UsageHoursReminderFormLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot rather than as a public field. bind casts
   * the view it is given to this type, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final TextView completeButton;

  @NonNull
  public final ConstraintLayout completionDateListItem;

  @NonNull
  public final TextView completionDateSelectedTextView;

  @NonNull
  public final EditText costEditText;

  @NonNull
  public final EditText currentOdometerEditText;

  @NonNull
  public final TextView dollarSign;

  @NonNull
  public final ConstraintLayout estimatedUsageHoursListItem;

  @NonNull
  public final TextView estimatedUsageHoursTextView;

  @NonNull
  public final ConstraintLayout fifthListItem;

  @NonNull
  public final TextView firstListItemTitle;

  @NonNull
  public final TextView firstListItemTitle1;

  @NonNull
  public final TextView firstListItemTitle2;

  @NonNull
  public final TextView firstListItemTitle4;

  @NonNull
  public final TextView firstListItemTitle5;

  @NonNull
  public final ConstraintLayout fourthListItem;

  @NonNull
  public final TextView listItemTitle;

  @NonNull
  public final TextView listItemTitle3;

  @NonNull
  public final TextView listItemTrailingUnit;

  @NonNull
  public final TextView listItemTrailingUnit1;

  @NonNull
  public final TextView listItemTrailingUnit2;

  @NonNull
  public final EditText nextServiceUsageHoursEditText;

  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final TextView reminderUnitTextView;

  @NonNull
  public final ConstraintLayout secondListItem;

  @NonNull
  public final TextView secondListItemTitle;

  @NonNull
  public final ConstraintLayout spacerListItem;

  @NonNull
  public final ConstraintLayout thirdListItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarSection;

  @NonNull
  public final TextView trackerNameTextView;

  /**
   * Private so that bind, which has already checked every view for null, is the only way to build
   * an instance. It just copies each argument into the field of the same name.
   */
  private UsageHoursReminderFormLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull ImageView calendarIcon, @NonNull TextView completeButton,
      @NonNull ConstraintLayout completionDateListItem, @NonNull TextView completionDateSelectedTextView,
      @NonNull EditText costEditText, @NonNull EditText currentOdometerEditText,
      @NonNull TextView dollarSign, @NonNull ConstraintLayout estimatedUsageHoursListItem,
      @NonNull TextView estimatedUsageHoursTextView, @NonNull ConstraintLayout fifthListItem,
      @NonNull TextView firstListItemTitle, @NonNull TextView firstListItemTitle1,
      @NonNull TextView firstListItemTitle2, @NonNull TextView firstListItemTitle4,
      @NonNull TextView firstListItemTitle5, @NonNull ConstraintLayout fourthListItem,
      @NonNull TextView listItemTitle, @NonNull TextView listItemTitle3,
      @NonNull TextView listItemTrailingUnit, @NonNull TextView listItemTrailingUnit1,
      @NonNull TextView listItemTrailingUnit2, @NonNull EditText nextServiceUsageHoursEditText,
      @NonNull EditText notesEditText, @NonNull TextView reminderUnitTextView,
      @NonNull ConstraintLayout secondListItem, @NonNull TextView secondListItemTitle,
      @NonNull ConstraintLayout spacerListItem, @NonNull ConstraintLayout thirdListItem,
      @NonNull TextView title, @NonNull ConstraintLayout toolbarSection,
      @NonNull TextView trackerNameTextView) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.calendarIcon = calendarIcon;
    this.completeButton = completeButton;
    this.completionDateListItem = completionDateListItem;
    this.completionDateSelectedTextView = completionDateSelectedTextView;
    this.costEditText = costEditText;
    this.currentOdometerEditText = currentOdometerEditText;
    this.dollarSign = dollarSign;
    this.estimatedUsageHoursListItem = estimatedUsageHoursListItem;
    this.estimatedUsageHoursTextView = estimatedUsageHoursTextView;
    this.fifthListItem = fifthListItem;
    this.firstListItemTitle = firstListItemTitle;
    this.firstListItemTitle1 = firstListItemTitle1;
    this.firstListItemTitle2 = firstListItemTitle2;
    this.firstListItemTitle4 = firstListItemTitle4;
    this.firstListItemTitle5 = firstListItemTitle5;
    this.fourthListItem = fourthListItem;
    this.listItemTitle = listItemTitle;
    this.listItemTitle3 = listItemTitle3;
    this.listItemTrailingUnit = listItemTrailingUnit;
    this.listItemTrailingUnit1 = listItemTrailingUnit1;
    this.listItemTrailingUnit2 = listItemTrailingUnit2;
    this.nextServiceUsageHoursEditText = nextServiceUsageHoursEditText;
    this.notesEditText = notesEditText;
    this.reminderUnitTextView = reminderUnitTextView;
    this.secondListItem = secondListItem;
    this.secondListItemTitle = secondListItemTitle;
    this.spacerListItem = spacerListItem;
    this.thirdListItem = thirdListItem;
    this.title = title;
    this.toolbarSection = toolbarSection;
    this.trackerNameTextView = trackerNameTextView;
  }

  /**
   * Returns the exact view passed to bind, typed as ConstraintLayout, which narrows the View
   * return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static UsageHoursReminderFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout params for the root. Passing attachToParent as true
   * needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static UsageHoursReminderFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, and
    // bind needs that root. Attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.usage_hours_reminder_form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as an exception from bind, after the root may already have been
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts a view inflated from this layout by any means. findViewById checks the view itself and
   * then searches its descendants, returning the first view whose id matches.
   */
  @NonNull
  public static UsageHoursReminderFormLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break. The
    // success path returns inside the block, so code after it runs only after a break.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id whose lookup returned
      // null. For example, if calendar_icon is absent, id equals R.id.calendar_icon and the
      // message names that view.
      id = R.id.back_arrow;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.calendar_icon;
      ImageView calendarIcon = rootView.findViewById(id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.complete_button;
      TextView completeButton = rootView.findViewById(id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.completion_date_list_item;
      ConstraintLayout completionDateListItem = rootView.findViewById(id);
      if (completionDateListItem == null) {
        break missingId;
      }

      id = R.id.completion_date_selected_text_view;
      TextView completionDateSelectedTextView = rootView.findViewById(id);
      if (completionDateSelectedTextView == null) {
        break missingId;
      }

      id = R.id.cost_edit_text;
      EditText costEditText = rootView.findViewById(id);
      if (costEditText == null) {
        break missingId;
      }

      id = R.id.current_odometer_edit_text;
      EditText currentOdometerEditText = rootView.findViewById(id);
      if (currentOdometerEditText == null) {
        break missingId;
      }

      id = R.id.dollar_sign;
      TextView dollarSign = rootView.findViewById(id);
      if (dollarSign == null) {
        break missingId;
      }

      id = R.id.estimated_usage_hours_list_item;
      ConstraintLayout estimatedUsageHoursListItem = rootView.findViewById(id);
      if (estimatedUsageHoursListItem == null) {
        break missingId;
      }

      id = R.id.estimated_usage_hours_text_view;
      TextView estimatedUsageHoursTextView = rootView.findViewById(id);
      if (estimatedUsageHoursTextView == null) {
        break missingId;
      }

      id = R.id.fifth_list_item;
      ConstraintLayout fifthListItem = rootView.findViewById(id);
      if (fifthListItem == null) {
        break missingId;
      }

      id = R.id.first_list_item_title;
      TextView firstListItemTitle = rootView.findViewById(id);
      if (firstListItemTitle == null) {
        break missingId;
      }

      id = R.id.first_list_item_title1;
      TextView firstListItemTitle1 = rootView.findViewById(id);
      if (firstListItemTitle1 == null) {
        break missingId;
      }

      id = R.id.first_list_item_title2;
      TextView firstListItemTitle2 = rootView.findViewById(id);
      if (firstListItemTitle2 == null) {
        break missingId;
      }

      id = R.id.first_list_item_title4;
      TextView firstListItemTitle4 = rootView.findViewById(id);
      if (firstListItemTitle4 == null) {
        break missingId;
      }

      id = R.id.first_list_item_title5;
      TextView firstListItemTitle5 = rootView.findViewById(id);
      if (firstListItemTitle5 == null) {
        break missingId;
      }

      id = R.id.fourth_list_item;
      ConstraintLayout fourthListItem = rootView.findViewById(id);
      if (fourthListItem == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = rootView.findViewById(id);
      if (listItemTitle == null) {
        break missingId;
      }

      id = R.id.list_item_title3;
      TextView listItemTitle3 = rootView.findViewById(id);
      if (listItemTitle3 == null) {
        break missingId;
      }

      id = R.id.list_item_trailing_unit;
      TextView listItemTrailingUnit = rootView.findViewById(id);
      if (listItemTrailingUnit == null) {
        break missingId;
      }

      id = R.id.list_item_trailing_unit1;
      TextView listItemTrailingUnit1 = rootView.findViewById(id);
      if (listItemTrailingUnit1 == null) {
        break missingId;
      }

      id = R.id.list_item_trailing_unit2;
      TextView listItemTrailingUnit2 = rootView.findViewById(id);
      if (listItemTrailingUnit2 == null) {
        break missingId;
      }

      id = R.id.next_service_usage_hours_edit_text;
      EditText nextServiceUsageHoursEditText = rootView.findViewById(id);
      if (nextServiceUsageHoursEditText == null) {
        break missingId;
      }

      id = R.id.notes_edit_text;
      EditText notesEditText = rootView.findViewById(id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.reminder_unit_text_view;
      TextView reminderUnitTextView = rootView.findViewById(id);
      if (reminderUnitTextView == null) {
        break missingId;
      }

      id = R.id.second_list_item;
      ConstraintLayout secondListItem = rootView.findViewById(id);
      if (secondListItem == null) {
        break missingId;
      }

      id = R.id.second_list_item_title;
      TextView secondListItemTitle = rootView.findViewById(id);
      if (secondListItemTitle == null) {
        break missingId;
      }

      id = R.id.spacer_list_item;
      ConstraintLayout spacerListItem = rootView.findViewById(id);
      if (spacerListItem == null) {
        break missingId;
      }

      id = R.id.third_list_item;
      ConstraintLayout thirdListItem = rootView.findViewById(id);
      if (thirdListItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_section;
      ConstraintLayout toolbarSection = rootView.findViewById(id);
      if (toolbarSection == null) {
        break missingId;
      }

      id = R.id.tracker_name_text_view;
      TextView trackerNameTextView = rootView.findViewById(id);
      if (trackerNameTextView == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups found a view. The root itself is cast rather than
      // looked up, giving the thirty-three constructor arguments.
      return new UsageHoursReminderFormLayoutBinding((ConstraintLayout) rootView, backArrow,
          calendarIcon, completeButton, completionDateListItem, completionDateSelectedTextView,
          costEditText, currentOdometerEditText, dollarSign, estimatedUsageHoursListItem,
          estimatedUsageHoursTextView, fifthListItem, firstListItemTitle, firstListItemTitle1,
          firstListItemTitle2, firstListItemTitle4, firstListItemTitle5, fourthListItem,
          listItemTitle, listItemTitle3, listItemTrailingUnit, listItemTrailingUnit1,
          listItemTrailingUnit2, nextServiceUsageHoursEditText, notesEditText, reminderUnitTextView,
          secondListItem, secondListItemTitle, spacerListItem, thirdListItem, title, toolbarSection,
          trackerNameTextView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
