/*
 * Gives code direct field access to the three child views of one ConstraintLayout-rooted layout.
 * Both inflate overloads end in bind, which looks each child up by ID once. bind then either
 * returns an instance with every field filled or throws an exception naming the first ID it could
 * not find.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class RouteReplayTripItemCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final TextView tripDate;

  @NonNull
  public final TextView tripDetails;

  private RouteReplayTripItemCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView caret, @NonNull TextView tripDate, @NonNull TextView tripDetails) {
    this.rootView = rootView;
    this.caret = caret;
    this.tripDate = tripDate;
    this.tripDetails = tripDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteReplayTripItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteReplayTripItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from the parent
    // but still return the layout's own root. With true it would return parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.route_replay_trip_item_cell, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteReplayTripItemCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup. So if caret is found but trip_date is not, the break
    // leaves id at R.id.trip_date and the message below names that view.
    missingId: {
      id = R.id.caret;
      ImageView caret = rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.trip_date;
      TextView tripDate = rootView.findViewById(id);
      if (tripDate == null) {
        break missingId;
      }

      id = R.id.trip_details;
      TextView tripDetails = rootView.findViewById(id);
      if (tripDetails == null) {
        break missingId;
      }

      return new RouteReplayTripItemCellBinding((ConstraintLayout) rootView, caret, tripDate,
          tripDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
