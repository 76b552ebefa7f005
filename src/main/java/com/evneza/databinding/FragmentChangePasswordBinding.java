/*
 * Binds the nine required child views of the change-password layout, plus its RelativeLayout root,
 * to final fields so callers reach them without repeated lookups. Both inflate methods end in
 * bind, and a caller holding an already inflated root can call bind directly. bind searches for
 * each child by id in a fixed order and builds an instance only when all are found; otherwise it
 * throws with the first missing id.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; bind fills it by casting the root it was given, so the
   * top element of the layout must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once in the constructor; bind constructs only after
   * every lookup returned non-null, so callers need no null checks.
   */
  @NonNull
  public final LinearLayout btnBottomLayout;

  @NonNull
  public final Button changePasswordCancelButton;

  @NonNull
  public final Button changePasswordChangePasswordButton;

  @NonNull
  public final EditText changePasswordNewPasswordEdit;

  @NonNull
  public final EditText changePasswordOldPasswordEdit;

  @NonNull
  public final EditText changePasswordRetypePasswordEdit;

  @NonNull
  public final TextView mapClosestDriverListDistanceText;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnBottomLayout, @NonNull Button changePasswordCancelButton,
      @NonNull Button changePasswordChangePasswordButton,
      @NonNull EditText changePasswordNewPasswordEdit,
      @NonNull EditText changePasswordOldPasswordEdit,
      @NonNull EditText changePasswordRetypePasswordEdit,
      @NonNull TextView mapClosestDriverListDistanceText, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.btnBottomLayout = btnBottomLayout;
    this.changePasswordCancelButton = changePasswordCancelButton;
    this.changePasswordChangePasswordButton = changePasswordChangePasswordButton;
    this.changePasswordNewPasswordEdit = changePasswordNewPasswordEdit;
    this.changePasswordOldPasswordEdit = changePasswordOldPasswordEdit;
    this.changePasswordRetypePasswordEdit = changePasswordRetypePasswordEdit;
    this.mapClosestDriverListDistanceText = mapClosestDriverListDistanceText;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attaching, so the root gets no layout
    // parameters from a parent and the caller must place getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach: with attaching it would return the parent instead of
    // the layout's root, and bind needs that root; a given parent still supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null ends the block, so only that view is
      // reported; if both textView3 and textView4 were absent, the message would name textView3.
      id = R.id.btnBottomLayout;
      LinearLayout btnBottomLayout = rootView.findViewById(id);
      if (btnBottomLayout == null) {
        break missingId;
      }

      id = R.id.change_passwordCancelButton;
      Button changePasswordCancelButton = rootView.findViewById(id);
      if (changePasswordCancelButton == null) {
        break missingId;
      }

      id = R.id.change_passwordChangePasswordButton;
      Button changePasswordChangePasswordButton = rootView.findViewById(id);
      if (changePasswordChangePasswordButton == null) {
        break missingId;
      }

      id = R.id.change_passwordNewPasswordEdit;
      EditText changePasswordNewPasswordEdit = rootView.findViewById(id);
      if (changePasswordNewPasswordEdit == null) {
        break missingId;
      }

      id = R.id.change_passwordOldPasswordEdit;
      EditText changePasswordOldPasswordEdit = rootView.findViewById(id);
      if (changePasswordOldPasswordEdit == null) {
        break missingId;
      }

      id = R.id.change_passwordRetypePasswordEdit;
      EditText changePasswordRetypePasswordEdit = rootView.findViewById(id);
      if (changePasswordRetypePasswordEdit == null) {
        break missingId;
      }

      id = R.id.map_closest_driver_listDistanceText;
      TextView mapClosestDriverListDistanceText = rootView.findViewById(id);
      if (mapClosestDriverListDistanceText == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded; the root is cast last, so a missing child
      // is reported before a wrong root type would be.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView, btnBottomLayout,
          changePasswordCancelButton, changePasswordChangePasswordButton,
          changePasswordNewPasswordEdit, changePasswordOldPasswordEdit,
          changePasswordRetypePasswordEdit, mapClosestDriverListDistanceText, textView3, textView4);
    }
    // getResourceName turns the numeric id into its package:type/entry name, making the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
