/*
 * Binds the views of the usage-hours reminder drawer layout to typed final fields, so callers
 * reach each widget without repeated lookups. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up each required child by id in a fixed
 * order and hands them all to the private constructor in one call. If a lookup returns null, bind
 * stops at that view and throws a NullPointerException naming its resource, so no binding object
 * is created with an unset field. The root itself fills two fields, rootView and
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

public final class FragmentUsageHoursReminderDrawerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind gets it by casting the view it
   * receives, so a layout whose root is not a ConstraintLayout fails with ClassCastException
   * before any binding is returned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public final fields give callers direct access to each widget. Each is non-null once the
   * constructor returns, because bind has already rejected every null lookup.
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
  public final EditText currentOdometerEditText;

  @NonNull
  public final ConstraintLayout currentOdometerListItem;

  @NonNull
  public final TextView dollarSign;

  @NonNull
  public final ConstraintLayout estimatedUsageHoursListItem;

  @NonNull
  public final TextView estimatedUsageHoursTextView;

  @NonNull
  public final TextView estimatedUsageHoursTitle;

  @NonNull
  public final TextView estimatedUsageHoursTrailingUnit;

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
   * Declared only as View, so bind stores whatever widget carries this id without a cast, and no
   * type mismatch can fail for it.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final TextView listItemTitle;

  @NonNull
  public final ProgressBar loadingIndicator;

  /**
   * Refers to the same object as rootView. bind takes it by casting the root rather than by an id
   * lookup, so it has no null check of its own.
   */
  @NonNull
  public final ConstraintLayout maintenanceRootView;

  @NonNull
  public final EditText nextServiceUsageHoursEditText;

  @NonNull
  public final TextView nextServiceUsageHoursItemTrailingUnit;

  @NonNull
  public final ConstraintLayout nextServiceUsageHoursListItem;

  @NonNull
  public final TextView nextServiceUsageHoursListItemTitle;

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
   * Private, so a binding can only come from bind, which checks every argument for null before
   * calling it. The argument order must match the order of the call at the end of bind, because
   * many arguments share a type and a swapped pair would still compile.
   */
  private FragmentUsageHoursReminderDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull ExtendedFloatingActionButton completeButton,
      @NonNull TextView completeionTitle, @NonNull ImageView completionCalendarIcon,
      @NonNull ConstraintLayout completionDateListItem,
      @NonNull TextView completionDateSelectedTextView, @NonNull EditText costEditText,
      @NonNull EditText currentOdometerEditText,
      @NonNull ConstraintLayout currentOdometerListItem, @NonNull TextView dollarSign,
      @NonNull ConstraintLayout estimatedUsageHoursListItem,
      @NonNull TextView estimatedUsageHoursTextView,
      @NonNull TextView estimatedUsageHoursTitle,
      @NonNull TextView estimatedUsageHoursTrailingUnit,
      @NonNull ConstraintLayout fifthListItem, @NonNull TextView firstLine,
      @NonNull TextView firstListItemTitle, @NonNull NestedScrollView formContent,
      @NonNull ImageView handle, @NonNull ConstraintLayout header,
      @NonNull View headerBackground, @NonNull TextView listItemTitle,
      @NonNull ProgressBar loadingIndicator, @NonNull ConstraintLayout maintenanceRootView,
      @NonNull EditText nextServiceUsageHoursEditText,
      @NonNull TextView nextServiceUsageHoursItemTrailingUnit,
      @NonNull ConstraintLayout nextServiceUsageHoursListItem,
      @NonNull TextView nextServiceUsageHoursListItemTitle,
      @NonNull EditText notesEditText, @NonNull ConstraintLayout reminderMiles,
      @NonNull TextView reminderMilesListItemTitle, @NonNull TextView reminderMilesTextView,
      @NonNull TextView reminderMilesTrailingUnit, @NonNull TextView secondListItemTitle,
      @NonNull TextView secondListItemTrailingUnit, @NonNull ConstraintLayout sixthListItem,
      @NonNull TextView trackerName, @NonNull TextView verticalDivider) {
    // Each reference is stored as given. Because the fields are final, a binding keeps pointing at
    // the same view objects for its whole life.
    this.rootView = rootView;
    this.backButton = backButton;
    this.completeButton = completeButton;
    this.completeionTitle = completeionTitle;
    this.completionCalendarIcon = completionCalendarIcon;
    this.completionDateListItem = completionDateListItem;
    this.completionDateSelectedTextView = completionDateSelectedTextView;
    this.costEditText = costEditText;
    this.currentOdometerEditText = currentOdometerEditText;
    this.currentOdometerListItem = currentOdometerListItem;
    this.dollarSign = dollarSign;
    this.estimatedUsageHoursListItem = estimatedUsageHoursListItem;
    this.estimatedUsageHoursTextView = estimatedUsageHoursTextView;
    this.estimatedUsageHoursTitle = estimatedUsageHoursTitle;
    this.estimatedUsageHoursTrailingUnit = estimatedUsageHoursTrailingUnit;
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
    this.nextServiceUsageHoursEditText = nextServiceUsageHoursEditText;
    this.nextServiceUsageHoursItemTrailingUnit = nextServiceUsageHoursItemTrailingUnit;
    this.nextServiceUsageHoursListItem = nextServiceUsageHoursListItem;
    this.nextServiceUsageHoursListItemTitle = nextServiceUsageHoursListItemTitle;
    this.notesEditText = notesEditText;
    this.reminderMiles = reminderMiles;
    this.reminderMilesListItemTitle = reminderMilesListItemTitle;
    this.reminderMilesTextView = reminderMilesTextView;
    this.reminderMilesTrailingUnit = reminderMilesTrailingUnit;
    this.secondListItemTitle = secondListItemTitle;
    this.secondListItemTrailingUnit = secondListItemTrailingUnit;
    this.sixthListItem = sixthListItem;
    this.trackerName = trackerName;
    this.verticalDivider = verticalDivider;
  }

  /**
   * Satisfies ViewBinding and returns the same instance as maintenanceRootView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
   * itself. Without a parent, the root's own layout parameters from the XML are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentUsageHoursReminderDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the caller supply a parent for layout parameters and choose whether the new root is added
   * to it immediately.
   */
  @NonNull
  public static FragmentUsageHoursReminderDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent then only supplies layout parameters
    // for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_usage_hours_reminder_drawer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether attached or not, the root goes through the same lookups and missing-view check.
    return bind(root);
  }

  /**
   * Checks the required children one by one in field order. The first one missing ends the search,
   * so only that id is reported even if several are absent. Example: if back_button is found but
   * complete_button is not, id holds R.id.complete_button when the block exits, and the exception
   * names that resource.
   */
  @NonNull
  public static FragmentUsageHoursReminderDrawerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.back_button;
      // findViewById searches rootView and its descendants. A view with this id but a different
      // class makes the cast throw ClassCastException instead of reaching the null check, so a
      // wrong type shows up as a different error from a missing view.
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.complete_button;
      ExtendedFloatingActionButton completeButton = (ExtendedFloatingActionButton) rootView.findViewById(id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.completeion_title;
      TextView completeionTitle = (TextView) rootView.findViewById(id);
      if (completeionTitle == null) {
        break missingId;
      }

      id = R.id.completion_calendar_icon;
      ImageView completionCalendarIcon = (ImageView) rootView.findViewById(id);
      if (completionCalendarIcon == null) {
        break missingId;
      }

      id = R.id.completion_date_list_item;
      ConstraintLayout completionDateListItem = (ConstraintLayout) rootView.findViewById(id);
      if (completionDateListItem == null) {
        break missingId;
      }

      id = R.id.completion_date_selected_text_view;
      TextView completionDateSelectedTextView = (TextView) rootView.findViewById(id);
      if (completionDateSelectedTextView == null) {
        break missingId;
      }

      id = R.id.cost_edit_text;
      EditText costEditText = (EditText) rootView.findViewById(id);
      if (costEditText == null) {
        break missingId;
      }

      id = R.id.current_odometer_edit_text;
      EditText currentOdometerEditText = (EditText) rootView.findViewById(id);
      if (currentOdometerEditText == null) {
        break missingId;
      }

      id = R.id.current_odometer_list_item;
      ConstraintLayout currentOdometerListItem = (ConstraintLayout) rootView.findViewById(id);
      if (currentOdometerListItem == null) {
        break missingId;
      }

      id = R.id.dollar_sign;
      TextView dollarSign = (TextView) rootView.findViewById(id);
      if (dollarSign == null) {
        break missingId;
      }

      id = R.id.estimated_usage_hours_list_item;
      ConstraintLayout estimatedUsageHoursListItem = (ConstraintLayout) rootView.findViewById(id);
      if (estimatedUsageHoursListItem == null) {
        break missingId;
      }

      id = R.id.estimated_usage_hours_text_view;
      TextView estimatedUsageHoursTextView = (TextView) rootView.findViewById(id);
      if (estimatedUsageHoursTextView == null) {
        break missingId;
      }

      id = R.id.estimated_usage_hours_title;
      TextView estimatedUsageHoursTitle = (TextView) rootView.findViewById(id);
      if (estimatedUsageHoursTitle == null) {
        break missingId;
      }

      id = R.id.estimated_usage_hours_trailing_unit;
      TextView estimatedUsageHoursTrailingUnit = (TextView) rootView.findViewById(id);
      if (estimatedUsageHoursTrailingUnit == null) {
        break missingId;
      }

      id = R.id.fifth_list_item;
      ConstraintLayout fifthListItem = (ConstraintLayout) rootView.findViewById(id);
      if (fifthListItem == null) {
        break missingId;
      }

      id = R.id.first_line;
      TextView firstLine = (TextView) rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.first_list_item_title;
      TextView firstListItemTitle = (TextView) rootView.findViewById(id);
      if (firstListItemTitle == null) {
        break missingId;
      }

      id = R.id.form_content;
      NestedScrollView formContent = (NestedScrollView) rootView.findViewById(id);
      if (formContent == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = (ImageView) rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = (ConstraintLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_background;
      // No cast is needed because the field type is View, so only absence is checked here.
      View headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.list_item_title;
      TextView listItemTitle = (TextView) rootView.findViewById(id);
      if (listItemTitle == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = (ProgressBar) rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot fail with a null result and
      // has no break.
      ConstraintLayout maintenanceRootView = (ConstraintLayout) rootView;

      // Until this assignment id still holds R.id.loading_indicator, but that value is never
      // reported, because the root cast above cannot break out of the block.
      id = R.id.next_service_usage_hours_edit_text;
      EditText nextServiceUsageHoursEditText = (EditText) rootView.findViewById(id);
      if (nextServiceUsageHoursEditText == null) {
        break missingId;
      }

      id = R.id.next_service_usage_hours_item_trailing_unit;
      TextView nextServiceUsageHoursItemTrailingUnit = (TextView) rootView.findViewById(id);
      if (nextServiceUsageHoursItemTrailingUnit == null) {
        break missingId;
      }

      id = R.id.next_service_usage_hours_list_item;
      ConstraintLayout nextServiceUsageHoursListItem = (ConstraintLayout) rootView.findViewById(id);
      if (nextServiceUsageHoursListItem == null) {
        break missingId;
      }

      id = R.id.next_service_usage_hours_list_item_title;
      TextView nextServiceUsageHoursListItemTitle = (TextView) rootView.findViewById(id);
      if (nextServiceUsageHoursListItemTitle == null) {
        break missingId;
      }

      id = R.id.notes_edit_text;
      EditText notesEditText = (EditText) rootView.findViewById(id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.reminder_miles;
      ConstraintLayout reminderMiles = (ConstraintLayout) rootView.findViewById(id);
      if (reminderMiles == null) {
        break missingId;
      }

      id = R.id.reminder_miles_list_item_title;
      TextView reminderMilesListItemTitle = (TextView) rootView.findViewById(id);
      if (reminderMilesListItemTitle == null) {
        break missingId;
      }

      id = R.id.reminder_miles_text_view;
      TextView reminderMilesTextView = (TextView) rootView.findViewById(id);
      if (reminderMilesTextView == null) {
        break missingId;
      }

      id = R.id.reminder_miles_trailing_unit;
      TextView reminderMilesTrailingUnit = (TextView) rootView.findViewById(id);
      if (reminderMilesTrailingUnit == null) {
        break missingId;
      }

      id = R.id.second_list_item_title;
      TextView secondListItemTitle = (TextView) rootView.findViewById(id);
      if (secondListItemTitle == null) {
        break missingId;
      }

      id = R.id.second_list_item_trailing_unit;
      TextView secondListItemTrailingUnit = (TextView) rootView.findViewById(id);
      if (secondListItemTrailingUnit == null) {
        break missingId;
      }

      id = R.id.sixth_list_item;
      ConstraintLayout sixthListItem = (ConstraintLayout) rootView.findViewById(id);
      if (sixthListItem == null) {
        break missingId;
      }

      id = R.id.tracker_name;
      TextView trackerName = (TextView) rootView.findViewById(id);
      if (trackerName == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      TextView verticalDivider = (TextView) rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the first argument,
      // the same object that was cast for maintenanceRootView.
      return new FragmentUsageHoursReminderDrawerBinding((ConstraintLayout) rootView, backButton,
          completeButton, completeionTitle, completionCalendarIcon, completionDateListItem,
          completionDateSelectedTextView, costEditText, currentOdometerEditText,
          currentOdometerListItem, dollarSign, estimatedUsageHoursListItem,
          estimatedUsageHoursTextView, estimatedUsageHoursTitle, estimatedUsageHoursTrailingUnit,
          fifthListItem, firstLine, firstListItemTitle, formContent, handle, header,
          headerBackground, listItemTitle, loadingIndicator, maintenanceRootView,
          nextServiceUsageHoursEditText, nextServiceUsageHoursItemTrailingUnit,
          nextServiceUsageHoursListItem, nextServiceUsageHoursListItemTitle, notesEditText,
          reminderMiles, reminderMilesListItemTitle, reminderMilesTextView,
          reminderMilesTrailingUnit, secondListItemTitle, secondListItemTrailingUnit, sixthListItem,
          trackerName, verticalDivider);
    }
    // getResourceName returns the full package:type/entry name for the id, so the message
    // identifies the exact view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return of bind and of both
    // inflate overloads true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
