/*
 * Binds the engine hours reminder form and holds its 32 child views. These include five EditText
 * fields (cost, current engine hours, current odometer, next engine hours, notes), the date row
 * with its selected-date text, titles, unit labels, list-item rows, the toolbar and the tracker
 * name. Either inflate overload hands the inflated tree to bind. bind checks every id in
 * alphabetical order and throws on the first one absent, so the private constructor only ever
 * receives non-null views. Callers read and write the form through the public final fields, and
 * the binding keeps no other state.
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

public final class EngineHoursReminderFormLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView calendarIcon;

  /**
   * Typed as TextView, not a button class, so callers get TextView methods. A click listener,
   * being a View method, can still be set on it.
   */
  @NonNull
  public final TextView completeButton;

  /**
   * Exposed as the whole ConstraintLayout row, so callers can act on the row itself, for example
   * its visibility or clicks, apart from any single widget.
   */
  @NonNull
  public final ConstraintLayout completionDateListItem;

  @NonNull
  public final TextView completionDateSelectedTextView;

  /**
   * An EditText returns its contents through getText. The binding reads and parses none of these
   * fields, so any number checks are up to the caller.
   */
  @NonNull
  public final EditText costEditText;

  @NonNull
  public final EditText currentEngineHoursEditText;

  @NonNull
  public final EditText currentOdometerEditText;

  @NonNull
  public final TextView dollarSign;

  @NonNull
  public final ConstraintLayout fifthListItem;

  @NonNull
  public final TextView firstListItemTitle;

  /**
   * The numbered title fields are distinct views with ids first_list_item_title through
   * first_list_item_title4. Each one must exist or bind fails.
   */
  @NonNull
  public final TextView firstListItemTitle1;

  @NonNull
  public final TextView firstListItemTitle2;

  @NonNull
  public final TextView firstListItemTitle3;

  @NonNull
  public final TextView firstListItemTitle4;

  @NonNull
  public final ConstraintLayout fourthListItem;

  @NonNull
  public final TextView listItemTitle;

  @NonNull
  public final TextView listItemTitle1;

  @NonNull
  public final TextView listItemTrailingUnit;

  @NonNull
  public final TextView listItemTrailingUnit1;

  @NonNull
  public final TextView listItemTrailingUnit3;

  @NonNull
  public final EditText nextEngineHoursEditText;

  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final TextView reminderUnitTextView;

  @NonNull
  public final ConstraintLayout secondListItem;

  @NonNull
  public final TextView secondListItemTitle;

  @NonNull
  public final ConstraintLayout sixthListItem;

  @NonNull
  public final ConstraintLayout spacerListItem;

  @NonNull
  public final ConstraintLayout thirdListItem;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout here, while the driver selection binding reads the same toolbar_section id
   * as an AppBarLayout. Each binding's field type has to match only its own layout.
   */
  @NonNull
  public final ConstraintLayout toolbarSection;

  @NonNull
  public final TextView trackerNameTextView;

  /**
   * Private and called only from bind. The 32 view arguments are positional, so their order must
   * match the call in bind. Many of them share the TextView, EditText or ConstraintLayout type, so
   * a swap would compile without error.
   */
  private EngineHoursReminderFormLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull ImageView calendarIcon,
      @NonNull TextView completeButton, @NonNull ConstraintLayout completionDateListItem,
      @NonNull TextView completionDateSelectedTextView, @NonNull EditText costEditText,
      @NonNull EditText currentEngineHoursEditText, @NonNull EditText currentOdometerEditText,
      @NonNull TextView dollarSign, @NonNull ConstraintLayout fifthListItem,
      @NonNull TextView firstListItemTitle, @NonNull TextView firstListItemTitle1,
      @NonNull TextView firstListItemTitle2, @NonNull TextView firstListItemTitle3,
      @NonNull TextView firstListItemTitle4, @NonNull ConstraintLayout fourthListItem,
      @NonNull TextView listItemTitle, @NonNull TextView listItemTitle1,
      @NonNull TextView listItemTrailingUnit, @NonNull TextView listItemTrailingUnit1,
      @NonNull TextView listItemTrailingUnit3, @NonNull EditText nextEngineHoursEditText,
      @NonNull EditText notesEditText, @NonNull TextView reminderUnitTextView,
      @NonNull ConstraintLayout secondListItem, @NonNull TextView secondListItemTitle,
      @NonNull ConstraintLayout sixthListItem, @NonNull ConstraintLayout spacerListItem,
      @NonNull ConstraintLayout thirdListItem, @NonNull TextView title,
      @NonNull ConstraintLayout toolbarSection, @NonNull TextView trackerNameTextView) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.calendarIcon = calendarIcon;
    this.completeButton = completeButton;
    this.completionDateListItem = completionDateListItem;
    this.completionDateSelectedTextView = completionDateSelectedTextView;
    this.costEditText = costEditText;
    this.currentEngineHoursEditText = currentEngineHoursEditText;
    this.currentOdometerEditText = currentOdometerEditText;
    this.dollarSign = dollarSign;
    this.fifthListItem = fifthListItem;
    this.firstListItemTitle = firstListItemTitle;
    this.firstListItemTitle1 = firstListItemTitle1;
    this.firstListItemTitle2 = firstListItemTitle2;
    this.firstListItemTitle3 = firstListItemTitle3;
    this.firstListItemTitle4 = firstListItemTitle4;
    this.fourthListItem = fourthListItem;
    this.listItemTitle = listItemTitle;
    this.listItemTitle1 = listItemTitle1;
    this.listItemTrailingUnit = listItemTrailingUnit;
    this.listItemTrailingUnit1 = listItemTrailingUnit1;
    this.listItemTrailingUnit3 = listItemTrailingUnit3;
    this.nextEngineHoursEditText = nextEngineHoursEditText;
    this.notesEditText = notesEditText;
    this.reminderUnitTextView = reminderUnitTextView;
    this.secondListItem = secondListItem;
    this.secondListItemTitle = secondListItemTitle;
    this.sixthListItem = sixthListItem;
    this.spacerListItem = spacerListItem;
    this.thirdListItem = thirdListItem;
    this.title = title;
    this.toolbarSection = toolbarSection;
    this.trackerNameTextView = trackerNameTextView;
  }

  /**
   * Returns the form's top view, the one to pass to setContentView or to return from a fragment's
   * onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EngineHoursReminderFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EngineHoursReminderFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the form's root rather than
    // parent, which bind then searches and casts.
    View root = inflater.inflate(R.layout.engine_hours_reminder_form_layout, parent, false);
    if (attachToParent) {
      // Done by hand after inflation. If attachToParent is true and parent is null, this throws
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EngineHoursReminderFormLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that was not found. An
    // id found earlier is never reported.
    missingId: {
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
      // The declared type drives the generic findViewById. A view with this id of an incompatible
      // class throws ClassCastException here, not the missing-view exception.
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

      id = R.id.current_engine_hours_edit_text;
      EditText currentEngineHoursEditText = rootView.findViewById(id);
      if (currentEngineHoursEditText == null) {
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

      // Lookups run in alphabetical id order. If first_list_item_title1 and first_list_item_title3
      // are both missing, the message names first_list_item_title1, because it is checked earlier.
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

      id = R.id.first_list_item_title3;
      TextView firstListItemTitle3 = rootView.findViewById(id);
      if (firstListItemTitle3 == null) {
        break missingId;
      }

      id = R.id.first_list_item_title4;
      TextView firstListItemTitle4 = rootView.findViewById(id);
      if (firstListItemTitle4 == null) {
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

      id = R.id.list_item_title1;
      TextView listItemTitle1 = rootView.findViewById(id);
      if (listItemTitle1 == null) {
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

      id = R.id.list_item_trailing_unit3;
      TextView listItemTrailingUnit3 = rootView.findViewById(id);
      if (listItemTrailingUnit3 == null) {
        break missingId;
      }

      // A missing next_engine_hours_edit_text stops the scan here, so later ids such as
      // notes_edit_text are never checked for that error.
      id = R.id.next_engine_hours_edit_text;
      EditText nextEngineHoursEditText = rootView.findViewById(id);
      if (nextEngineHoursEditText == null) {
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

      id = R.id.sixth_list_item;
      ConstraintLayout sixthListItem = rootView.findViewById(id);
      if (sixthListItem == null) {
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

      // findViewById returns the first match in a depth-first search of the subtree, the root
      // included. If the id appears more than once in the layout, whichever view comes first is
      // bound.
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

      // Reached only after all 32 lookups succeed. The root cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new EngineHoursReminderFormLayoutBinding((ConstraintLayout) rootView, backArrow,
          calendarIcon, completeButton, completionDateListItem, completionDateSelectedTextView,
          costEditText, currentEngineHoursEditText, currentOdometerEditText, dollarSign,
          fifthListItem, firstListItemTitle, firstListItemTitle1, firstListItemTitle2,
          firstListItemTitle3, firstListItemTitle4, fourthListItem, listItemTitle, listItemTitle1,
          listItemTrailingUnit, listItemTrailingUnit1, listItemTrailingUnit3, nextEngineHoursEditText,
          notesEditText, reminderUnitTextView, secondListItem, secondListItemTitle, sixthListItem,
          spacerListItem, thirdListItem, title, toolbarSection, trackerNameTextView);
    }
    // getResourceName gives the id's full name in package:type/entry form. The exception message
    // carries it, which shows which view is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
