/*
 * Holds typed references to the seven child views of the thread_list_item_layout: four text views,
 * two image views and a plain spacer view. inflate creates the tree and delegates to bind. bind
 * resolves each child by id in a fixed order, then either builds the binding or throws with the
 * name of the first missing id. Because the private constructor is reached only after every lookup
 * succeeds, each field is non-null and stays tied to the same inflated root for the binding's
 * whole life, so one binding per root can be kept and reused to update its views.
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
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class ThreadListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final ImageView newStatusDot;

  @NonNull
  public final TextView recipients;

  /**
   * Declared as a plain View, so a view of any class with the spacer id satisfies the lookup; only
   * its presence is checked.
   */
  @NonNull
  public final View spacer;

  @NonNull
  public final TextView threadName;

  @NonNull
  public final TextView timeOfLastMessage;

  /**
   * Arguments come in the same order as the lookups in bind; caret and newStatusDot share a type,
   * so swapping them here would compile and silently bind the wrong image.
   */
  private ThreadListItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView caret,
      @NonNull TextView messageBody, @NonNull ImageView newStatusDot,
      @NonNull TextView recipients, @NonNull View spacer, @NonNull TextView threadName,
      @NonNull TextView timeOfLastMessage) {
    this.rootView = rootView;
    this.caret = caret;
    this.messageBody = messageBody;
    this.newStatusDot = newStatusDot;
    this.recipients = recipients;
    this.spacer = spacer;
    this.threadName = threadName;
    this.timeOfLastMessage = timeOfLastMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThreadListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThreadListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching happens below through addView, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.thread_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThreadListItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // findViewById searches the whole subtree under rootView, so these ids may sit at any depth,
      // not only directly under the root.
      id = R.id.caret;
      ImageView caret = rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = rootView.findViewById(id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.new_status_dot;
      ImageView newStatusDot = rootView.findViewById(id);
      if (newStatusDot == null) {
        break missingId;
      }

      id = R.id.recipients;
      TextView recipients = rootView.findViewById(id);
      if (recipients == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.thread_name;
      TextView threadName = rootView.findViewById(id);
      if (threadName == null) {
        break missingId;
      }

      id = R.id.time_of_last_message;
      TextView timeOfLastMessage = rootView.findViewById(id);
      if (timeOfLastMessage == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new ThreadListItemLayoutBinding((ConstraintLayout) rootView, caret, messageBody,
          newStatusDot, recipients, spacer, threadName, timeOfLastMessage);
    }
    // The checks run in declaration order. For example, if both recipients and spacer are absent,
    // the loop stops at recipients and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
