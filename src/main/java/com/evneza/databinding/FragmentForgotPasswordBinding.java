/*
 * Binds the forgot-password screen. inflate builds the fragment_forgot_password layout and passes
 * its root to bind, which resolves an email field, three buttons, a text view and a logo by id and
 * stops at the first one that is absent. Unlike the other holders here, the root is kept as a
 * plain View, so bind accepts a root of any type and never casts it. getRoot returns exactly the
 * view that was bound.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Stored without a cast, so getRoot returns whatever view type the layout's top element is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button emailSupport;

  @NonNull
  public final Button forgotPasswordBackToLoginButton;

  @NonNull
  public final EditText forgotPasswordEmailAddressEdit;

  @NonNull
  public final Button forgotPasswordSendPasswordButton;

  @NonNull
  public final TextView forgotPasswordText;

  @NonNull
  public final ImageView loginLogo;

  private FragmentForgotPasswordBinding(@NonNull View rootView, @NonNull Button emailSupport,
      @NonNull Button forgotPasswordBackToLoginButton,
      @NonNull EditText forgotPasswordEmailAddressEdit,
      @NonNull Button forgotPasswordSendPasswordButton, @NonNull TextView forgotPasswordText,
      @NonNull ImageView loginLogo) {
    this.rootView = rootView;
    this.emailSupport = emailSupport;
    this.forgotPasswordBackToLoginButton = forgotPasswordBackToLoginButton;
    this.forgotPasswordEmailAddressEdit = forgotPasswordEmailAddressEdit;
    this.forgotPasswordSendPasswordButton = forgotPasswordSendPasswordButton;
    this.forgotPasswordText = forgotPasswordText;
    this.loginLogo = loginLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the inflated root even though the root is
    // not attached yet.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.emailSupport;
      // findViewById checks the root itself and then its descendants and returns the first match.
      // A view of the wrong class under this id throws ClassCastException here instead of being
      // reported as missing.
      Button emailSupport = (Button) rootView.findViewById(id);
      if (emailSupport == null) {
        break missingId;
      }

      id = R.id.forgotPasswordBackToLoginButton;
      Button forgotPasswordBackToLoginButton = (Button) rootView.findViewById(id);
      if (forgotPasswordBackToLoginButton == null) {
        break missingId;
      }

      id = R.id.forgotPasswordEmailAddressEdit;
      EditText forgotPasswordEmailAddressEdit = (EditText) rootView.findViewById(id);
      if (forgotPasswordEmailAddressEdit == null) {
        break missingId;
      }

      id = R.id.forgotPasswordSendPasswordButton;
      Button forgotPasswordSendPasswordButton = (Button) rootView.findViewById(id);
      if (forgotPasswordSendPasswordButton == null) {
        break missingId;
      }

      id = R.id.forgot_password_text;
      TextView forgotPasswordText = (TextView) rootView.findViewById(id);
      if (forgotPasswordText == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = (ImageView) rootView.findViewById(id);
      if (loginLogo == null) {
        break missingId;
      }

      // Each argument is non-null here, because every null lookup has already left the block.
      return new FragmentForgotPasswordBinding(rootView, emailSupport,
          forgotPasswordBackToLoginButton, forgotPasswordEmailAddressEdit,
          forgotPasswordSendPasswordButton, forgotPasswordText, loginLogo);
    }
    // Reached only through a break, with id still set to the lookup that came back null.
    // getResourceName turns that id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
