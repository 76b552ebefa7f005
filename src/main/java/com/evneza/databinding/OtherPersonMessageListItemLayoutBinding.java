/*
 * Binds one row of the other_person_message_list_item_layout resource, showing a sender name, a
 * message body inside its own container and a creation date, to typed view references. The inflate
 * methods and bind follow the same path as the other bindings: inflate, then check each child by
 * id and throw naming the first one absent.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class OtherPersonMessageListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateMessageCreated;

  /**
   * A Guideline is an invisible ConstraintLayout positioning helper; it is still a required
   * lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline endGuideForOtherPeoplesMessages;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final ConstraintLayout messageBodyLayout;

  @NonNull
  public final TextView messageCreatorName;

  private OtherPersonMessageListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateMessageCreated,
      @NonNull Guideline endGuideForOtherPeoplesMessages, @NonNull TextView messageBody,
      @NonNull ConstraintLayout messageBodyLayout, @NonNull TextView messageCreatorName) {
    this.rootView = rootView;
    this.dateMessageCreated = dateMessageCreated;
    this.endGuideForOtherPeoplesMessages = endGuideForOtherPeoplesMessages;
    this.messageBody = messageBody;
    this.messageBodyLayout = messageBodyLayout;
    this.messageCreatorName = messageCreatorName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherPersonMessageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherPersonMessageListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row's own root; attaching to a non-null
    // parent happens on the next lines instead.
    View root = inflater.inflate(R.layout.other_person_message_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherPersonMessageListItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A null lookup breaks out of this block with id naming that view; only a complete set of
    // lookups reaches the return.
    missingId: {
      id = R.id.date_message_created;
      TextView dateMessageCreated = rootView.findViewById(id);
      if (dateMessageCreated == null) {
        break missingId;
      }

      // The result is cast to Guideline on assignment, so an id reused on another view class fails
      // with ClassCastException rather than the missing-view message.
      id = R.id.end_guide_for_other_peoples_messages;
      Guideline endGuideForOtherPeoplesMessages = rootView.findViewById(id);
      if (endGuideForOtherPeoplesMessages == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = rootView.findViewById(id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.message_body_layout;
      ConstraintLayout messageBodyLayout = rootView.findViewById(id);
      if (messageBodyLayout == null) {
        break missingId;
      }

      id = R.id.message_creator_name;
      TextView messageCreatorName = rootView.findViewById(id);
      if (messageCreatorName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a row layout with a different top element fails
      // here even when all five children exist.
      return new OtherPersonMessageListItemLayoutBinding((ConstraintLayout) rootView,
          dateMessageCreated, endGuideForOtherPeoplesMessages, messageBody, messageBodyLayout,
          messageCreatorName);
    }
    // Example: with message_body missing, id holds R.id.message_body, its full resource name goes
    // into the message, and message_body_layout and message_creator_name are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
