/*
 * Binds the engine hours reminder drawer layout's views to final fields: an ImageButton, an
 * extended floating action button, several EditText inputs, a NestedScrollView, a ProgressBar and
 * many TextView, ImageView and ConstraintLayout rows. Callers get an instance from inflate, which
 * inflates the layout and hands the root to bind, or call bind on a root they already hold. bind
 * looks up thirty-seven children by id in a fixed order and builds the binding only if every one
 * is found; the first missing id ends the search and is reported in a NullPointerException. The
 * root is not looked up: it is cast to ConstraintLayout and stored twice, as rootView and
 * maintenanceRootView.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class FragmentEngineHoursReminderDrawerBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it holds the same object as maintenanceRootView
   * because bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and assigned once in the constructor; since bind constructs
   * only after each lookup returned non-null, callers may use them without null checks, though the
   * views themselves remain mutable.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ExtendedFloatingActionButton completeButton;

  @NonNull
  public final TextView completeionTitle;

  @NonNull
  public final ImageView completionCalendarIcon;

  @NonNull
  public final ConstraintLayout completionDateListItem;

  @NonNull
  public final TextView completionDateSelectedTextView;

  @NonNull
  public final EditText costEditText;

  @NonNull
  public final EditText currentEngineHoursEditText;

  @NonNull
  public final ConstraintLayout currentEngineHoursItem;

  @NonNull
  public final TextView currentEngineHoursTitle;

  @NonNull
  public final TextView currentEngineHoursTrailingUnit;

  @NonNull
  public final EditText currentOdometerEditText;

  @NonNull
  public final TextView dollarSign;

  @NonNull
  public final ConstraintLayout fifthListItem;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final TextView firstListItemTitle;

  @NonNull
  public final NestedScrollView formContent;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Declared as plain View, so the lookup accepts a view of any class under this id and callers
   * get only View methods without a cast.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final TextView listItemTitle;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Not a looked-up child: bind assigns the cast root here, so changes made through this field and
   * through getRoot act on one view.
   */
  @NonNull
  public final ConstraintLayout maintenanceRootView;

  @NonNull
  public final EditText nextServiceEngineHoursEditText;

  @NonNull
  public final ConstraintLayout nextServiceEngineHoursListItem;

  @NonNull
  public final TextView nextServiceEngineHoursTitle;

  @NonNull
  public final TextView nextServiceEngineHoursTrailingUnit;

  @NonNull
  public final EditText notesEditText;

  @NonNull
  public final ConstraintLayout reminderMiles;

  @NonNull
  public final TextView reminderMilesListItemTitle;

  @NonNull
  public final TextView reminderMilesTextView;

  @NonNull
  public final TextView reminderMilesTrailingUnit;

  @NonNull
  public final ConstraintLayout secondListItem;

  @NonNull
  public final TextView secondListItemTitle;

  @NonNull
  public final TextView secondListItemTrailingUnit;

  @NonNull
  public final ConstraintLayout sixthListItem;

  @NonNull
  public final TextView trackerName;

  @NonNull
  public final TextView verticalDivider;

  /**
   * Private so that only bind, after all lookups succeed, can create an instance; the root comes
   * first and the views follow in field order.
   */
  private FragmentEngineHoursReminderDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ExtendedFloatingActionButton completeButton,
      @NonNull TextView completeionTitle, @NonNull ImageView completionCalendarIcon,
      @NonNull ConstraintLayout completionDateListItem,
      @NonNull TextView completionDateSelectedTextView, @NonNull EditText costEditText,
      @NonNull EditText currentEngineHoursEditText,
      @NonNull ConstraintLayout currentEngineHoursItem,
      @NonNull TextView currentEngineHoursTitle,
      @NonNull TextView currentEngineHoursTrailingUnit,
      @NonNull EditText currentOdometerEditText, @NonNull TextView dollarSign,
      @NonNull ConstraintLayout fifthListItem, @NonNull TextView firstLine,
      @NonNull TextView firstListItemTitle, @NonNull NestedScrollView formContent,
      @NonNull ImageView handle, @NonNull ConstraintLayout header,
      @NonNull View headerBackground, @NonNull TextView listItemTitle,
      @NonNull ProgressBar loadingIndicator, @NonNull ConstraintLayout maintenanceRootView,
      @NonNull EditText nextServiceEngineHoursEditText,
      @NonNull ConstraintLayout nextServiceEngineHoursListItem,
      @NonNull TextView nextServiceEngineHoursTitle,
      @NonNull TextView nextServiceEngineHoursTrailingUnit, @NonNull EditText notesEditText,
      @NonNull ConstraintLayout reminderMiles,
      @NonNull TextView reminderMilesListItemTitle, @NonNull TextView reminderMilesTextView,
      @NonNull TextView reminderMilesTrailingUnit, @NonNull ConstraintLayout secondListItem,
      @NonNull TextView secondListItemTitle, @NonNull TextView secondListItemTrailingUnit,
      @NonNull ConstraintLayout sixthListItem, @NonNull TextView trackerName,
      @NonNull TextView verticalDivider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.completeButton = completeButton;
    this.completeionTitle = completeionTitle;
    this.completionCalendarIcon = completionCalendarIcon;
    this.completionDateListItem = completionDateListItem;
    this.completionDateSelectedTextView = completionDateSelectedTextView;
    this.costEditText = costEditText;
    this.currentEngineHoursEditText = currentEngineHoursEditText;
    this.currentEngineHoursItem = currentEngineHoursItem;
    this.currentEngineHoursTitle = currentEngineHoursTitle;
    this.currentEngineHoursTrailingUnit = currentEngineHoursTrailingUnit;
    this.currentOdometerEditText = currentOdometerEditText;
    this.dollarSign = dollarSign;
    this.fifthListItem = fifthListItem;
    this.firstLine = firstLine;
    this.firstListItemTitle = firstListItemTitle;
    this.formContent = formContent;
    this.handle = handle;
    this.header = header;
    this.headerBackground = headerBackground;
    this.listItemTitle = listItemTitle;
    this.loadingIndicator = loadingIndicator;
    this.maintenanceRootView = maintenanceRootView;
    this.nextServiceEngineHoursEditText = nextServiceEngineHoursEditText;
    this.nextServiceEngineHoursListItem = nextServiceEngineHoursListItem;
    this.nextServiceEngineHoursTitle = nextServiceEngineHoursTitle;
    this.nextServiceEngineHoursTrailingUnit = nextServiceEngineHoursTrailingUnit;
    this.notesEditText = notesEditText;
    this.reminderMiles = reminderMiles;
    this.reminderMilesListItemTitle = reminderMilesListItemTitle;
    this.reminderMilesTextView = reminderMilesTextView;
    this.reminderMilesTrailingUnit = reminderMilesTrailingUnit;
    this.secondListItem = secondListItem;
    this.secondListItemTitle = secondListItemTitle;
    this.secondListItemTrailingUnit = secondListItemTrailingUnit;
    this.sixthListItem = sixthListItem;
    this.trackerName = trackerName;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEngineHoursReminderDrawerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root gets no parent layout parameters, and the caller must
    // add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEngineHoursReminderDrawerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because with attaching it would return the parent rather than
    // the layout root that bind needs; a given parent still supplies layout parameters for the
    // root.
    View root = inflater.inflate(R.layout.fragment_engine_hours_reminder_drawer, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEngineHoursReminderDrawerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Each step assigns id before searching so the value survives a break; lookups follow the
      // order below and the first null ends the block, so if both handle and tracker_name were
      // absent, only handle's id would be reported.
      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.complete_button;
      // findViewById is generic and its result is cast to the local's declared type, so a view of
      // another class under this id throws ClassCastException here rather than producing the
      // missing-view message.
      ExtendedFloatingActionButton completeButton = rootView.findViewById(id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.completeion_title;
      TextView completeionTitle = rootView.findViewById(id);
      if (completeionTitle == null) {
        break missingId;
      }

      id = R.id.completion_calendar_icon;
      ImageView completionCalendarIcon = rootView.findViewById(id);
      if (completionCalendarIcon == null) {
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

      id = R.id.current_engine_hours_edit_text;
      EditText currentEngineHoursEditText = rootView.findViewById(id);
      if (currentEngineHoursEditText == null) {
        break missingId;
      }

      id = R.id.current_engine_hours_item;
      ConstraintLayout currentEngineHoursItem = rootView.findViewById(id);
      if (currentEngineHoursItem == null) {
        break missingId;
      }

      id = R.id.current_engine_hours_title;
      TextView currentEngineHoursTitle = rootView.findViewById(id);
      if (currentEngineHoursTitle == null) {
        break missingId;
      }

      id = R.id.current_engine_hours_trailing_unit;
      TextView currentEngineHoursTrailingUnit = rootView.findViewById(id);
      if (currentEngineHoursTrailingUnit == null) {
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

      // findViewById checks the root and then its descendants, so if the layout reused an id,
      // whichever view the search met first would be bound.
      id = R.id.first_line;
      TextView firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.first_list_item_title;
      TextView firstListItemTitle = rootView.findViewById(id);
      if (firstListItemTitle == null) {
        break missingId;
      }

      id = R.id.form_content;
      NestedScrollView formContent = rootView.findViewById(id);
      if (formContent == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = rootView.findViewById(id);
      if (listItemTitle == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, and the cast runs before the remaining lookups;
      // a root that is not a ConstraintLayout throws ClassCastException here even if later views
      // are missing. Id still holds loading_indicator's value, but each later step overwrites it
      // before any break can read it.
      ConstraintLayout maintenanceRootView = (ConstraintLayout) rootView;

      id = R.id.next_service_engine_hours_edit_text;
      EditText nextServiceEngineHoursEditText = rootView.findViewById(id);
      if (nextServiceEngineHoursEditText == null) {
        break missingId;
      }

      id = R.id.next_service_engine_hours_list_item;
      ConstraintLayout nextServiceEngineHoursListItem = rootView.findViewById(id);
      if (nextServiceEngineHoursListItem == null) {
        break missingId;
      }

      id = R.id.next_service_engine_hours_title;
      TextView nextServiceEngineHoursTitle = rootView.findViewById(id);
      if (nextServiceEngineHoursTitle == null) {
        break missingId;
      }

      id = R.id.next_service_engine_hours_trailing_unit;
      TextView nextServiceEngineHoursTrailingUnit = rootView.findViewById(id);
      if (nextServiceEngineHoursTrailingUnit == null) {
        break missingId;
      }

      id = R.id.notes_edit_text;
      EditText notesEditText = rootView.findViewById(id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.reminder_miles;
      ConstraintLayout reminderMiles = rootView.findViewById(id);
      if (reminderMiles == null) {
        break missingId;
      }

      id = R.id.reminder_miles_list_item_title;
      TextView reminderMilesListItemTitle = rootView.findViewById(id);
      if (reminderMilesListItemTitle == null) {
        break missingId;
      }

      id = R.id.reminder_miles_text_view;
      TextView reminderMilesTextView = rootView.findViewById(id);
      if (reminderMilesTextView == null) {
        break missingId;
      }

      id = R.id.reminder_miles_trailing_unit;
      TextView reminderMilesTrailingUnit = rootView.findViewById(id);
      if (reminderMilesTrailingUnit == null) {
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

      id = R.id.second_list_item_trailing_unit;
      TextView secondListItemTrailingUnit = rootView.findViewById(id);
      if (secondListItemTrailingUnit == null) {
        break missingId;
      }

      id = R.id.sixth_list_item;
      ConstraintLayout sixthListItem = rootView.findViewById(id);
      if (sixthListItem == null) {
        break missingId;
      }

      id = R.id.tracker_name;
      TextView trackerName = rootView.findViewById(id);
      if (trackerName == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      TextView verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Reached only when all thirty-seven lookups returned non-null; maintenanceRootView is
      // passed twice, first as the root and again in its own field position.
      return new FragmentEngineHoursReminderDrawerBinding(maintenanceRootView, backButton,
          completeButton, completeionTitle, completionCalendarIcon, completionDateListItem,
          completionDateSelectedTextView, costEditText, currentEngineHoursEditText,
          currentEngineHoursItem, currentEngineHoursTitle, currentEngineHoursTrailingUnit,
          currentOdometerEditText, dollarSign, fifthListItem, firstLine, firstListItemTitle,
          formContent, handle, header, headerBackground, listItemTitle, loadingIndicator,
          maintenanceRootView, nextServiceEngineHoursEditText, nextServiceEngineHoursListItem,
          nextServiceEngineHoursTitle, nextServiceEngineHoursTrailingUnit, notesEditText,
          reminderMiles, reminderMilesListItemTitle, reminderMilesTextView, reminderMilesTrailingUnit,
          secondListItem, secondListItemTitle, secondListItemTrailingUnit, sixthListItem, trackerName,
          verticalDivider);
    }
    // getResourceName yields the package:type/entry form, so a missing vertical_divider, for
    // example, gives a message ending in id/vertical_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
