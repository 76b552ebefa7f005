/*
 * Binds message_thread_layout, a ConstraintLayout root containing an AppBarLayout, a
 * MaterialToolbar, a RecyclerView, an EditText, a nested ConstraintLayout and an
 * AppCompatImageButton. The inflate overloads create the tree and pass it to bind, which resolves
 * the six children by id in a fixed order. An instance exists only when all six are found;
 * otherwise the first missing id is reported in a NullPointerException.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class MessageThreadLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView messagesRecyclerView;

  @NonNull
  public final EditText replyEditText;

  /**
   * A nested ConstraintLayout found by id, separate from the private rootView.
   */
  @NonNull
  public final ConstraintLayout replyLayout;

  @NonNull
  public final AppCompatImageButton sendMessageButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; bind is the only caller and supplies a non-null view for every parameter.
   */
  private MessageThreadLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView messagesRecyclerView,
      @NonNull EditText replyEditText, @NonNull ConstraintLayout replyLayout,
      @NonNull AppCompatImageButton sendMessageButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.messagesRecyclerView = messagesRecyclerView;
    this.replyEditText = replyEditText;
    this.replyLayout = replyLayout;
    this.sendMessageButton = sendMessageButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageThreadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout params from a container are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageThreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and then added by hand, so the return value is this
    // layout's root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.message_thread_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageThreadLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with its id so it can be reported.
    int id;
    missingId: {
      // findViewById searches the whole tree, so each child may sit at any depth below the root.
      // When several are missing, the error names app_bar_layout, the first checked.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.messages_recycler_view;
      RecyclerView messagesRecyclerView = rootView.findViewById(id);
      if (messagesRecyclerView == null) {
        break missingId;
      }

      id = R.id.reply_edit_text;
      EditText replyEditText = rootView.findViewById(id);
      if (replyEditText == null) {
        break missingId;
      }

      id = R.id.reply_layout;
      ConstraintLayout replyLayout = rootView.findViewById(id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.send_message_button;
      AppCompatImageButton sendMessageButton = rootView.findViewById(id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new MessageThreadLayoutBinding((ConstraintLayout) rootView, appBarLayout,
          messagesRecyclerView, replyEditText, replyLayout, sendMessageButton, toolbar);
    }
    // Only the id of the step that broke out is named, even if later lookups would also have
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
