/*
 * Binds linxup_checked_text_view, whose root is itself a CheckedTextView, so the root and text1
 * are the same object and bind does no child lookup. Inflation follows the usual path: inflate,
 * optionally addView, then bind.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

import java.util.Objects;

public final class LinxupCheckedTextViewBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same reference as rootView, so a change made through either field affects the one view.
   */
  @NonNull
  public final CheckedTextView text1;

  private LinxupCheckedTextViewBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LinxupCheckedTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinxupCheckedTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linxup_checked_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinxupCheckedTextViewBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // A root of another type throws ClassCastException instead of the missing-id error that
    // layouts with children use.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new LinxupCheckedTextViewBinding((CheckedTextView) rootView, text1);
  }
}
