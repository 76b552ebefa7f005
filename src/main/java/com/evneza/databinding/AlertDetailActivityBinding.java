/*
 * Holds typed references to every view of the alert detail screen: a toolbar in an app bar, a card
 * with the alert icon, title, description, tracker name, time and address over a map, and a camera
 * section with two matching sets of views, one inside and one outside, each holding an image, a
 * progress bar, a title, a disabled-state text, a play button and a share button. inflate builds
 * the tree from the layout resource and passes its root to bind; bind can also be called on an
 * existing tree. bind checks each id in declaration order and returns a binding only if every view
 * is found, otherwise it throws naming the first missing id. The binding holds these references
 * and nothing else.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.gms.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class AlertDetailActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot and also exposed as container; the two fields are the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView alertTypeIcon;

  @NonNull
  public final AppBarLayout alertsToolbarLayout;

  @NonNull
  public final TextView alertsTypeDescription;

  @NonNull
  public final TextView alertsTypeTitle;

  @NonNull
  public final ProgressBar cameraInsideProgress;

  @NonNull
  public final ProgressBar cameraOutsideProgress;

  @NonNull
  public final ConstraintLayout cameraSection;

  @NonNull
  public final TextView cardTitle;

  /**
   * Not looked up by id: bind takes the root view itself for this field, so it can never be
   * reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView contentBadge;

  @NonNull
  public final ConstraintLayout detailCard;

  @NonNull
  public final TextView disabledInsideCamText;

  @NonNull
  public final TextView disabledOutsideCamText;

  @NonNull
  public final ImageView insideCameraImageView;

  @NonNull
  public final FloatingActionButton insideCameraShareButton;

  @NonNull
  public final TextView insideCameraTitleTextView;

  @NonNull
  public final FloatingActionButton insidePlayButton;

  @NonNull
  public final ConstraintLayout locationAddressContainer;

  @NonNull
  public final ImageView locationMarker;

  /**
   * Only the reference is kept; no lifecycle calls are forwarded to the MapView, so the owning
   * screen must pass them on for the map to render.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ImageView outsideCameraImageView;

  @NonNull
  public final FloatingActionButton outsideCameraShareButton;

  @NonNull
  public final TextView outsideCameraTitleTextView;

  @NonNull
  public final FloatingActionButton outsidePlayButton;

  @NonNull
  public final TextView time;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView trackerName;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private AlertDetailActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ImageView alertTypeIcon, @NonNull AppBarLayout alertsToolbarLayout,
      @NonNull TextView alertsTypeDescription, @NonNull TextView alertsTypeTitle,
      @NonNull ProgressBar cameraInsideProgress, @NonNull ProgressBar cameraOutsideProgress,
      @NonNull ConstraintLayout cameraSection, @NonNull TextView cardTitle,
      @NonNull ConstraintLayout container, @NonNull ImageView contentBadge,
      @NonNull ConstraintLayout detailCard, @NonNull TextView disabledInsideCamText,
      @NonNull TextView disabledOutsideCamText, @NonNull ImageView insideCameraImageView,
      @NonNull FloatingActionButton insideCameraShareButton,
      @NonNull TextView insideCameraTitleTextView, @NonNull FloatingActionButton insidePlayButton,
      @NonNull ConstraintLayout locationAddressContainer, @NonNull ImageView locationMarker,
      @NonNull MapView map, @NonNull ImageView outsideCameraImageView,
      @NonNull FloatingActionButton outsideCameraShareButton,
      @NonNull TextView outsideCameraTitleTextView, @NonNull FloatingActionButton outsidePlayButton,
      @NonNull TextView time, @NonNull MaterialToolbar toolbar, @NonNull TextView trackerName) {
    this.rootView = rootView;
    this.address = address;
    this.alertTypeIcon = alertTypeIcon;
    this.alertsToolbarLayout = alertsToolbarLayout;
    this.alertsTypeDescription = alertsTypeDescription;
    this.alertsTypeTitle = alertsTypeTitle;
    this.cameraInsideProgress = cameraInsideProgress;
    this.cameraOutsideProgress = cameraOutsideProgress;
    this.cameraSection = cameraSection;
    this.cardTitle = cardTitle;
    this.container = container;
    this.contentBadge = contentBadge;
    this.detailCard = detailCard;
    this.disabledInsideCamText = disabledInsideCamText;
    this.disabledOutsideCamText = disabledOutsideCamText;
    this.insideCameraImageView = insideCameraImageView;
    this.insideCameraShareButton = insideCameraShareButton;
    this.insideCameraTitleTextView = insideCameraTitleTextView;
    this.insidePlayButton = insidePlayButton;
    this.locationAddressContainer = locationAddressContainer;
    this.locationMarker = locationMarker;
    this.map = map;
    this.outsideCameraImageView = outsideCameraImageView;
    this.outsideCameraShareButton = outsideCameraShareButton;
    this.outsideCameraTitleTextView = outsideCameraTitleTextView;
    this.outsidePlayButton = outsidePlayButton;
    this.time = time;
    this.toolbar = toolbar;
    this.trackerName = trackerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root are ignored and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the root gets layout params suited to it, but attaching is left to the
    // next step because inflating with true would return parent rather than the inflated root that
    // bind needs.
    View root = inflater.inflate(R.layout.alert_detail_activity, parent, false);
    // With attachToParent true a null parent makes addView throw NullPointerException; callers
    // passing true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it on the view that was not found; e.g.
    // if address, alert_type_icon and alerts_toolbar_layout are present but
    // alerts_type_description is absent, the fourth check breaks with id equal to
    // R.id.alerts_type_description. Later ids are never checked once one is missing, so only one
    // is reported per call.
    missingId: {
      id = R.id.address;
      TextView address = (TextView) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.alert_type_icon;
      ImageView alertTypeIcon = (ImageView) rootView.findViewById(id);
      if (alertTypeIcon == null) {
        break missingId;
      }

      id = R.id.alerts_toolbar_layout;
      AppBarLayout alertsToolbarLayout = (AppBarLayout) rootView.findViewById(id);
      if (alertsToolbarLayout == null) {
        break missingId;
      }

      id = R.id.alerts_type_description;
      TextView alertsTypeDescription = (TextView) rootView.findViewById(id);
      if (alertsTypeDescription == null) {
        break missingId;
      }

      id = R.id.alerts_type_title;
      TextView alertsTypeTitle = (TextView) rootView.findViewById(id);
      if (alertsTypeTitle == null) {
        break missingId;
      }

      id = R.id.camera_inside_progress;
      ProgressBar cameraInsideProgress = (ProgressBar) rootView.findViewById(id);
      if (cameraInsideProgress == null) {
        break missingId;
      }

      id = R.id.camera_outside_progress;
      ProgressBar cameraOutsideProgress = (ProgressBar) rootView.findViewById(id);
      if (cameraOutsideProgress == null) {
        break missingId;
      }

      id = R.id.camera_section;
      ConstraintLayout cameraSection = (ConstraintLayout) rootView.findViewById(id);
      if (cameraSection == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = (TextView) rootView.findViewById(id);
      if (cardTitle == null) {
        break missingId;
      }

      // Reuses the root instead of searching, and id is not changed here, so a miss on the next
      // lookup still reports content_badge correctly.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content_badge;
      ImageView contentBadge = (ImageView) rootView.findViewById(id);
      if (contentBadge == null) {
        break missingId;
      }

      id = R.id.detail_card;
      ConstraintLayout detailCard = (ConstraintLayout) rootView.findViewById(id);
      if (detailCard == null) {
        break missingId;
      }

      id = R.id.disabled_inside_cam_text;
      TextView disabledInsideCamText = (TextView) rootView.findViewById(id);
      if (disabledInsideCamText == null) {
        break missingId;
      }

      id = R.id.disabled_outside_cam_text;
      TextView disabledOutsideCamText = (TextView) rootView.findViewById(id);
      if (disabledOutsideCamText == null) {
        break missingId;
      }

      id = R.id.inside_camera_image_view;
      ImageView insideCameraImageView = (ImageView) rootView.findViewById(id);
      if (insideCameraImageView == null) {
        break missingId;
      }

      id = R.id.inside_camera_share_button;
      // The cast requires the view under this id to be a FloatingActionButton; a plain button with
      // the same id would throw ClassCastException here instead of being reported as missing.
      FloatingActionButton insideCameraShareButton = (FloatingActionButton) rootView.findViewById(id);
      if (insideCameraShareButton == null) {
        break missingId;
      }

      id = R.id.inside_camera_title_text_view;
      TextView insideCameraTitleTextView = (TextView) rootView.findViewById(id);
      if (insideCameraTitleTextView == null) {
        break missingId;
      }

      id = R.id.inside_play_button;
      FloatingActionButton insidePlayButton = (FloatingActionButton) rootView.findViewById(id);
      if (insidePlayButton == null) {
        break missingId;
      }

      id = R.id.location_address_container;
      ConstraintLayout locationAddressContainer = (ConstraintLayout) rootView.findViewById(id);
      if (locationAddressContainer == null) {
        break missingId;
      }

      id = R.id.location_marker;
      ImageView locationMarker = (ImageView) rootView.findViewById(id);
      if (locationMarker == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = (MapView) rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.outside_camera_image_view;
      ImageView outsideCameraImageView = (ImageView) rootView.findViewById(id);
      if (outsideCameraImageView == null) {
        break missingId;
      }

      id = R.id.outside_camera_share_button;
      FloatingActionButton outsideCameraShareButton = (FloatingActionButton) rootView.findViewById(id);
      if (outsideCameraShareButton == null) {
        break missingId;
      }

      id = R.id.outside_camera_title_text_view;
      TextView outsideCameraTitleTextView = (TextView) rootView.findViewById(id);
      if (outsideCameraTitleTextView == null) {
        break missingId;
      }

      id = R.id.outside_play_button;
      FloatingActionButton outsidePlayButton = (FloatingActionButton) rootView.findViewById(id);
      if (outsidePlayButton == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tracker_name;
      TextView trackerName = (TextView) rootView.findViewById(id);
      if (trackerName == null) {
        break missingId;
      }

      // Reached only when all twenty-eight id lookups succeeded; the root cast here and the one
      // for container both require a ConstraintLayout root and throw ClassCastException otherwise.
      return new AlertDetailActivityBinding((ConstraintLayout) rootView, address, alertTypeIcon,
          alertsToolbarLayout, alertsTypeDescription, alertsTypeTitle, cameraInsideProgress,
          cameraOutsideProgress, cameraSection, cardTitle, container, contentBadge, detailCard,
          disabledInsideCamText, disabledOutsideCamText, insideCameraImageView,
          insideCameraShareButton, insideCameraTitleTextView, insidePlayButton,
          locationAddressContainer, locationMarker, map, outsideCameraImageView,
          outsideCameraShareButton, outsideCameraTitleTextView, outsidePlayButton, time, toolbar,
          trackerName);
    }
    // Converts the failing integer id into its package:type/entry resource name so the exception
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to handle a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
