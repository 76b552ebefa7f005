/*
 * Holds typed references to the views with required ids in the snapshot_activity resource: an app
 * bar with back and share buttons and a title, an image view with a loading indicator, and a radio
 * group with inside and outside buttons. inflate builds the tree and passes its root to bind,
 * which checks ten ids in order and throws on the first missing one. The private constructor sets
 * each field once, so any binding holds non-null views.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class SnapshotActivityBinding implements ViewBinding {
  /**
   * The root ConstraintLayout; unlike the other bindings in this package, it is not also exposed
   * as a public container field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout fullscreenContentControls;

  @NonNull
  public final RadioGroup insideOrOutsideRadioGroup;

  /**
   * The radio group and its two buttons are bound as separate fields; the group is found by its
   * own id, and the buttons by theirs.
   */
  @NonNull
  public final MaterialRadioButton insideRadioButton;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final MaterialRadioButton outsideRadioButton;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageView snapshotImageView;

  @NonNull
  public final TextView titleTextview;

  /**
   * Only bind calls this, and only when every lookup has succeeded.
   */
  private SnapshotActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBar, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout fullscreenContentControls,
      @NonNull RadioGroup insideOrOutsideRadioGroup,
      @NonNull MaterialRadioButton insideRadioButton, @NonNull ProgressBar loadingIndicator,
      @NonNull MaterialRadioButton outsideRadioButton, @NonNull ImageButton shareButton,
      @NonNull ImageView snapshotImageView, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.fullscreenContentControls = fullscreenContentControls;
    this.insideOrOutsideRadioGroup = insideOrOutsideRadioGroup;
    this.insideRadioButton = insideRadioButton;
    this.loadingIndicator = loadingIndicator;
    this.outsideRadioButton = outsideRadioButton;
    this.shareButton = shareButton;
    this.snapshotImageView = snapshotImageView;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached; the caller attaches getRoot to a hierarchy.
   */
  @NonNull
  public static SnapshotActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnapshotActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below, once, and only when
    // asked.
    View root = inflater.inflate(R.layout.snapshot_activity, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any inflated tree whose root is a ConstraintLayout. Example: if loading_indicator is
   * missing, the first five lookups pass, id is left at that resource's id, and the exception
   * names it.
   */
  @NonNull
  public static SnapshotActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its resource id below.
    int id;
    // id always tracks the lookup in progress, so a break reports exactly the view that was not
    // found.
    missingId: {
      id = R.id.app_bar;
      ConstraintLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.fullscreen_content_controls;
      ConstraintLayout fullscreenContentControls = rootView.findViewById(id);
      if (fullscreenContentControls == null) {
        break missingId;
      }

      id = R.id.inside_or_outside_radio_group;
      RadioGroup insideOrOutsideRadioGroup = rootView.findViewById(id);
      if (insideOrOutsideRadioGroup == null) {
        break missingId;
      }

      id = R.id.inside_radio_button;
      MaterialRadioButton insideRadioButton = rootView.findViewById(id);
      if (insideRadioButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.outside_radio_button;
      MaterialRadioButton outsideRadioButton = rootView.findViewById(id);
      if (outsideRadioButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageButton shareButton = rootView.findViewById(id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.snapshot_image_view;
      ImageView snapshotImageView = rootView.findViewById(id);
      if (snapshotImageView == null) {
        break missingId;
      }

      id = R.id.title_textview;
      TextView titleTextview = rootView.findViewById(id);
      if (titleTextview == null) {
        break missingId;
      }

      // The root is cast only here, so a top element that is not a ConstraintLayout throws
      // ClassCastException only after all ten lookups pass.
      return new SnapshotActivityBinding((ConstraintLayout) rootView, appBar, backButton,
          fullscreenContentControls, insideOrOutsideRadioGroup, insideRadioButton, loadingIndicator,
          outsideRadioButton, shareButton, snapshotImageView, titleTextview);
    }
    // getResourceName converts the numeric id into its package:type/entry name, and the exception
    // then stops the binding from being created.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
