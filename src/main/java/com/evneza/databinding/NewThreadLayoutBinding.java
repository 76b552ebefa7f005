/*
 * Binds the new_thread_layout resource, a form with a toolbar, a recipient picker row, and subject
 * and message fields, to typed view references. Both inflate methods funnel into bind, which
 * checks each required child in turn and throws on the first missing one. The private constructor
 * only stores the views bind found.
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

public final class NewThreadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final TextView recipientLabel;

  @NonNull
  public final ConstraintLayout recipientLayoutButton;

  @NonNull
  public final TextView recipientSelectedValueTextView;

  @NonNull
  public final EditText subjectEditText;

  @NonNull
  public final ConstraintLayout subjectLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Called only from bind with views already checked for null; several parameters share a type, so
   * the call in bind must keep this order or fields get the wrong views.
   */
  private NewThreadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView caret,
      @NonNull EditText messageEditText, @NonNull ConstraintLayout messageLayout,
      @NonNull TextView recipientLabel, @NonNull ConstraintLayout recipientLayoutButton,
      @NonNull TextView recipientSelectedValueTextView, @NonNull EditText subjectEditText,
      @NonNull ConstraintLayout subjectLayout, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.caret = caret;
    this.messageEditText = messageEditText;
    this.messageLayout = messageLayout;
    this.recipientLabel = recipientLabel;
    this.recipientLayoutButton = recipientLayoutButton;
    this.recipientSelectedValueTextView = recipientSelectedValueTextView;
    this.subjectEditText = subjectEditText;
    this.subjectLayout = subjectLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewThreadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attachment; the caller places the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewThreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root instead of the parent, while
    // the parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.new_thread_layout, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Labeled-block lookup: id is overwritten before each findViewById, so when a lookup returns
   * null and breaks out, id names exactly that view.
   */
  @NonNull
  public static NewThreadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The result is cast to ImageView on assignment, so a view with this id but another class
      // throws ClassCastException instead of reaching the null check.
      id = R.id.caret;
      ImageView caret = rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.message_edit_text;
      EditText messageEditText = rootView.findViewById(id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.message_layout;
      ConstraintLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.recipient_label;
      TextView recipientLabel = rootView.findViewById(id);
      if (recipientLabel == null) {
        break missingId;
      }

      id = R.id.recipient_layout_button;
      ConstraintLayout recipientLayoutButton = rootView.findViewById(id);
      if (recipientLayoutButton == null) {
        break missingId;
      }

      id = R.id.recipient_selected_value_text_view;
      TextView recipientSelectedValueTextView = rootView.findViewById(id);
      if (recipientSelectedValueTextView == null) {
        break missingId;
      }

      id = R.id.subject_edit_text;
      EditText subjectEditText = rootView.findViewById(id);
      if (subjectEditText == null) {
        break missingId;
      }

      id = R.id.subject_layout;
      ConstraintLayout subjectLayout = rootView.findViewById(id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // ConstraintLayout, even after every child was found.
      return new NewThreadLayoutBinding((ConstraintLayout) rootView, appBarLayout, caret,
          messageEditText, messageLayout, recipientLabel, recipientLayoutButton,
          recipientSelectedValueTextView, subjectEditText, subjectLayout, toolbar);
    }
    // Example: if subject_layout is absent, id holds R.id.subject_layout, getResourceName gives
    // its package:type/entry name, and the exception names it; the toolbar was never looked up, so
    // only that first gap shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
