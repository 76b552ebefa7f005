/*
 * Wraps the single_choice_recycler_view layout, whose root view is itself the only bound view. The
 * inflate overloads inflate the layout, attach it to a parent on request, and call bind, which
 * does no lookups: it casts the root to RecyclerView and stores it in both fields, so getRoot and
 * the public field return the same object.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

import java.util.Objects;

public final class SingleChoiceRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView linxupSingleChoiceItemRecyceler;

  /**
   * Private; bind passes the same RecyclerView for both arguments.
   */
  private SingleChoiceRecyclerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView linxupSingleChoiceItemRecyceler) {
    this.rootView = rootView;
    this.linxupSingleChoiceItemRecyceler = linxupSingleChoiceItemRecyceler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChoiceRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChoiceRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; the attach step below adds the root
    // when asked.
    View root = inflater.inflate(R.layout.single_choice_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChoiceRecyclerViewBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" when given null, before the cast is
    // reached.
    Objects.requireNonNull(rootView, "rootView");

    // No ID lookup: a root that is not a RecyclerView fails here with ClassCastException instead
    // of a missing-ID error.
    RecyclerView linxupSingleChoiceItemRecyceler = (RecyclerView) rootView;

    return new SingleChoiceRecyclerViewBinding((RecyclerView) rootView,
        linxupSingleChoiceItemRecyceler);
  }
}
