/*
 * Holds typed references to the views of the selected-video drawer layout, which pairs an inside
 * and an outside camera section, each with an image, title, expiry text, share button and play
 * button, beside a header and several text fields. Callers get an instance from inflate, which
 * inflates the layout and passes its root to bind, or by calling bind on a tree inflated
 * elsewhere. bind resolves all 24 views by ID under the root in a fixed order and only then
 * constructs the binding, so no field is ever null; the first missing ID ends the process with an
 * exception. Unlike the other two bindings, the root is not exposed as a named view field, only
 * through getRoot.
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

public final class FragmentSelectedVideoDrawerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTypeTextView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final TextView insideCameraExpiredDaysTextView;

  @NonNull
  public final ImageView insideCameraImageView;

  @NonNull
  public final ImageButton insideCameraShareButton;

  @NonNull
  public final TextView insideCameraTitleTextView;

  @NonNull
  public final ImageButton insidePlayButton;

  @NonNull
  public final ProgressBar loadingIndicator;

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
  public final View sectionHeaderBackground;

  @NonNull
  public final TextView sectionTitleTextView;

  @NonNull
  public final ImageView selectedVideoAlertTypeImageView;

  @NonNull
  public final TextView timeCapturedTextView;

  @NonNull
  public final TextView trackerName;

  @NonNull
  public final TextView verticalDivider;

  @NonNull
  public final TextView videoDescription;

  /**
   * Private, so bind is the only way to create an instance; it stores each reference as passed and
   * performs no checks of its own.
   */
  private FragmentSelectedVideoDrawerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertTypeTextView, @NonNull ImageButton backButton,
      @NonNull TextView firstLine, @NonNull ImageView handle, @NonNull ConstraintLayout header,
      @NonNull View headerBackground, @NonNull TextView insideCameraExpiredDaysTextView,
      @NonNull ImageView insideCameraImageView, @NonNull ImageButton insideCameraShareButton,
      @NonNull TextView insideCameraTitleTextView, @NonNull ImageButton insidePlayButton,
      @NonNull ProgressBar loadingIndicator, @NonNull TextView outsideCameraExpiredDaysTextView,
      @NonNull ImageView outsideCameraImageView, @NonNull ImageButton outsideCameraShareButton,
      @NonNull TextView outsideCameraTitleTextView, @NonNull ImageButton outsidePlayButton,
      @NonNull View sectionHeaderBackground, @NonNull TextView sectionTitleTextView,
      @NonNull ImageView selectedVideoAlertTypeImageView, @NonNull TextView timeCapturedTextView,
      @NonNull TextView trackerName, @NonNull TextView verticalDivider,
      @NonNull TextView videoDescription) {
    this.rootView = rootView;
    this.alertTypeTextView = alertTypeTextView;
    this.backButton = backButton;
    this.firstLine = firstLine;
    this.handle = handle;
    this.header = header;
    this.headerBackground = headerBackground;
    this.insideCameraExpiredDaysTextView = insideCameraExpiredDaysTextView;
    this.insideCameraImageView = insideCameraImageView;
    this.insideCameraShareButton = insideCameraShareButton;
    this.insideCameraTitleTextView = insideCameraTitleTextView;
    this.insidePlayButton = insidePlayButton;
    this.loadingIndicator = loadingIndicator;
    this.outsideCameraExpiredDaysTextView = outsideCameraExpiredDaysTextView;
    this.outsideCameraImageView = outsideCameraImageView;
    this.outsideCameraShareButton = outsideCameraShareButton;
    this.outsideCameraTitleTextView = outsideCameraTitleTextView;
    this.outsidePlayButton = outsidePlayButton;
    this.sectionHeaderBackground = sectionHeaderBackground;
    this.sectionTitleTextView = sectionTitleTextView;
    this.selectedVideoAlertTypeImageView = selectedVideoAlertTypeImageView;
    this.timeCapturedTextView = timeCapturedTextView;
    this.trackerName = trackerName;
    this.verticalDivider = verticalDivider;
    this.videoDescription = videoDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind; it is not itself one of the public view fields.
    return rootView;
  }

  @NonNull
  public static FragmentSelectedVideoDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectedVideoDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root while attachToRoot
    // stays false. The call therefore returns the layout root, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_selected_video_drawer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, since addView is called on it
      // unchecked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectedVideoDrawerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing aborts with its ID.
    int id;
    // Every null check breaks out of this block, skipping the return and reaching the exception
    // after it; the block only completes normally through the return.
    missingId: {
      id = R.id.alert_type_text_view;
      // The generic findViewById casts to the local's declared type. A view that has this ID but
      // another class throws ClassCastException rather than being reported as missing.
      TextView alertTypeTextView = rootView.findViewById(id);
      if (alertTypeTextView == null) {
        break missingId;
      }

      // back_button, first_line, handle, header_background, tracker_name and vertical_divider are
      // also looked up by the geofence drawer binding; each lookup searches only this binding's
      // root.
      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.first_line;
      TextView firstLine = rootView.findViewById(id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_background;
      View headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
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

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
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

      id = R.id.section_header_background;
      View sectionHeaderBackground = rootView.findViewById(id);
      if (sectionHeaderBackground == null) {
        break missingId;
      }

      id = R.id.section_title_text_view;
      TextView sectionTitleTextView = rootView.findViewById(id);
      if (sectionTitleTextView == null) {
        break missingId;
      }

      id = R.id.selected_video_alert_type_image_view;
      ImageView selectedVideoAlertTypeImageView = rootView.findViewById(id);
      if (selectedVideoAlertTypeImageView == null) {
        break missingId;
      }

      id = R.id.time_captured_text_view;
      TextView timeCapturedTextView = rootView.findViewById(id);
      if (timeCapturedTextView == null) {
        break missingId;
      }

      id = R.id.tracker_name;
      TextView trackerName = rootView.findViewById(id);
      if (trackerName == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      TextView verticalDivider = rootView.findViewById(id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.video_description;
      TextView videoDescription = rootView.findViewById(id);
      if (videoDescription == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeeded. The cast of rootView is the only type check
      // on the root, so a root that is not a LinearLayout fails here rather than mid-lookup as in
      // the other two bindings.
      return new FragmentSelectedVideoDrawerBinding((LinearLayout) rootView, alertTypeTextView,
          backButton, firstLine, handle, header, headerBackground, insideCameraExpiredDaysTextView,
          insideCameraImageView, insideCameraShareButton, insideCameraTitleTextView, insidePlayButton,
          loadingIndicator, outsideCameraExpiredDaysTextView, outsideCameraImageView,
          outsideCameraShareButton, outsideCameraTitleTextView, outsidePlayButton,
          sectionHeaderBackground, sectionTitleTextView, selectedVideoAlertTypeImageView,
          timeCapturedTextView, trackerName, verticalDivider, videoDescription);
    }
    // id holds the ID that was not found. For example, if video_description is the missing view,
    // the message names it and the 23 views found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric ID into its full resource name, so the message shows the
    // ID as written in the layout rather than a number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
