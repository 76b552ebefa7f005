/*
 * Binds the fragment_selected_alert_drawer layout to twenty-nine final view fields: header views,
 * matching inside and outside camera groups, each with a title, image, expiry text, share button
 * and play button, and the text and icons for the selected alert. The root must be a LinearLayout
 * and is itself the alertsBottomSheet view. Either inflate overload creates the tree and passes it
 * to bind. Bind casts the root and then looks up twenty-eight ids in alphabetical order. The first
 * id that finds nothing ends the checks and names itself in a NullPointerException. Once built, an
 * instance only hands out the references the private constructor stored.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class FragmentSelectedAlertDrawerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it to the same object as alertsBottomSheet.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind uses the root view itself, so it can never be reported as missing.
   */
  @NonNull
  public final LinearLayout alertsBottomSheet;

  @NonNull
  public final ImageButton alertsBottomSheetCloseButton;

  @NonNull
  public final ConstraintLayout alertsHeader;

  @NonNull
  public final ProgressBar alertsLoadingIndicator;

  @NonNull
  public final TextView alertsTitleTextView;

  @NonNull
  public final TextView alertsTrackerName;

  @NonNull
  public final TextView disabledInsideCamText;

  @NonNull
  public final TextView disabledOutsideCamText;

  /**
   * The ids handle, header_background and vertical_divider also appear in the trip report drawer
   * binding; lookups stay inside this root, so the two layouts do not mix views.
   */
  @NonNull
  public final ImageView handle;

  /**
   * Plain View type, so the layout may give this id to any kind of view.
   */
  @NonNull
  public final View headerBackground;

  @NonNull
  public final ConstraintLayout insideAndOutsideCameraSection;

  @NonNull
  public final TextView insideCameraExpiredDaysTextView;

  @NonNull
  public final ImageView insideCameraImageView;

  @NonNull
  public final ImageButton insideCameraShareButton;

  @NonNull
  public final TextView insideCameraTitleTextView;

  /**
   * The inside and outside camera groups have the same shape: each has a title, image,
   * expired-days text, share button and play button. Changing one side in the layout without the
   * other breaks only the lookup whose id went away.
   */
  @NonNull
  public final ImageButton insidePlayButton;

  @NonNull
  public final TextView outsideCameraExpiredDaysTextView;

  @NonNull
  public final ImageView outsideCameraImageView;

  @NonNull
  public final ImageButton outsideCameraShareButton;

  @NonNull
  public final TextView outsideCameraTitleTextView;

  @NonNull
  public final ImageButton outsidePlayButton;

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
  public final TextView verticalDivider;

  /**
   * Private, so all instances come from bind after every argument has been checked for null; the
   * parameter order must match the call in bind, because many neighbouring parameters share a type
   * and a swap would still compile.
   */
  private FragmentSelectedAlertDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alertsBottomSheet,
      @NonNull ImageButton alertsBottomSheetCloseButton,
      @NonNull ConstraintLayout alertsHeader,
      @NonNull ProgressBar alertsLoadingIndicator,
      @NonNull TextView alertsTitleTextView,
      @NonNull TextView alertsTrackerName,
      @NonNull TextView disabledInsideCamText,
      @NonNull TextView disabledOutsideCamText,
      @NonNull ImageView handle,
      @NonNull View headerBackground,
      @NonNull ConstraintLayout insideAndOutsideCameraSection,
      @NonNull TextView insideCameraExpiredDaysTextView,
      @NonNull ImageView insideCameraImageView,
      @NonNull ImageButton insideCameraShareButton,
      @NonNull TextView insideCameraTitleTextView,
      @NonNull ImageButton insidePlayButton,
      @NonNull TextView outsideCameraExpiredDaysTextView,
      @NonNull ImageView outsideCameraImageView,
      @NonNull ImageButton outsideCameraShareButton,
      @NonNull TextView outsideCameraTitleTextView,
      @NonNull ImageButton outsidePlayButton,
      @NonNull TextView selectedAlertSectionTitleTextView,
      @NonNull ImageView selectedAlertTypeIcon,
      @NonNull TextView selectedAlertsAddress,
      @NonNull TextView selectedAlertsDescription,
      @NonNull TextView selectedAlertsTime,
      @NonNull TextView selectedAlertsTypeTitle,
      @NonNull ImageView selectedLocationMarker,
      @NonNull TextView verticalDivider) {
    this.rootView = rootView;
    this.alertsBottomSheet = alertsBottomSheet;
    this.alertsBottomSheetCloseButton = alertsBottomSheetCloseButton;
    this.alertsHeader = alertsHeader;
    this.alertsLoadingIndicator = alertsLoadingIndicator;
    this.alertsTitleTextView = alertsTitleTextView;
    this.alertsTrackerName = alertsTrackerName;
    this.disabledInsideCamText = disabledInsideCamText;
    this.disabledOutsideCamText = disabledOutsideCamText;
    this.handle = handle;
    this.headerBackground = headerBackground;
    this.insideAndOutsideCameraSection = insideAndOutsideCameraSection;
    this.insideCameraExpiredDaysTextView = insideCameraExpiredDaysTextView;
    this.insideCameraImageView = insideCameraImageView;
    this.insideCameraShareButton = insideCameraShareButton;
    this.insideCameraTitleTextView = insideCameraTitleTextView;
    this.insidePlayButton = insidePlayButton;
    this.outsideCameraExpiredDaysTextView = outsideCameraExpiredDaysTextView;
    this.outsideCameraImageView = outsideCameraImageView;
    this.outsideCameraShareButton = outsideCameraShareButton;
    this.outsideCameraTitleTextView = outsideCameraTitleTextView;
    this.outsidePlayButton = outsidePlayButton;
    this.selectedAlertSectionTitleTextView = selectedAlertSectionTitleTextView;
    this.selectedAlertTypeIcon = selectedAlertTypeIcon;
    this.selectedAlertsAddress = selectedAlertsAddress;
    this.selectedAlertsDescription = selectedAlertsDescription;
    this.selectedAlertsTime = selectedAlertsTime;
    this.selectedAlertsTypeTitle = selectedAlertsTypeTitle;
    this.selectedLocationMarker = selectedLocationMarker;
    this.verticalDivider = verticalDivider;
  }

  /**
   * Narrowed to LinearLayout, the type bind has already required through its cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectedAlertDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedAlertDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag stops the inflater from attaching, so any attaching happens once, below.
    // Passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_selected_alert_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedAlertDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every path out of this block either returns or breaks after id is assigned, so id is always
    // set where the message is built.
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // straight away and never reaches the missing-id message.
      LinearLayout alertsBottomSheet = (LinearLayout) rootView;

      id = R.id.alerts_bottom_sheet_close_button;
      // findViewById looks at rootView and its descendants. A view that has this id but is not an
      // ImageButton throws ClassCastException here instead of being counted as missing.
      ImageButton alertsBottomSheetCloseButton = rootView.findViewById(id);
      if (alertsBottomSheetCloseButton == null) {
        break missingId;
      }

      id = R.id.alerts_header;
      ConstraintLayout alertsHeader = rootView.findViewById(id);
      if (alertsHeader == null) {
        break missingId;
      }

      id = R.id.alerts_loading_indicator;
      ProgressBar alertsLoadingIndicator = rootView.findViewById(id);
      if (alertsLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.alerts_title_text_view;
      TextView alertsTitleTextView = rootView.findViewById(id);
      if (alertsTitleTextView == null) {
        break missingId;
      }

      id = R.id.alerts_tracker_name;
      TextView alertsTrackerName = rootView.findViewById(id);
      if (alertsTrackerName == null) {
        break missingId;
      }

      id = R.id.disabled_inside_cam_text;
      TextView disabledInsideCamText = rootView.findViewById(id);
      if (disabledInsideCamText == null) {
        break missingId;
      }

      id = R.id.disabled_outside_cam_text;
      TextView disabledOutsideCamText = rootView.findViewById(id);
      if (disabledOutsideCamText == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      // This lookup only needs the section to exist. The camera views after it are also searched
      // from the root, so they are found even if they sit outside this section.
      id = R.id.inside_and_outside_camera_section;
      ConstraintLayout insideAndOutsideCameraSection = rootView.findViewById(id);
      if (insideAndOutsideCameraSection == null) {
        break missingId;
      }

      id = R.id.inside_camera_expired_days_text_view;
      TextView insideCameraExpiredDaysTextView = rootView.findViewById(id);
      if (insideCameraExpiredDaysTextView == null) {
        break missingId;
      }

      id = R.id.inside_camera_image_view;
      ImageView insideCameraImageView = rootView.findViewById(id);
      if (insideCameraImageView == null) {
        break missingId;
      }

      id = R.id.inside_camera_share_button;
      ImageButton insideCameraShareButton = rootView.findViewById(id);
      if (insideCameraShareButton == null) {
        break missingId;
      }

      id = R.id.inside_camera_title_text_view;
      TextView insideCameraTitleTextView = rootView.findViewById(id);
      if (insideCameraTitleTextView == null) {
        break missingId;
      }

      id = R.id.inside_play_button;
      ImageButton insidePlayButton = rootView.findViewById(id);
      if (insidePlayButton == null) {
        break missingId;
      }

      id = R.id.outside_camera_expired_days_text_view;
      TextView outsideCameraExpiredDaysTextView = rootView.findViewById(id);
      if (outsideCameraExpiredDaysTextView == null) {
        break missingId;
      }

      id = R.id.outside_camera_image_view;
      ImageView outsideCameraImageView = rootView.findViewById(id);
      if (outsideCameraImageView == null) {
        break missingId;
      }

      id = R.id.outside_camera_share_button;
      ImageButton outsideCameraShareButton = rootView.findViewById(id);
      if (outsideCameraShareButton == null) {
        break missingId;
      }

      id = R.id.outside_camera_title_text_view;
      TextView outsideCameraTitleTextView = rootView.findViewById(id);
      if (outsideCameraTitleTextView == null) {
        break missingId;
      }

      id = R.id.outside_play_button;
      ImageButton outsidePlayButton = rootView.findViewById(id);
      if (outsidePlayButton == null) {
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

      id = R.id.vertical_divider;
      TextView verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups return non-null views. The root is passed
      // twice, as rootView and as alertsBottomSheet.
      return new FragmentSelectedAlertDrawerBinding((LinearLayout) rootView, alertsBottomSheet,
          alertsBottomSheetCloseButton, alertsHeader, alertsLoadingIndicator, alertsTitleTextView,
          alertsTrackerName, disabledInsideCamText, disabledOutsideCamText, handle, headerBackground,
          insideAndOutsideCameraSection, insideCameraExpiredDaysTextView, insideCameraImageView,
          insideCameraShareButton, insideCameraTitleTextView, insidePlayButton,
          outsideCameraExpiredDaysTextView, outsideCameraImageView, outsideCameraShareButton,
          outsideCameraTitleTextView, outsidePlayButton, selectedAlertSectionTitleTextView,
          selectedAlertTypeIcon, selectedAlertsAddress, selectedAlertsDescription,
          selectedAlertsTime, selectedAlertsTypeTitle, selectedLocationMarker, verticalDivider);
    }
    // getResourceName turns the failing id into a readable name. Example: with both
    // inside_play_button and selected_alerts_time absent, the checks stop at inside_play_button,
    // and the message ends in a name of the form package:id/inside_play_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
