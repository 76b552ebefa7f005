/*
 * Gives typed access to the views of the fragment_new_password layout: inflate builds the tree
 * from the resource, and bind collects the children by id for the private constructor. Seven
 * children are required and make bind throw when absent; login_logo is optional and may be null.
 * The root is kept as a plain View and is never cast, so bind accepts any root view type.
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

public final class FragmentNewPasswordBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button emailSupport;

  @NonNull
  public final TextView enterNewPasswordText;

  @NonNull
  public final Button forgotPasswordBackToLoginButton;

  @NonNull
  public final Button forgotPasswordSavePasswordButton;

  /**
   * Null when the inflated layout has no login_logo view, so callers must check it before use.
   */
  @Nullable
  public final ImageView loginLogo;

  @NonNull
  public final EditText newPasswordCode;

  @NonNull
  public final EditText newPasswordText;

  @NonNull
  public final EditText repeatPasswordText;

  private FragmentNewPasswordBinding(@NonNull View rootView, @NonNull Button emailSupport,
      @NonNull TextView enterNewPasswordText, @NonNull Button forgotPasswordBackToLoginButton,
      @NonNull Button forgotPasswordSavePasswordButton, @Nullable ImageView loginLogo,
      @NonNull EditText newPasswordCode, @NonNull EditText newPasswordText,
      @NonNull EditText repeatPasswordText) {
    this.rootView = rootView;
    this.emailSupport = emailSupport;
    this.enterNewPasswordText = enterNewPasswordText;
    this.forgotPasswordBackToLoginButton = forgotPasswordBackToLoginButton;
    this.forgotPasswordSavePasswordButton = forgotPasswordSavePasswordButton;
    this.loginLogo = loginLogo;
    this.newPasswordCode = newPasswordCode;
    this.newPasswordText = newPasswordText;
    this.repeatPasswordText = repeatPasswordText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView when attachToParent is true; a null parent
   * in that case throws NullPointerException.
   */
  @NonNull
  public static FragmentNewPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.emailSupport;
      // Each lookup assigns to a typed variable, so a view with the right id but a different class
      // throws ClassCastException instead of the missing-view error.
      Button emailSupport = rootView.findViewById(id);
      if (emailSupport == null) {
        break missingId;
      }

      id = R.id.enter_new_password_text;
      TextView enterNewPasswordText = rootView.findViewById(id);
      if (enterNewPasswordText == null) {
        break missingId;
      }

      id = R.id.forgotPasswordBackToLoginButton;
      Button forgotPasswordBackToLoginButton = rootView.findViewById(id);
      if (forgotPasswordBackToLoginButton == null) {
        break missingId;
      }

      id = R.id.forgotPasswordSavePasswordButton;
      Button forgotPasswordSavePasswordButton = rootView.findViewById(id);
      if (forgotPasswordSavePasswordButton == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      ImageView loginLogo = rootView.findViewById(R.id.login_logo);

      // The login_logo lookup leaves id unchanged, but that is harmless because a null logo never
      // breaks out of the block.
      id = R.id.new_password_code;
      EditText newPasswordCode = rootView.findViewById(id);
      if (newPasswordCode == null) {
        break missingId;
      }

      id = R.id.new_password_text;
      EditText newPasswordText = rootView.findViewById(id);
      if (newPasswordText == null) {
        break missingId;
      }

      id = R.id.repeat_password_text;
      EditText repeatPasswordText = rootView.findViewById(id);
      if (repeatPasswordText == null) {
        break missingId;
      }

      // rootView is passed without a cast, and loginLogo goes in even when it is null.
      return new FragmentNewPasswordBinding(rootView, emailSupport, enterNewPasswordText,
          forgotPasswordBackToLoginButton, forgotPasswordSavePasswordButton, loginLogo,
          newPasswordCode, newPasswordText, repeatPasswordText);
    }
    // If new_password_text is missing and the earlier required views exist, id holds
    // new_password_text here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
