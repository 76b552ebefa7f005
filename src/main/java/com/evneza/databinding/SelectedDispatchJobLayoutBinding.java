/*
 * Binds a full-screen layout whose ConstraintLayout root holds 26 required children, all exposed
 * as final fields. These are an app bar with its toolbar, four extended floating action buttons, a
 * share image, six nested ConstraintLayouts, a notes area inside a NestedScrollView, and twelve
 * text views. Several fields come in label, date text and container triples that share a name
 * prefix. Both inflate overloads route through bind, which checks every ID in a fixed sequence.
 * bind returns an instance only when all 26 are found, so any field can be used without a null
 * check.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class SelectedDispatchJobLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addressShareButton;

  @NonNull
  public final TextView assignedDateTextView;

  @NonNull
  public final TextView assignedLabel;

  /**
   * This is one of six nested ConstraintLayouts exposed apart from the root. Each is a separate
   * child found by its own ID, so changing its visibility or contents affects only its own
   * subtree.
   */
  @NonNull
  public final ConstraintLayout assignedLayout;

  /**
   * The four ExtendedFloatingActionButton fields are found by ID like the rest. Each must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final ExtendedFloatingActionButton cancelJobButton;

  @NonNull
  public final TextView completedDateLabel;

  @NonNull
  public final TextView completedDateTextView;

  @NonNull
  public final ConstraintLayout completedLayout;

  /**
   * The app bar and toolbar are looked up inside this layout's own tree. A toolbar placed
   * elsewhere, such as in a host activity's layout, would make bind throw.
   */
  @NonNull
  public final AppBarLayout dispatchAppBarLayout;

  @NonNull
  public final MaterialToolbar dispatchToolbar;

  @NonNull
  public final TextView locationAddressTextView;

  @NonNull
  public final ConstraintLayout locationButtonLayout;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final ExtendedFloatingActionButton markAsCompleteButton;

  @NonNull
  public final ExtendedFloatingActionButton markAsWorkingButton;

  @NonNull
  public final TextView notesLabel;

  @NonNull
  public final ConstraintLayout notesLayout;

  /**
   * bind only requires that notes_scrollview and notes_text_view each exist somewhere under
   * rootView. It does not check that one contains the other.
   */
  @NonNull
  public final NestedScrollView notesScrollview;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final ExtendedFloatingActionButton reassignButton;

  /**
   * Each field name maps to the R.id name used in bind, for example recieved_date_label to
   * recievedDateLabel. Renaming the ID in the layout therefore also requires changing the matching
   * R.id reference in bind.
   */
  @NonNull
  public final TextView recievedDateLabel;

  @NonNull
  public final TextView recievedDateTextView;

  @NonNull
  public final ConstraintLayout recievedLayout;

  @NonNull
  public final TextView workingDateLabel;

  @NonNull
  public final TextView workingDateTextView;

  @NonNull
  public final ConstraintLayout workingLayout;

  /**
   * The constructor takes 27 positional parameters, twelve of them TextView. Argument order in
   * bind must exactly match this list, because a swap compiles but binds views to the wrong
   * fields.
   */
  private SelectedDispatchJobLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addressShareButton, @NonNull TextView assignedDateTextView,
      @NonNull TextView assignedLabel, @NonNull ConstraintLayout assignedLayout,
      @NonNull ExtendedFloatingActionButton cancelJobButton,
      @NonNull TextView completedDateLabel, @NonNull TextView completedDateTextView,
      @NonNull ConstraintLayout completedLayout, @NonNull AppBarLayout dispatchAppBarLayout,
      @NonNull MaterialToolbar dispatchToolbar, @NonNull TextView locationAddressTextView,
      @NonNull ConstraintLayout locationButtonLayout, @NonNull TextView locationLabel,
      @NonNull ExtendedFloatingActionButton markAsCompleteButton,
      @NonNull ExtendedFloatingActionButton markAsWorkingButton, @NonNull TextView notesLabel,
      @NonNull ConstraintLayout notesLayout, @NonNull NestedScrollView notesScrollview,
      @NonNull TextView notesTextView, @NonNull ExtendedFloatingActionButton reassignButton,
      @NonNull TextView recievedDateLabel, @NonNull TextView recievedDateTextView,
      @NonNull ConstraintLayout recievedLayout, @NonNull TextView workingDateLabel,
      @NonNull TextView workingDateTextView, @NonNull ConstraintLayout workingLayout) {
    this.rootView = rootView;
    this.addressShareButton = addressShareButton;
    this.assignedDateTextView = assignedDateTextView;
    this.assignedLabel = assignedLabel;
    this.assignedLayout = assignedLayout;
    this.cancelJobButton = cancelJobButton;
    this.completedDateLabel = completedDateLabel;
    this.completedDateTextView = completedDateTextView;
    this.completedLayout = completedLayout;
    this.dispatchAppBarLayout = dispatchAppBarLayout;
    this.dispatchToolbar = dispatchToolbar;
    this.locationAddressTextView = locationAddressTextView;
    this.locationButtonLayout = locationButtonLayout;
    this.locationLabel = locationLabel;
    this.markAsCompleteButton = markAsCompleteButton;
    this.markAsWorkingButton = markAsWorkingButton;
    this.notesLabel = notesLabel;
    this.notesLayout = notesLayout;
    this.notesScrollview = notesScrollview;
    this.notesTextView = notesTextView;
    this.reassignButton = reassignButton;
    this.recievedDateLabel = recievedDateLabel;
    this.recievedDateTextView = recievedDateTextView;
    this.recievedLayout = recievedLayout;
    this.workingDateLabel = workingDateLabel;
    this.workingDateTextView = workingDateTextView;
    this.workingLayout = workingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedDispatchJobLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the one-argument form never reaches
    // addView. The root's layout_ attributes are ignored until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedDispatchJobLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the layout root rather than parent. This keeps the
    // cast in bind applied to the right view.
    View root = inflater.inflate(R.layout.selected_dispatch_job_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedDispatchJobLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Runs 26 tree searches in order and ends at the first null. For example, if only
    // reassign_button is absent, the 19 lookups before it succeed, id holds R.id.reassign_button,
    // and the last six lookups are skipped.
    missingId: {
      id = R.id.address_share_button;
      ImageView addressShareButton = rootView.findViewById(id);
      if (addressShareButton == null) {
        break missingId;
      }

      id = R.id.assigned_date_text_view;
      TextView assignedDateTextView = rootView.findViewById(id);
      if (assignedDateTextView == null) {
        break missingId;
      }

      id = R.id.assigned_label;
      TextView assignedLabel = rootView.findViewById(id);
      if (assignedLabel == null) {
        break missingId;
      }

      id = R.id.assigned_layout;
      ConstraintLayout assignedLayout = rootView.findViewById(id);
      if (assignedLayout == null) {
        break missingId;
      }

      id = R.id.cancel_job_button;
      // findViewById is generic, so this assignment inserts a cast. A plain Button carrying this
      // ID would throw ClassCastException here instead of taking the missingId path.
      ExtendedFloatingActionButton cancelJobButton = rootView.findViewById(id);
      if (cancelJobButton == null) {
        break missingId;
      }

      id = R.id.completed_date_label;
      TextView completedDateLabel = rootView.findViewById(id);
      if (completedDateLabel == null) {
        break missingId;
      }

      id = R.id.completed_date_text_view;
      TextView completedDateTextView = rootView.findViewById(id);
      if (completedDateTextView == null) {
        break missingId;
      }

      id = R.id.completed_layout;
      ConstraintLayout completedLayout = rootView.findViewById(id);
      if (completedLayout == null) {
        break missingId;
      }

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

      id = R.id.location_address_text_view;
      TextView locationAddressTextView = rootView.findViewById(id);
      if (locationAddressTextView == null) {
        break missingId;
      }

      id = R.id.location_button_layout;
      ConstraintLayout locationButtonLayout = rootView.findViewById(id);
      if (locationButtonLayout == null) {
        break missingId;
      }

      id = R.id.location_label;
      TextView locationLabel = rootView.findViewById(id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.mark_as_complete_button;
      ExtendedFloatingActionButton markAsCompleteButton = rootView.findViewById(id);
      if (markAsCompleteButton == null) {
        break missingId;
      }

      id = R.id.mark_as_working_button;
      ExtendedFloatingActionButton markAsWorkingButton = rootView.findViewById(id);
      if (markAsWorkingButton == null) {
        break missingId;
      }

      id = R.id.notes_label;
      TextView notesLabel = rootView.findViewById(id);
      if (notesLabel == null) {
        break missingId;
      }

      id = R.id.notes_layout;
      ConstraintLayout notesLayout = rootView.findViewById(id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.notes_scrollview;
      NestedScrollView notesScrollview = rootView.findViewById(id);
      if (notesScrollview == null) {
        break missingId;
      }

      id = R.id.notes_text_view;
      TextView notesTextView = rootView.findViewById(id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.reassign_button;
      ExtendedFloatingActionButton reassignButton = rootView.findViewById(id);
      if (reassignButton == null) {
        break missingId;
      }

      id = R.id.recieved_date_label;
      TextView recievedDateLabel = rootView.findViewById(id);
      if (recievedDateLabel == null) {
        break missingId;
      }

      id = R.id.recieved_date_text_view;
      TextView recievedDateTextView = rootView.findViewById(id);
      if (recievedDateTextView == null) {
        break missingId;
      }

      id = R.id.recieved_layout;
      ConstraintLayout recievedLayout = rootView.findViewById(id);
      if (recievedLayout == null) {
        break missingId;
      }

      id = R.id.working_date_label;
      TextView workingDateLabel = rootView.findViewById(id);
      if (workingDateLabel == null) {
        break missingId;
      }

      id = R.id.working_date_text_view;
      TextView workingDateTextView = rootView.findViewById(id);
      if (workingDateTextView == null) {
        break missingId;
      }

      id = R.id.working_layout;
      ConstraintLayout workingLayout = rootView.findViewById(id);
      if (workingLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout. If every child ID matches but the root is some
      // other type, this cast throws ClassCastException even though all 26 lookups succeeded.
      return new SelectedDispatchJobLayoutBinding((ConstraintLayout) rootView, addressShareButton,
          assignedDateTextView, assignedLabel, assignedLayout, cancelJobButton, completedDateLabel,
          completedDateTextView, completedLayout, dispatchAppBarLayout, dispatchToolbar,
          locationAddressTextView, locationButtonLayout, locationLabel, markAsCompleteButton,
          markAsWorkingButton, notesLabel, notesLayout, notesScrollview, notesTextView,
          reassignButton, recievedDateLabel, recievedDateTextView, recievedLayout, workingDateLabel,
          workingDateTextView, workingLayout);
    }
    // Reaching here means exactly one lookup failed. The views found before it are dropped, and id
    // still holds the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
