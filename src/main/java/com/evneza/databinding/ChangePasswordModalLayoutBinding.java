/*
 * Wraps the password change form layout, exposing its current password field and two new password
 * fields as typed EditText references. Inflate hands the inflated view to bind, which looks up the
 * three fields in the order current, first new, second new. It builds the binding only when all
 * three are found. Nothing here reads or compares the entered text.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class ChangePasswordModalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText currentPassword;

  @NonNull
  public final EditText newPasswordLine1;

  @NonNull
  public final EditText newPasswordLine2;

  /**
   * Private: instances come only from bind, after all three lookups succeed.
   */
  private ChangePasswordModalLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText currentPassword, @NonNull EditText newPasswordLine1,
      @NonNull EditText newPasswordLine2) {
    this.rootView = rootView;
    this.currentPassword = currentPassword;
    this.newPasswordLine1 = newPasswordLine1;
    this.newPasswordLine2 = newPasswordLine2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordModalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so params come from the parent, then adds the view only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ChangePasswordModalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.change_password_modal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordModalLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When the block is broken out of, id still holds the id of the lookup that failed. For
    // example, a layout lacking new_password_line_2 passes the first two checks, and the exception
    // names that id.
    missingId: {
      id = R.id.current_password;
      EditText currentPassword = rootView.findViewById(id);
      if (currentPassword == null) {
        break missingId;
      }

      id = R.id.new_password_line_1;
      EditText newPasswordLine1 = rootView.findViewById(id);
      if (newPasswordLine1 == null) {
        break missingId;
      }

      id = R.id.new_password_line_2;
      EditText newPasswordLine2 = rootView.findViewById(id);
      if (newPasswordLine2 == null) {
        break missingId;
      }

      return new ChangePasswordModalLayoutBinding((LinearLayout) rootView, currentPassword,
          newPasswordLine1, newPasswordLine2);
    }
    // getResourceName turns the numeric id into its full resource name for the message; if the id
    // is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
