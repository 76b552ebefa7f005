/*
 * Binds the new_dispatch_job_layout resource to typed references for a dispatch-job form: a
 * toolbar, subject and notes fields, street, city and zip lines, a state picker row and an
 * assignee picker row. Both inflate methods end in bind, and callers that already hold an inflated
 * root can call bind directly. bind looks up every required child by id and stops at the first one
 * it cannot find. Only bind calls the private constructor, so a binding exists only when every
 * lookup succeeded.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds final references to the views of one inflated copy of the layout, so each inflated copy
 * needs its own binding.
 */
public final class NewDispatchJobLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to ConstraintLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText addressCityLineEditText;

  @NonNull
  public final TextView addressCityLineLabel;

  @NonNull
  public final ConstraintLayout addressCityLineLayout;

  @NonNull
  public final TextView addressSectionLabel;

  /**
   * Typed as ConstraintLayout rather than as a button widget, so only ConstraintLayout and View
   * methods are available on it.
   */
  @NonNull
  public final ConstraintLayout addressStateLineButton;

  @NonNull
  public final EditText addressStreetLine1EditText;

  @NonNull
  public final TextView addressStreetLine1Label;

  @NonNull
  public final ConstraintLayout addressStreetLine1Layout;

  @NonNull
  public final EditText addressStreetLine2EditText;

  @NonNull
  public final TextView addressStreetLine2Label;

  @NonNull
  public final ConstraintLayout addressStreetLine2Layout;

  @NonNull
  public final EditText addressZipcodeLineEditText;

  @NonNull
  public final TextView addressZipcodeLineLabel;

  @NonNull
  public final ConstraintLayout addressZipcodeLineLayout;

  /**
   * This app bar and the toolbar below are plain Material components; nothing in this class
   * configures them.
   */
  @NonNull
  public final AppBarLayout dispatchAppBarLayout;

  @NonNull
  public final MaterialToolbar dispatchToolbar;

  @NonNull
  public final ConstraintLayout jobAssigneeButtonLayout;

  @NonNull
  public final TextView jobAssigneeLabel;

  @NonNull
  public final TextView jobAssigneeSelectedTextView;

  @NonNull
  public final ImageView nextArrow;

  @NonNull
  public final EditText notesFieldEditText;

  @NonNull
  public final TextView notesFieldLabel;

  @NonNull
  public final ConstraintLayout notesFieldLayout;

  @NonNull
  public final TextView stateLabel;

  @NonNull
  public final ImageView stateNextArrow;

  @NonNull
  public final TextView stateSelectedTextView;

  @NonNull
  public final EditText subjectFieldEditText;

  @NonNull
  public final TextView subjectFieldLabel;

  @NonNull
  public final ConstraintLayout subjectFieldLayout;

  /**
   * Argument order must match the call at the end of bind; many parameters share a type (EditText,
   * TextView, ConstraintLayout), so swapping two of them would still compile and wire the wrong
   * view to a field.
   */
  private NewDispatchJobLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText addressCityLineEditText, @NonNull TextView addressCityLineLabel,
      @NonNull ConstraintLayout addressCityLineLayout, @NonNull TextView addressSectionLabel,
      @NonNull ConstraintLayout addressStateLineButton,
      @NonNull EditText addressStreetLine1EditText, @NonNull TextView addressStreetLine1Label,
      @NonNull ConstraintLayout addressStreetLine1Layout,
      @NonNull EditText addressStreetLine2EditText, @NonNull TextView addressStreetLine2Label,
      @NonNull ConstraintLayout addressStreetLine2Layout,
      @NonNull EditText addressZipcodeLineEditText, @NonNull TextView addressZipcodeLineLabel,
      @NonNull ConstraintLayout addressZipcodeLineLayout,
      @NonNull AppBarLayout dispatchAppBarLayout, @NonNull MaterialToolbar dispatchToolbar,
      @NonNull ConstraintLayout jobAssigneeButtonLayout, @NonNull TextView jobAssigneeLabel,
      @NonNull TextView jobAssigneeSelectedTextView, @NonNull ImageView nextArrow,
      @NonNull EditText notesFieldEditText, @NonNull TextView notesFieldLabel,
      @NonNull ConstraintLayout notesFieldLayout, @NonNull TextView stateLabel,
      @NonNull ImageView stateNextArrow, @NonNull TextView stateSelectedTextView,
      @NonNull EditText subjectFieldEditText, @NonNull TextView subjectFieldLabel,
      @NonNull ConstraintLayout subjectFieldLayout) {
    this.rootView = rootView;
    this.addressCityLineEditText = addressCityLineEditText;
    this.addressCityLineLabel = addressCityLineLabel;
    this.addressCityLineLayout = addressCityLineLayout;
    this.addressSectionLabel = addressSectionLabel;
    this.addressStateLineButton = addressStateLineButton;
    this.addressStreetLine1EditText = addressStreetLine1EditText;
    this.addressStreetLine1Label = addressStreetLine1Label;
    this.addressStreetLine1Layout = addressStreetLine1Layout;
    this.addressStreetLine2EditText = addressStreetLine2EditText;
    this.addressStreetLine2Label = addressStreetLine2Label;
    this.addressStreetLine2Layout = addressStreetLine2Layout;
    this.addressZipcodeLineEditText = addressZipcodeLineEditText;
    this.addressZipcodeLineLabel = addressZipcodeLineLabel;
    this.addressZipcodeLineLayout = addressZipcodeLineLayout;
    this.dispatchAppBarLayout = dispatchAppBarLayout;
    this.dispatchToolbar = dispatchToolbar;
    this.jobAssigneeButtonLayout = jobAssigneeButtonLayout;
    this.jobAssigneeLabel = jobAssigneeLabel;
    this.jobAssigneeSelectedTextView = jobAssigneeSelectedTextView;
    this.nextArrow = nextArrow;
    this.notesFieldEditText = notesFieldEditText;
    this.notesFieldLabel = notesFieldLabel;
    this.notesFieldLayout = notesFieldLayout;
    this.stateLabel = stateLabel;
    this.stateNextArrow = stateNextArrow;
    this.stateSelectedTextView = stateSelectedTextView;
    this.subjectFieldEditText = subjectFieldEditText;
    this.subjectFieldLabel = subjectFieldLabel;
    this.subjectFieldLayout = subjectFieldLayout;
  }

  /**
   * Satisfies ViewBinding by returning the root bind received, with the narrower ConstraintLayout
   * type instead of View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached; the
   * caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static NewDispatchJobLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shared path for both inflate overloads; the returned binding's root is the layout's own top
   * element whether or not it was attached.
   */
  @NonNull
  public static NewDispatchJobLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // the parent, while a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.new_dispatch_job_layout, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly; attaching
    // here keeps bind working on the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child beneath rootView and builds the binding only if all are found. A
   * null lookup breaks out of the labeled block with id still holding that view's id, and the
   * lines after the block turn it into a resource name for the exception.
   */
  @NonNull
  public static NewDispatchJobLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // The only normal exit from this block is the return at its end; reaching the code after the
    // block means a lookup returned null.
    missingId: {
      id = R.id.address_city_line_edit_text;
      // findViewById searches rootView and its descendants; the generic result is cast to EditText
      // on assignment, so a view with this id but another class throws ClassCastException instead
      // of reaching the null check.
      EditText addressCityLineEditText = rootView.findViewById(id);
      if (addressCityLineEditText == null) {
        break missingId;
      }

      id = R.id.address_city_line_label;
      TextView addressCityLineLabel = rootView.findViewById(id);
      if (addressCityLineLabel == null) {
        break missingId;
      }

      id = R.id.address_city_line_layout;
      ConstraintLayout addressCityLineLayout = rootView.findViewById(id);
      if (addressCityLineLayout == null) {
        break missingId;
      }

      id = R.id.address_section_label;
      TextView addressSectionLabel = rootView.findViewById(id);
      if (addressSectionLabel == null) {
        break missingId;
      }

      id = R.id.address_state_line_button;
      ConstraintLayout addressStateLineButton = rootView.findViewById(id);
      if (addressStateLineButton == null) {
        break missingId;
      }

      id = R.id.address_street_line_1_edit_text;
      EditText addressStreetLine1EditText = rootView.findViewById(id);
      if (addressStreetLine1EditText == null) {
        break missingId;
      }

      id = R.id.address_street_line_1_label;
      TextView addressStreetLine1Label = rootView.findViewById(id);
      if (addressStreetLine1Label == null) {
        break missingId;
      }

      id = R.id.address_street_line_1_layout;
      ConstraintLayout addressStreetLine1Layout = rootView.findViewById(id);
      if (addressStreetLine1Layout == null) {
        break missingId;
      }

      id = R.id.address_street_line_2_edit_text;
      EditText addressStreetLine2EditText = rootView.findViewById(id);
      if (addressStreetLine2EditText == null) {
        break missingId;
      }

      id = R.id.address_street_line_2_label;
      TextView addressStreetLine2Label = rootView.findViewById(id);
      if (addressStreetLine2Label == null) {
        break missingId;
      }

      id = R.id.address_street_line_2_layout;
      ConstraintLayout addressStreetLine2Layout = rootView.findViewById(id);
      if (addressStreetLine2Layout == null) {
        break missingId;
      }

      id = R.id.address_zipcode_line_edit_text;
      EditText addressZipcodeLineEditText = rootView.findViewById(id);
      if (addressZipcodeLineEditText == null) {
        break missingId;
      }

      id = R.id.address_zipcode_line_label;
      TextView addressZipcodeLineLabel = rootView.findViewById(id);
      if (addressZipcodeLineLabel == null) {
        break missingId;
      }

      id = R.id.address_zipcode_line_layout;
      ConstraintLayout addressZipcodeLineLayout = rootView.findViewById(id);
      if (addressZipcodeLineLayout == null) {
        break missingId;
      }

      // Lookups follow alphabetical field order, not screen order; the order only decides which
      // missing view is reported when several are absent.
      id = R.id.dispatch_app_bar_layout;
      AppBarLayout dispatchAppBarLayout = rootView.findViewById(id);
      if (dispatchAppBarLayout == null) {
        break missingId;
      }

      id = R.id.dispatch_toolbar;
      MaterialToolbar dispatchToolbar = rootView.findViewById(id);
      if (dispatchToolbar == null) {
        break missingId;
      }

      id = R.id.job_assignee_button_layout;
      ConstraintLayout jobAssigneeButtonLayout = rootView.findViewById(id);
      if (jobAssigneeButtonLayout == null) {
        break missingId;
      }

      id = R.id.job_assignee_label;
      TextView jobAssigneeLabel = rootView.findViewById(id);
      if (jobAssigneeLabel == null) {
        break missingId;
      }

      id = R.id.job_assignee_selected_text_view;
      TextView jobAssigneeSelectedTextView = rootView.findViewById(id);
      if (jobAssigneeSelectedTextView == null) {
        break missingId;
      }

      id = R.id.next_arrow;
      ImageView nextArrow = rootView.findViewById(id);
      if (nextArrow == null) {
        break missingId;
      }

      id = R.id.notes_field_edit_text;
      EditText notesFieldEditText = rootView.findViewById(id);
      if (notesFieldEditText == null) {
        break missingId;
      }

      id = R.id.notes_field_label;
      TextView notesFieldLabel = rootView.findViewById(id);
      if (notesFieldLabel == null) {
        break missingId;
      }

      id = R.id.notes_field_layout;
      ConstraintLayout notesFieldLayout = rootView.findViewById(id);
      if (notesFieldLayout == null) {
        break missingId;
      }

      id = R.id.state_label;
      TextView stateLabel = rootView.findViewById(id);
      if (stateLabel == null) {
        break missingId;
      }

      id = R.id.state_next_arrow;
      ImageView stateNextArrow = rootView.findViewById(id);
      if (stateNextArrow == null) {
        break missingId;
      }

      id = R.id.state_selected_text_view;
      TextView stateSelectedTextView = rootView.findViewById(id);
      if (stateSelectedTextView == null) {
        break missingId;
      }

      id = R.id.subject_field_edit_text;
      EditText subjectFieldEditText = rootView.findViewById(id);
      if (subjectFieldEditText == null) {
        break missingId;
      }

      id = R.id.subject_field_label;
      TextView subjectFieldLabel = rootView.findViewById(id);
      if (subjectFieldLabel == null) {
        break missingId;
      }

      id = R.id.subject_field_layout;
      ConstraintLayout subjectFieldLayout = rootView.findViewById(id);
      if (subjectFieldLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here even after every child was found.
      return new NewDispatchJobLayoutBinding((ConstraintLayout) rootView, addressCityLineEditText,
          addressCityLineLabel, addressCityLineLayout, addressSectionLabel,
          addressStateLineButton, addressStreetLine1EditText, addressStreetLine1Label,
          addressStreetLine1Layout, addressStreetLine2EditText, addressStreetLine2Label,
          addressStreetLine2Layout, addressZipcodeLineEditText, addressZipcodeLineLabel,
          addressZipcodeLineLayout, dispatchAppBarLayout, dispatchToolbar, jobAssigneeButtonLayout,
          jobAssigneeLabel, jobAssigneeSelectedTextView, nextArrow, notesFieldEditText,
          notesFieldLabel, notesFieldLayout, stateLabel, stateNextArrow, stateSelectedTextView,
          subjectFieldEditText, subjectFieldLabel, subjectFieldLayout);
    }
    // Example: if address_zipcode_line_label is absent, id still holds
    // R.id.address_zipcode_line_label, getResourceName returns its full package:type/entry name,
    // and the message names that view; later lookups never ran, so only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resource
    // name, not as a null field in the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
