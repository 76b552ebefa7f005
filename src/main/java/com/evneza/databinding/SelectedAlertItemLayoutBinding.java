/*
 * Resolves nine views from one ConstraintLayout-rooted layout and exposes them as final fields: a
 * plain header background View, six text views and two image views. The inflate overloads create
 * the tree and delegate to bind. bind walks the IDs in a fixed sequence and builds the object only
 * after all nine lookups succeed, so a caller never holds an instance with a missing child.
 * getRoot returns the same view bind received, so every field is that root or one of its
 * descendants.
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

public final class SelectedAlertItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any View subclass carrying this ID satisfies the lookup, and
   * findViewById's cast cannot fail for it.
   */
  @NonNull
  public final View selectedAlertSectionHeaderBackground;

  @NonNull
  public final TextView selectedAlertSectionTitleTextView;

  @NonNull
  public final ImageView selectedAlertTypeIcon;

  @NonNull
  public final TextView selectedAlertsAddress;

  @NonNull
  public final TextView selectedAlertsDescription;

  @NonNull
  public final TextView selectedAlertsTime;

  @NonNull
  public final TextView selectedAlertsTypeTitle;

  @NonNull
  public final ImageView selectedLocationMarker;

  @NonNull
  public final TextView selectedTrackerName;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * each argument exists under rootView.
   */
  private SelectedAlertItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View selectedAlertSectionHeaderBackground,
      @NonNull TextView selectedAlertSectionTitleTextView,
      @NonNull ImageView selectedAlertTypeIcon, @NonNull TextView selectedAlertsAddress,
      @NonNull TextView selectedAlertsDescription, @NonNull TextView selectedAlertsTime,
      @NonNull TextView selectedAlertsTypeTitle, @NonNull ImageView selectedLocationMarker,
      @NonNull TextView selectedTrackerName) {
    this.rootView = rootView;
    this.selectedAlertSectionHeaderBackground = selectedAlertSectionHeaderBackground;
    this.selectedAlertSectionTitleTextView = selectedAlertSectionTitleTextView;
    this.selectedAlertTypeIcon = selectedAlertTypeIcon;
    this.selectedAlertsAddress = selectedAlertsAddress;
    this.selectedAlertsDescription = selectedAlertsDescription;
    this.selectedAlertsTime = selectedAlertsTime;
    this.selectedAlertsTypeTitle = selectedAlertsTypeTitle;
    this.selectedLocationMarker = selectedLocationMarker;
    this.selectedTrackerName = selectedTrackerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedAlertItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedAlertItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is returned detached unless attachToParent is true. In that case parent must be
    // non-null, or addView fails.
    View root = inflater.inflate(R.layout.selected_alert_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedAlertItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Suppose eight views are present and selected_tracker_name is missing. The eight earlier
    // lookups still run, then the break leaves id at R.id.selected_tracker_name. The views already
    // found are discarded and no instance is created.
    missingId: {
      id = R.id.selected_alert_section_header_background;
      View selectedAlertSectionHeaderBackground = rootView.findViewById(id);
      if (selectedAlertSectionHeaderBackground == null) {
        break missingId;
      }

      id = R.id.selected_alert_section_title_text_view;
      TextView selectedAlertSectionTitleTextView = rootView.findViewById(id);
      if (selectedAlertSectionTitleTextView == null) {
        break missingId;
      }

      id = R.id.selected_alert_type_icon;
      ImageView selectedAlertTypeIcon = rootView.findViewById(id);
      if (selectedAlertTypeIcon == null) {
        break missingId;
      }

      id = R.id.selected_alerts_address;
      TextView selectedAlertsAddress = rootView.findViewById(id);
      if (selectedAlertsAddress == null) {
        break missingId;
      }

      id = R.id.selected_alerts_description;
      TextView selectedAlertsDescription = rootView.findViewById(id);
      if (selectedAlertsDescription == null) {
        break missingId;
      }

      id = R.id.selected_alerts_time;
      TextView selectedAlertsTime = rootView.findViewById(id);
      if (selectedAlertsTime == null) {
        break missingId;
      }

      id = R.id.selected_alerts_type_title;
      TextView selectedAlertsTypeTitle = rootView.findViewById(id);
      if (selectedAlertsTypeTitle == null) {
        break missingId;
      }

      id = R.id.selected_location_marker;
      ImageView selectedLocationMarker = rootView.findViewById(id);
      if (selectedLocationMarker == null) {
        break missingId;
      }

      id = R.id.selected_tracker_name;
      TextView selectedTrackerName = rootView.findViewById(id);
      if (selectedTrackerName == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbouring parameters
      // are all TextView, so swapping two would still compile and silently bind the wrong views to
      // the wrong fields.
      return new SelectedAlertItemLayoutBinding((ConstraintLayout) rootView,
          selectedAlertSectionHeaderBackground, selectedAlertSectionTitleTextView,
          selectedAlertTypeIcon, selectedAlertsAddress, selectedAlertsDescription,
          selectedAlertsTime, selectedAlertsTypeTitle, selectedLocationMarker, selectedTrackerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the resource name puts the error at bind time, before any caller can reach
    // a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
