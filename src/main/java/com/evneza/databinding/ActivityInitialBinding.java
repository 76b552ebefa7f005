/*
 * Gives typed access to the four views of the initial screen layout, whose root must be a
 * RelativeLayout. Both inflate methods end in bind, which returns a complete instance or throws
 * for the first missing id.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class ActivityInitialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView loginLogo;

  @NonNull
  public final ProgressBar progressBar1;

  /**
   * Not looked up by id: bind sets it from the cast root, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView versionTextSplash;

  private ActivityInitialBinding(@NonNull RelativeLayout rootView, @NonNull ImageView loginLogo,
      @NonNull ProgressBar progressBar1, @NonNull RelativeLayout root,
      @NonNull TextView versionTextSplash) {
    this.rootView = rootView;
    this.loginLogo = loginLogo;
    this.progressBar1 = progressBar1;
    this.root = root;
    this.versionTextSplash = versionTextSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root itself, so the returned root is the
   * layout's own, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ActivityInitialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_initial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message below.
    int id;
    missingId: {
      id = R.id.login_logo;
      ImageView loginLogo = rootView.findViewById(id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      // The cast sits after two lookups, so a root of another type fails with ClassCastException
      // only once login_logo and progressBar1 have been found; if either is absent, the
      // missing-view error comes first.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.versionTextSplash;
      TextView versionTextSplash = rootView.findViewById(id);
      if (versionTextSplash == null) {
        break missingId;
      }

      // The root is passed as both rootView and root.
      return new ActivityInitialBinding((RelativeLayout) rootView, loginLogo, progressBar1, root,
          versionTextSplash);
    }
    // id still holds the constant of the failed lookup, so an absent versionTextSplash gives a
    // message ending in id/versionTextSplash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
