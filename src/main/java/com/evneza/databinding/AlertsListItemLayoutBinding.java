/*
 * Wraps one inflated alert list row so callers reach its views through typed final fields instead
 * of repeated lookups. Both inflate overloads end in bind, which looks up each required child by
 * id and passes them to the private constructor. A missing id ends in a NullPointerException that
 * names it. The row's root must be a ConstraintLayout, and it is exposed twice, through getRoot
 * and through the public root field, which refer to the same object.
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

public final class AlertsListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertTypeIcon;

  @NonNull
  public final TextView alertsTime;

  @NonNull
  public final TextView alertsTypeDescription;

  @NonNull
  public final TextView alertsTypeTitle;

  @NonNull
  public final ImageView caret;

  @NonNull
  public final ImageView contentBadge;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than finding a
   * child.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView trackerName;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * child was found.
   */
  private AlertsListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertTypeIcon, @NonNull TextView alertsTime,
      @NonNull TextView alertsTypeDescription, @NonNull TextView alertsTypeTitle,
      @NonNull ImageView caret, @NonNull ImageView contentBadge,
      @NonNull ConstraintLayout root, @NonNull TextView trackerName) {
    this.rootView = rootView;
    this.alertTypeIcon = alertTypeIcon;
    this.alertsTime = alertsTime;
    this.alertsTypeDescription = alertsTypeDescription;
    this.alertsTypeTitle = alertsTypeTitle;
    this.caret = caret;
    this.contentBadge = contentBadge;
    this.root = root;
    this.trackerName = trackerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater with attach set to false, so the layout's params are
   * built against it; the view is then added by hand only when asked. attachToParent true
   * therefore needs a non-null parent, or addView fails.
   */
  @NonNull
  public static AlertsListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alerts_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertsListItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, so the
    // message below names the first missing view in this order. For example, if both caret and
    // tracker_name are absent, only caret is reported.
    missingId: {
      id = R.id.alert_type_icon;
      ImageView alertTypeIcon = rootView.findViewById(id);
      if (alertTypeIcon == null) {
        break missingId;
      }

      id = R.id.alerts_time;
      TextView alertsTime = rootView.findViewById(id);
      if (alertsTime == null) {
        break missingId;
      }

      id = R.id.alerts_type_description;
      TextView alertsTypeDescription = rootView.findViewById(id);
      if (alertsTypeDescription == null) {
        break missingId;
      }

      id = R.id.alerts_type_title;
      TextView alertsTypeTitle = rootView.findViewById(id);
      if (alertsTypeTitle == null) {
        break missingId;
      }

      id = R.id.caret;
      ImageView caret = rootView.findViewById(id);
      if (caret == null) {
        break missingId;
      }

      id = R.id.content_badge;
      ImageView contentBadge = rootView.findViewById(id);
      if (contentBadge == null) {
        break missingId;
      }

      // This is a cast, not a lookup: a root that is not a ConstraintLayout throws
      // ClassCastException here, before tracker_name is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tracker_name;
      TextView trackerName = rootView.findViewById(id);
      if (trackerName == null) {
        break missingId;
      }

      return new AlertsListItemLayoutBinding((ConstraintLayout) rootView, alertTypeIcon,
          alertsTime, alertsTypeDescription, alertsTypeTitle, caret, contentBadge, root,
          trackerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
