/*
 * Holds typed references to the seven views of the login layout, all under a ConstraintLayout
 * root. The inflate methods create that tree from the layout resource and then call bind. bind
 * looks up each view by id in field order and builds the instance only when all of them exist;
 * otherwise it throws a NullPointerException naming the first missing id. Nothing is kept besides
 * the view references.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

/**
 * Every field is final and non-null once bind returns, so callers read the edit texts and buttons
 * directly; the binding installs no listeners or text watchers.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText customServer;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button loginForgotPasswordButton;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final EditText loginPasswordEdit;

  @NonNull
  public final ProgressBar loginProgressBar;

  @NonNull
  public final EditText loginUsernameEdit;

  /**
   * Private, so only bind creates instances, and only after all seven lookups have succeeded.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText customServer,
      @NonNull Button loginButton, @NonNull Button loginForgotPasswordButton,
      @NonNull ImageView loginLogo, @NonNull EditText loginPasswordEdit,
      @NonNull ProgressBar loginProgressBar, @NonNull EditText loginUsernameEdit) {
    this.rootView = rootView;
    this.customServer = customServer;
    this.loginButton = loginButton;
    this.loginForgotPasswordButton = loginForgotPasswordButton;
    this.loginLogo = loginLogo;
    this.loginPasswordEdit = loginPasswordEdit;
    this.loginProgressBar = loginProgressBar;
    this.loginUsernameEdit = loginUsernameEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so the layout's own root comes back for bind; attaching is done by
   * addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No field here is the root itself, so the root is cast only once, at the constructor call. A
   * root that is not a ConstraintLayout passes all seven lookups and fails there with
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.customServer;
      EditText customServer = rootView.findViewById(id);
      if (customServer == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginForgotPasswordButton;
      Button loginForgotPasswordButton = rootView.findViewById(id);
      if (loginForgotPasswordButton == null) {
        break missingId;
      }

      // Uses the same R.id constant as the initial screen binding, but each bind searches only the
      // root it is given, so the shared id does not tie the two views together.
      id = R.id.login_logo;
      ImageView loginLogo = rootView.findViewById(id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.loginPasswordEdit;
      EditText loginPasswordEdit = rootView.findViewById(id);
      if (loginPasswordEdit == null) {
        break missingId;
      }

      id = R.id.loginProgressBar;
      ProgressBar loginProgressBar = rootView.findViewById(id);
      if (loginProgressBar == null) {
        break missingId;
      }

      id = R.id.loginUsernameEdit;
      EditText loginUsernameEdit = rootView.findViewById(id);
      if (loginUsernameEdit == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so the constructor never receives null.
      return new ActivityLoginBinding((ConstraintLayout) rootView, customServer, loginButton,
          loginForgotPasswordButton, loginLogo, loginPasswordEdit, loginProgressBar,
          loginUsernameEdit);
    }
    // id holds the constant of the lookup that failed, so an absent loginPasswordEdit yields a
    // message ending in id/loginPasswordEdit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
