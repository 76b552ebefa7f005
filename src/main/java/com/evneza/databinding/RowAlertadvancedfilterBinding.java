/*
 * Binds a LinearLayout root and its two text views. The inflate overloads build the view tree and
 * hand it to bind. bind looks up both children by ID and stops with the missing ID's resource name
 * if either lookup returns null.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class RowAlertadvancedfilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rowCount;

  @NonNull
  public final TextView rowName;

  private RowAlertadvancedfilterBinding(@NonNull LinearLayout rootView, @NonNull TextView rowCount,
      @NonNull TextView rowName) {
    this.rootView = rootView;
    this.rowCount = rowCount;
    this.rowName = rowName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAlertadvancedfilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAlertadvancedfilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, root here is the inflated layout root, not parent. That
    // matters because bind casts it to LinearLayout.
    View root = inflater.inflate(R.layout.row_alertadvancedfilter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAlertadvancedfilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, row_count before row_name. If both are absent, only row_count is
    // named in the exception.
    missingId: {
      id = R.id.row_count;
      TextView rowCount = rootView.findViewById(id);
      if (rowCount == null) {
        break missingId;
      }

      id = R.id.row_name;
      TextView rowName = rootView.findViewById(id);
      if (rowName == null) {
        break missingId;
      }

      return new RowAlertadvancedfilterBinding((LinearLayout) rootView, rowCount, rowName);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message is
    // readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
