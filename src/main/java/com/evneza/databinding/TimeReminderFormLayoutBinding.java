/*
 * Binds the twenty-four named child views of the time_reminder_form_layout to final fields, so
 * callers can reach the form's text fields, labels, icons and nested containers without looking
 * them up. inflate builds the tree from that layout and passes its root to bind. bind checks each
 * id in turn and stops at the first absent one, turning its id into a resource name for the
 * exception message. Only when all twenty-four are found does it call the private constructor, so
 * a binding either exists with every field set or is never created. getRoot exposes the root
 * ConstraintLayout that holds everything else.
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

public final class TimeReminderFormLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final ImageView calendarIcon1;

  @NonNull
  public final ImageView calendarIcon2;

  /**
   * Typed as TextView even though it is named as a button, so the layout may use any TextView
   * subclass here and callers get TextView methods without a cast.
   */
  @NonNull
  public final TextView completeButton;

  /**
   * One of six ConstraintLayout fields besides the root; each is found anywhere in the subtree, so
   * its nesting in the layout can change without touching this class.
   */
  @NonNull
  public final ConstraintLayout completionDateListItem;

  @NonNull
  public final TextView completionDateSelectedTextView;

  /**
   * costEditText and notesEditText are the two EditText fields, the only views here typed for text
   * entry; their contents are read through getText().
   */
  @NonNull
  public final EditText costEditText;

  @NonNull
  public final TextView dollarSign;

  @NonNull
  public final ConstraintLayout fifthListItem;

  /**
   * The three numbered titles and firstListItemTitleTimeReminder are four separate ids. Each must
   * exist in the layout even if it is hidden, because bind rejects a missing view but not an
   * invisible one.
   */
  @NonNull
  public final TextView firstListItemTitle1;

  @NonNull
  public final TextView firstListItemTitle2;

  @NonNull
  public final TextView firstListItemTitle3;

  @NonNull
  public final TextView firstListItemTitleTimeReminder;

  @NonNull
  public final ConstraintLayout fourthListItem;

  @NonNull
  public final TextView listItemTitle;

  @NonNull
  public final ConstraintLayout nextServiceDateListItem;

  @NonNull
  public final TextView nextServiceDateTextView;

  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final TextView reminderUnitTextView;

  @NonNull
  public final TextView secondListItemTitle;

  @NonNull
  public final ConstraintLayout spacerListItem;

  /**
   * The title id is looked up only inside this root, so another layout using an id with the same
   * name does not interfere.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbarSection;

  @NonNull
  public final TextView trackerNameTextView;

  /**
   * Parameters follow the same order as the lookups in bind. Several share a type, such as the two
   * EditTexts or the six ConstraintLayouts, so reordering them would still compile and quietly
   * bind the wrong views.
   */
  private TimeReminderFormLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrow, @NonNull ImageView calendarIcon1,
      @NonNull ImageView calendarIcon2, @NonNull TextView completeButton,
      @NonNull ConstraintLayout completionDateListItem,
      @NonNull TextView completionDateSelectedTextView, @NonNull EditText costEditText,
      @NonNull TextView dollarSign, @NonNull ConstraintLayout fifthListItem,
      @NonNull TextView firstListItemTitle1, @NonNull TextView firstListItemTitle2,
      @NonNull TextView firstListItemTitle3, @NonNull TextView firstListItemTitleTimeReminder,
      @NonNull ConstraintLayout fourthListItem, @NonNull TextView listItemTitle,
      @NonNull ConstraintLayout nextServiceDateListItem,
      @NonNull TextView nextServiceDateTextView, @NonNull EditText notesEditText,
      @NonNull TextView reminderUnitTextView, @NonNull TextView secondListItemTitle,
      @NonNull ConstraintLayout spacerListItem, @NonNull TextView title,
      @NonNull ConstraintLayout toolbarSection, @NonNull TextView trackerNameTextView) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.calendarIcon1 = calendarIcon1;
    this.calendarIcon2 = calendarIcon2;
    this.completeButton = completeButton;
    this.completionDateListItem = completionDateListItem;
    this.completionDateSelectedTextView = completionDateSelectedTextView;
    this.costEditText = costEditText;
    this.dollarSign = dollarSign;
    this.fifthListItem = fifthListItem;
    this.firstListItemTitle1 = firstListItemTitle1;
    this.firstListItemTitle2 = firstListItemTitle2;
    this.firstListItemTitle3 = firstListItemTitle3;
    this.firstListItemTitleTimeReminder = firstListItemTitleTimeReminder;
    this.fourthListItem = fourthListItem;
    this.listItemTitle = listItemTitle;
    this.nextServiceDateListItem = nextServiceDateListItem;
    this.nextServiceDateTextView = nextServiceDateTextView;
    this.notesEditText = notesEditText;
    this.reminderUnitTextView = reminderUnitTextView;
    this.secondListItemTitle = secondListItemTitle;
    this.spacerListItem = spacerListItem;
    this.title = title;
    this.toolbarSection = toolbarSection;
    this.trackerNameTextView = trackerNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeReminderFormLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeReminderFormLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because false keeps the inflater from attaching;
    // addView below attaches instead, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.time_reminder_form_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeReminderFormLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step overwrites id before the lookup, so on a break it still holds the id that
      // failed, and the code after the block reports exactly that one.
      id = R.id.back_arrow;
      ImageView backArrow = rootView.findViewById(id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.calendar_icon1;
      ImageView calendarIcon1 = rootView.findViewById(id);
      if (calendarIcon1 == null) {
        break missingId;
      }

      id = R.id.calendar_icon2;
      ImageView calendarIcon2 = rootView.findViewById(id);
      if (calendarIcon2 == null) {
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
      // findViewById returns a generic type that is cast at this assignment, so a cost_edit_text
      // that is a plain TextView fails here with ClassCastException rather than reaching the
      // missing-view path.
      EditText costEditText = rootView.findViewById(id);
      if (costEditText == null) {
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

      id = R.id.first_list_item_title_1;
      TextView firstListItemTitle1 = rootView.findViewById(id);
      if (firstListItemTitle1 == null) {
        break missingId;
      }

      id = R.id.first_list_item_title_2;
      TextView firstListItemTitle2 = rootView.findViewById(id);
      if (firstListItemTitle2 == null) {
        break missingId;
      }

      id = R.id.first_list_item_title_3;
      TextView firstListItemTitle3 = rootView.findViewById(id);
      if (firstListItemTitle3 == null) {
        break missingId;
      }

      // Any one absent id among the four title lookups makes the whole bind fail; there is no
      // partial binding with some fields left null.
      id = R.id.first_list_item_title_time_reminder;
      TextView firstListItemTitleTimeReminder = rootView.findViewById(id);
      if (firstListItemTitleTimeReminder == null) {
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

      id = R.id.next_service_date_list_item;
      ConstraintLayout nextServiceDateListItem = rootView.findViewById(id);
      if (nextServiceDateListItem == null) {
        break missingId;
      }

      id = R.id.next_service_date_text_view;
      TextView nextServiceDateTextView = rootView.findViewById(id);
      if (nextServiceDateTextView == null) {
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

      // The cast requires the layout's top element to be a ConstraintLayout, the type getRoot
      // promises; any other root throws ClassCastException.
      return new TimeReminderFormLayoutBinding((ConstraintLayout) rootView, backArrow,
          calendarIcon1, calendarIcon2, completeButton, completionDateListItem,
          completionDateSelectedTextView, costEditText, dollarSign, fifthListItem,
          firstListItemTitle1, firstListItemTitle2, firstListItemTitle3,
          firstListItemTitleTimeReminder, fourthListItem, listItemTitle, nextServiceDateListItem,
          nextServiceDateTextView, notesEditText, reminderUnitTextView, secondListItemTitle,
          spacerListItem, title, toolbarSection, trackerNameTextView);
    }
    // Lookups run from back_arrow to tracker_name_text_view. For example, if both dollar_sign and
    // notes_edit_text are missing, the loop stops at dollar_sign, so only that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
