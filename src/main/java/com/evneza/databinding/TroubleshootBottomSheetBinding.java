/*
 * Binds the nine ID-bearing views of the troubleshoot_bottom_sheet layout: three image buttons,
 * their labels and status texts, and a progress bar. Callers get an instance from inflate, which
 * loads the layout, or from bind on an existing tree. bind resolves every child once before
 * building the object, so the public fields are never null. The layout's root must be a
 * ConstraintLayout.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class TroubleshootBottomSheetBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton createTicketButton;

  @NonNull
  public final TextView createTicketLabel;

  @NonNull
  public final ImageButton resetTrackerButton;

  @NonNull
  public final TextView resetTrackerLabel;

  @NonNull
  public final TextView statusDescriptionText;

  @NonNull
  public final TextView statusTitleText;

  @NonNull
  public final ImageButton troubleshootBottomSheetCloseButton;

  /**
   * The progress bar is referenced like any other child; the binding itself never changes its
   * state.
   */
  @NonNull
  public final ProgressBar troubleshootProgressIndicator;

  @NonNull
  public final TextView troubleshootTrackerNameTextview;

  /**
   * Private; bind is the only caller, and it runs only after all nine lookups returned non-null
   * views.
   */
  private TroubleshootBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton createTicketButton, @NonNull TextView createTicketLabel,
      @NonNull ImageButton resetTrackerButton, @NonNull TextView resetTrackerLabel,
      @NonNull TextView statusDescriptionText, @NonNull TextView statusTitleText,
      @NonNull ImageButton troubleshootBottomSheetCloseButton,
      @NonNull ProgressBar troubleshootProgressIndicator,
      @NonNull TextView troubleshootTrackerNameTextview) {
    this.rootView = rootView;
    this.createTicketButton = createTicketButton;
    this.createTicketLabel = createTicketLabel;
    this.resetTrackerButton = resetTrackerButton;
    this.resetTrackerLabel = resetTrackerLabel;
    this.statusDescriptionText = statusDescriptionText;
    this.statusTitleText = statusTitleText;
    this.troubleshootBottomSheetCloseButton = troubleshootBottomSheetCloseButton;
    this.troubleshootProgressIndicator = troubleshootProgressIndicator;
    this.troubleshootTrackerNameTextview = troubleshootTrackerNameTextview;
  }

  /**
   * Returns the root originally passed to bind, regardless of any parent it was attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root carries no container-derived layout params
   * until the caller adds it.
   */
  @NonNull
  public static TroubleshootBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static TroubleshootBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root; with true, LayoutInflater
    // would return parent instead.
    View root = inflater.inflate(R.layout.troubleshoot_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the nine children in alphabetical ID order and throws at the first one missing, so a
   * later absent ID is hidden until the earlier one is fixed.
   */
  @NonNull
  public static TroubleshootBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; a break leaves it on the missing one.
    int id;
    // Labeled block: each failed check breaks to the throw after it, and the only normal exit is
    // the return.
    missingId: {
      id = R.id.create_ticket_button;
      ImageButton createTicketButton = rootView.findViewById(R.id.create_ticket_button);
      if (createTicketButton == null) {
        break missingId;
      }

      id = R.id.create_ticket_label;
      TextView createTicketLabel = rootView.findViewById(R.id.create_ticket_label);
      if (createTicketLabel == null) {
        break missingId;
      }

      id = R.id.reset_tracker_button;
      ImageButton resetTrackerButton = rootView.findViewById(R.id.reset_tracker_button);
      if (resetTrackerButton == null) {
        break missingId;
      }

      id = R.id.reset_tracker_label;
      TextView resetTrackerLabel = rootView.findViewById(R.id.reset_tracker_label);
      if (resetTrackerLabel == null) {
        break missingId;
      }

      id = R.id.status_description_text;
      TextView statusDescriptionText = rootView.findViewById(R.id.status_description_text);
      if (statusDescriptionText == null) {
        break missingId;
      }

      id = R.id.status_title_text;
      TextView statusTitleText = rootView.findViewById(R.id.status_title_text);
      if (statusTitleText == null) {
        break missingId;
      }

      // Looked up as an ImageButton; if this ID is on a view of a different type, the assignment
      // throws ClassCastException instead of the missing-view error.
      id = R.id.troubleshoot_bottom_sheet_close_button;
      ImageButton troubleshootBottomSheetCloseButton = rootView.findViewById(R.id.troubleshoot_bottom_sheet_close_button);
      if (troubleshootBottomSheetCloseButton == null) {
        break missingId;
      }

      id = R.id.troubleshoot_progress_indicator;
      ProgressBar troubleshootProgressIndicator = rootView.findViewById(R.id.troubleshoot_progress_indicator);
      if (troubleshootProgressIndicator == null) {
        break missingId;
      }

      id = R.id.troubleshoot_tracker_name_textview;
      TextView troubleshootTrackerNameTextview = rootView.findViewById(R.id.troubleshoot_tracker_name_textview);
      if (troubleshootTrackerNameTextview == null) {
        break missingId;
      }

      // Reached only when all nine children exist; the cast of rootView to ConstraintLayout
      // happens last.
      return new TroubleshootBottomSheetBinding((ConstraintLayout) rootView, createTicketButton,
          createTicketLabel, resetTrackerButton, resetTrackerLabel, statusDescriptionText,
          statusTitleText, troubleshootBottomSheetCloseButton, troubleshootProgressIndicator,
          troubleshootTrackerNameTextview);
    }
    // The resource name replaces the numeric ID, so the message reads
    // id/troubleshoot_progress_indicator if that bar were missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
