/*
 * Gives typed, non-null handles to the views of the activity_device_sunsetting_layout resource,
 * whose root must be a ConstraintLayout. The inflate overloads build the tree and pass its root to
 * bind. bind finds all eleven children by id in field order and passes them, with the root, to the
 * private constructor. Six of the fields are EditText inputs, alongside text views, a scroll view,
 * a logo image and a button. The first child that cannot be found ends bind with a
 * NullPointerException naming its id.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class ActivityDeviceSunsettingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText address1;

  @NonNull
  public final EditText address2;

  @NonNull
  public final EditText city;

  @NonNull
  public final EditText firstLastName;

  @NonNull
  public final ScrollView inputFieldsScrollview;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final EditText postalCode;

  @NonNull
  public final Button replacementButton;

  @NonNull
  public final EditText state;

  @NonNull
  public final TextView subtitle;

  /**
   * Arguments are positional and six are EditText, so mixing up address1, address2, city,
   * firstLastName, postalCode or state, here or in bind's call, would compile but bind the wrong
   * fields.
   */
  private ActivityDeviceSunsettingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText address1, @NonNull EditText address2, @NonNull EditText city,
      @NonNull EditText firstLastName, @NonNull ScrollView inputFieldsScrollview,
      @NonNull ImageView loginLogo, @NonNull TextView messageBody, @NonNull EditText postalCode,
      @NonNull Button replacementButton, @NonNull EditText state, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.city = city;
    this.firstLastName = firstLastName;
    this.inputFieldsScrollview = inputFieldsScrollview;
    this.loginLogo = loginLogo;
    this.messageBody = messageBody;
    this.postalCode = postalCode;
    this.replacementButton = replacementButton;
    this.state = state;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSunsettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSunsettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching gives the root layout params built for that parent while
    // the inflater still returns the root itself. That root is what bind needs.
    View root = inflater.inflate(R.layout.activity_device_sunsetting_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSunsettingLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it naming the missing view. The return
    // inside the block is the only way past it without a break.
    missingId: {
      id = R.id.address1;
      EditText address1 = rootView.findViewById(id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      EditText address2 = rootView.findViewById(id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.city;
      EditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.first_last_name;
      EditText firstLastName = rootView.findViewById(id);
      if (firstLastName == null) {
        break missingId;
      }

      id = R.id.input_fields_scrollview;
      ScrollView inputFieldsScrollview = rootView.findViewById(id);
      if (inputFieldsScrollview == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = rootView.findViewById(id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.message_body;
      TextView messageBody = rootView.findViewById(id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.postal_code;
      EditText postalCode = rootView.findViewById(id);
      if (postalCode == null) {
        break missingId;
      }

      // This id is written R.id.replacementButton, not in the underscore form the other ids use,
      // so the layout's view must carry exactly that name.
      id = R.id.replacementButton;
      Button replacementButton = rootView.findViewById(id);
      if (replacementButton == null) {
        break missingId;
      }

      id = R.id.state;
      EditText state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout passes every lookup
      // and then throws ClassCastException.
      return new ActivityDeviceSunsettingLayoutBinding((ConstraintLayout) rootView, address1,
          address2, city, firstLastName, inputFieldsScrollview, loginLogo, messageBody, postalCode,
          replacementButton, state, subtitle);
    }
    // For example, if address1 and address2 exist but city does not, id holds R.id.city, and the
    // message ends with its package:id/city resource name. The remaining ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
