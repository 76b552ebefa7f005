/*
 * Gives typed, non-null handles to the views of the a_new_video_drawer_layout resource, whose root
 * must be a LinearLayout. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each required child by id in field order and hands all of them to the private
 * constructor. bind can also be called on its own with a tree inflated elsewhere. The first child
 * that cannot be found stops the search and raises a NullPointerException naming that id, and the
 * binding itself holds only final references.
 */
package com.evneza.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.evneza.R;

public final class ANewVideoDrawerLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind stores this same object in videosBottomSheet as well.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final FrameLayout selectedVideoView;

  @NonNull
  public final ImageButton videoBottomSheetCloseButton;

  @NonNull
  public final RecyclerView videoRecyclerView;

  /**
   * Not found by id: bind fills it with the root view, so it is the very LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout videosBottomSheet;

  @NonNull
  public final TextView videosEmptyViewTextview;

  @NonNull
  public final ConstraintLayout videosHeader;

  @NonNull
  public final ProgressBar videosLoadingIndicator;

  @NonNull
  public final TextView videosTitleTextView;

  private ANewVideoDrawerLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView handle,
      @NonNull View headerBackground, @NonNull FrameLayout selectedVideoView,
      @NonNull ImageButton videoBottomSheetCloseButton, @NonNull RecyclerView videoRecyclerView,
      @NonNull LinearLayout videosBottomSheet, @NonNull TextView videosEmptyViewTextview,
      @NonNull ConstraintLayout videosHeader, @NonNull ProgressBar videosLoadingIndicator,
      @NonNull TextView videosTitleTextView) {
    this.rootView = rootView;
    this.handle = handle;
    this.headerBackground = headerBackground;
    this.selectedVideoView = selectedVideoView;
    this.videoBottomSheetCloseButton = videoBottomSheetCloseButton;
    this.videoRecyclerView = videoRecyclerView;
    this.videosBottomSheet = videosBottomSheet;
    this.videosEmptyViewTextview = videosEmptyViewTextview;
    this.videosHeader = videosHeader;
    this.videosLoadingIndicator = videosLoadingIndicator;
    this.videosTitleTextView = videosTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ANewVideoDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params from a container for the root, so
    // this overload suits callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ANewVideoDrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for that parent yet
    // return the inflated root rather than the parent. Attaching is then done by hand, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.a_new_video_drawer_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ANewVideoDrawerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the view that
    // was missing. The only way out of this block without a break is the return, so the lines
    // after the block run just for a missing view.
    missingId: {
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

      id = R.id.selected_video_view;
      FrameLayout selectedVideoView = rootView.findViewById(id);
      if (selectedVideoView == null) {
        break missingId;
      }

      id = R.id.video_bottom_sheet_close_button;
      ImageButton videoBottomSheetCloseButton = rootView.findViewById(id);
      if (videoBottomSheetCloseButton == null) {
        break missingId;
      }

      id = R.id.video_recycler_view;
      RecyclerView videoRecyclerView = rootView.findViewById(id);
      if (videoRecyclerView == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root; any other root type throws ClassCastException here,
      // before the remaining ids are checked.
      LinearLayout videosBottomSheet = (LinearLayout) rootView;

      id = R.id.videos_empty_view_textview;
      TextView videosEmptyViewTextview = rootView.findViewById(id);
      if (videosEmptyViewTextview == null) {
        break missingId;
      }

      id = R.id.videos_header;
      ConstraintLayout videosHeader = rootView.findViewById(id);
      if (videosHeader == null) {
        break missingId;
      }

      id = R.id.videos_loading_indicator;
      ProgressBar videosLoadingIndicator = rootView.findViewById(id);
      if (videosLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.videos_title_text_view;
      TextView videosTitleTextView = rootView.findViewById(id);
      if (videosTitleTextView == null) {
        break missingId;
      }

      return new ANewVideoDrawerLayoutBinding((LinearLayout) rootView, handle, headerBackground,
          selectedVideoView, videoBottomSheetCloseButton, videoRecyclerView, videosBottomSheet,
          videosEmptyViewTextview, videosHeader, videosLoadingIndicator, videosTitleTextView);
    }
    // For example, if handle is found but header_background is not, id still holds
    // R.id.header_background, and the message ends with its full resource name in
    // package:id/header_background form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
