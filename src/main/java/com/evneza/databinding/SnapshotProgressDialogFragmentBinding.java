/*
 * Gives typed access to the cancel button, progress bar and title of the
 * snapshot_progress_dialog_fragment layout, so callers avoid repeated findViewById calls and
 * casts. Both inflate overloads build the view tree and pass its root to bind. bind looks up the
 * three children once and either hands them to the private constructor or throws, naming the first
 * id it could not find. Every binding is created only after all lookups succeed, so no public
 * field is ever null, and getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.button.MaterialButton;

public final class SnapshotProgressDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final AppCompatTextView title;

  private SnapshotProgressDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull ProgressBar loadingIndicator,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.loadingIndicator = loadingIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have nothing to resolve against and are
   * dropped, so use the three-argument form when the view will sit inside a known container.
   */
  @NonNull
  public static SnapshotProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, and false stops the
    // inflater from attaching the view itself. Attaching is done just below, so attachToParent set
    // to true requires a non-null parent.
    View root = inflater.inflate(R.layout.snapshot_progress_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnapshotProgressDialogFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; binding any other
      // root throws ClassCastException instead of the missing-view error.
      return new SnapshotProgressDialogFragmentBinding((ConstraintLayout) rootView, cancelButton,
          loadingIndicator, title);
    }
    // getResourceName returns the full package:type/entry form, so the message names the exact
    // layout id that has to be added back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
