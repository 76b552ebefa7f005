/*
 * Drives the videos bottom sheet on the map screen by turning VideosViewModel LiveData into view
 * changes. State changes pick which one of loader, empty text, section list or single-video panel
 * is visible, but only while the map is in VIDEOS mode. A tap on a list row comes back through
 * onVideoSelectedListener, which stores the video and switches to SINGLE_VIDEO. The selected-video
 * observer then fills the detail panel, places a map marker and asks the view model for thumbnails
 * and video URLs. Those results reach later observers that show images and the play and share
 * buttons.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.model;

import jalsania.activities.logged_in_tabs.map.MapMode;
import jalsania.activities.logged_in_tabs.map.MapStateViewModel;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.google_analytics.JalsaniaGAEventLogger;
import jalsania.util.StatusIconUtil;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.List;

/**
 * Implements the row-tap callback so the nested list adapters can hand a chosen video straight
 * back to this coordinator.
 */
public class SelectedTrackerVideosCoordinator implements VideosAdapter.OnVideoSelectedListener
{
    private LinearLayout videosBottomSheet;
    /**
     * Assigned from outside this class; while it is null the selected-video observer skips the
     * marker and camera move.
     */
    public GoogleMap map;
    private MapTabActivity activity;

    private BottomSheetBehavior videosBottomSheetBehavior;
    /**
     * Single source of the state, selection, thumbnail and URL LiveData observed below, and the
     * target of the fetch and refresh requests.
     */
    private VideosViewModel vm;
    /**
     * Consulted on every state change so this sheet only reacts while the map is in VIDEOS mode.
     */
    private MapStateViewModel mapStateViewModel;
    private JalsaniaGAEventLogger logger;

    //Views
    private ProgressBar drawerLoadingIndicator;
    private RecyclerView videoRecyclerView;
    private TextView videosEmptyTextView;
    private FrameLayout selectedVideoView;
    private ImageButton insideVideoPlayButton;
    private ImageButton outsideVideoPlayButton;
    private ImageButton insideVideoSharingButton;
    private ImageButton outsideVideoSharingButton;

    private TextView selectedVideoSectionTitleTextView;
    private TextView selectedVideoTrackerNameTextView;
    private TextView selectedVideoAlertTypeTextView;
    private ImageView selectedVideoAlertTypeImageView;
    private TextView selectedVideoVideoDescriptionTextView;
    private TextView selectedVideoTimeCapturedTextView;
    private ImageView selectedVideoInsideCameraImageView;
    private ImageView selectedVideoOutsideCameraImageView;
    private TextView selectedVideoOutsideCameraExpiredDaysTextView;
    private TextView selectedVideoInsideCameraExpiredDaysTextView;


    /**
     * bindViews must run before addObservers, because the observers and click listeners use the
     * view fields directly.
     */
    public SelectedTrackerVideosCoordinator(MapTabActivity activity, LinearLayout bottomSheet, VideosViewModel vm, MapStateViewModel mapStateViewModel)
    {
        this.videosBottomSheet = bottomSheet;
        this.activity = activity;
        this.logger = new JalsaniaGAEventLogger(activity.getApplication());
        this.vm = vm;
        this.mapStateViewModel = mapStateViewModel;

        bindViews();
        addObservers();
    }

    /**
     * Each observer is bound to the activity as LifecycleOwner, so it only receives values while
     * the activity is active and is removed when it is destroyed. Calling this method a second
     * time registers a second copy of every observer and replaces the click listeners.
     */
    public void addObservers()
    {
        /* Current State */
        Observer<VideosMode.STATE> stateObserver = state ->
        {
            // A state change that arrives while another map mode is shown is dropped, not queued;
            // nothing here applies it again when the map mode changes later.
            if(mapStateViewModel.isEqualToCurrentState(MapMode.MAP_STATE.VIDEOS))
            {
                // Each case sets the same four views, so exactly one of loader, detail panel,
                // empty text and list is visible afterwards.
                switch(state) {
                    case LOADING:
                        drawerLoadingIndicator.setVisibility(View.VISIBLE);
                        selectedVideoView.setVisibility(View.GONE);
                        videosEmptyTextView.setVisibility(View.GONE);
                        videoRecyclerView.setVisibility(View.GONE);
                        break;
                    case NO_VIDEO_RESULTS:
                        drawerLoadingIndicator.setVisibility(View.GONE);
                        selectedVideoView.setVisibility(View.GONE);
                        videosEmptyTextView.setVisibility(View.VISIBLE);
                        videoRecyclerView.setVisibility(View.GONE);
                        break;
                    case VIDEO_RESULTS_OVERVIEW:
                        // Asks for the section data again before the list is shown.
                        vm.refreshVideoSections();
                        drawerLoadingIndicator.setVisibility(View.GONE);
                        selectedVideoView.setVisibility(View.GONE);
                        videosEmptyTextView.setVisibility(View.GONE);
                        videoRecyclerView.setVisibility(View.VISIBLE);
                        break;
                    case SINGLE_VIDEO:
                        // Asks the view model to refresh the selected video before the detail
                        // panel is shown.
                        vm.refreshSelectedVideo();
                        drawerLoadingIndicator.setVisibility(View.GONE);
                        selectedVideoView.setVisibility(View.VISIBLE);
                        videosEmptyTextView.setVisibility(View.GONE);
                        videoRecyclerView.setVisibility(View.GONE);
                        break;
                }
                // This runs for every state, LOADING included, so the sheet opens fully expanded
                // even before results arrive.
                videosBottomSheet.setVisibility(View.VISIBLE);
                videosBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        };
        vm.getCurrentState().observe(this.activity, stateObserver);


        /* Video Sections Results */
        Observer<List<VideoSection>> videoSectionsObserver = videoSections ->
        {

        };
        vm.getVideoSections().observe(this.activity, videoSectionsObserver);

        /* SELECTED VIDEO */
        Observer<Video> selectedVideoObserver = video ->
        {
            // A null selection is ignored, so the panel keeps whatever the previous video put in
            // it.
            if(video != null)
            {
                // Both camera panels show the same expiry text, because a Video holds one expiry
                // per media item.
                selectedVideoOutsideCameraExpiredDaysTextView.setText(video.daysExpiredString);
                selectedVideoInsideCameraExpiredDaysTextView.setText(video.daysExpiredString);
                selectedVideoVideoDescriptionTextView.setText(video.description);
                selectedVideoTimeCapturedTextView.setText(video.captureDayTimeDisplay);
                selectedVideoAlertTypeTextView.setText(video.alertTypeDisplay);

                Drawable alertTypeIcon = StatusIconUtil.getDrawableWithAlertCode(activity, video.alertCode);
                selectedVideoAlertTypeImageView.setImageDrawable(alertTypeIcon);

                selectedVideoTrackerNameTextView.setText(video.trackerDriverName);
                selectedVideoSectionTitleTextView.setText(video.captureDateDisplay);

                // A coordinate of exactly 0 counts as missing. A Video built from a DashCamVideo
                // starts at 0.0, 0.0, so it gets no marker unless its coordinates are set later.
                if (map != null && video.latitude != null && video.longitude != null && video.latitude != 0 && video.longitude != 0)
                {
                    LatLng location = new LatLng(video.latitude, video.longitude);
                    MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(location);
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(StatusIconUtil.getResourceBitMapWithAlertCode(activity, video.alertCode)));
                    map.addMarker(markerOptions);
                    // Zoom level 15 centres the camera close in on the capture point.
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15));
                }

                // The front thumbnail goes with the inside-video flag and true, and the back
                // thumbnail with the outside-video flag and false. The results come back through
                // the inside and outside thumbnail observers below.
                vm.fetchThumbnail(video.frontThumbnailUrl, video.mediaId, true, video.hasInsideVideo);
                vm.fetchThumbnail(video.backThumbnailUrl, video.mediaId, false, video.hasOutsideVideo);

                // The URLs this returns reach the inside and outside URL observers, which control
                // the play and share buttons.
                vm.fetchInsideAndOutsideVideos(activity, video.mediaId);
            }
        };
        vm.getSelectedVideo().observe(this.activity, selectedVideoObserver);

        /* Inside Thumbnail */
        Observer<Bitmap> insideThumbnailObserver = bitmap ->
        {
            if(bitmap != null)
            {
                selectedVideoInsideCameraImageView.setImageBitmap(bitmap);
            } else
            {
                // A null bitmap clears the view to transparent, so a thumbnail from the previous
                // selection does not stay on screen.
                selectedVideoInsideCameraImageView.setImageResource(android.R.color.transparent);
            }

        };
        vm.getSelectedVideoInsideThumbnail().observe(this.activity, insideThumbnailObserver);


        /* Outside Thumbnail */
        Observer<Bitmap> outsideThumbnailObserver = bitmap ->
        {
            if(bitmap != null)
            {
                selectedVideoOutsideCameraImageView.setImageBitmap(bitmap);
            } else
            {
                selectedVideoOutsideCameraImageView.setImageResource(android.R.color.transparent);
            }
        };
        vm.getSelectedVideoOutsideThumbnail().observe(this.activity, outsideThumbnailObserver);

        /* Inside Video URL */
        Observer<String> insideVideoUrlObserver = url ->
        {
            // The play and share buttons appear only once a URL exists and hide again when it
            // becomes null.
            if(url != null)
            {
                insideVideoPlayButton.setVisibility(View.VISIBLE);
                insideVideoSharingButton.setVisibility(View.VISIBLE);
            } else
            {
                insideVideoPlayButton.setVisibility(View.GONE);
                insideVideoSharingButton.setVisibility(View.GONE);
            }
        };
        vm.getInsideVideoUrl().observe(this.activity, insideVideoUrlObserver);

        // The URL is read at click time through the non-LiveData getter, not taken from the
        // observed value.
        insideVideoPlayButton.setOnClickListener(view ->
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(vm.getInsideVideoUrlNoLiveData()), "video/*");

            activity.startActivity(intent);
            // The play event is logged against the media id of the currently selected video.
            logger.logVideoPlay(vm.getSelectedVideoNoLiveData().mediaId);
        });

        insideVideoSharingButton.setOnClickListener(view ->
        {
            // The URL is checked again here because it is read fresh on each click.
            if (null != vm.getInsideVideoUrlNoLiveData())
            {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // Only the link is shared, as plain text; no video file is attached.
                sendIntent.putExtra(Intent.EXTRA_TEXT, vm.getInsideVideoUrlNoLiveData());

                activity.startActivity(Intent.createChooser(sendIntent, "Share Video"));
                logger.logVideoShare(vm.getSelectedVideoNoLiveData().mediaId);
            }
        });

        /* Outside Video URL */
        Observer<String> outsideVideoUrlObserver = url ->
        {
            if(url != null)
            {
                outsideVideoPlayButton.setVisibility(View.VISIBLE);
                outsideVideoSharingButton.setVisibility(View.VISIBLE);
            } else
            {
                outsideVideoPlayButton.setVisibility(View.GONE);
                outsideVideoSharingButton.setVisibility(View.GONE);
            }
        };
        vm.getOutsideVideoUrl().observe(this.activity, outsideVideoUrlObserver);

        // Works like the inside play button, but reads the outside video URL.
        outsideVideoPlayButton.setOnClickListener(view ->
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(vm.getOutsideVideoUrlNoLiveData()), "video/*");

            activity.startActivity(intent);
        });

        // Works like the inside share button, but reads the outside URL; the event is still logged
        // under the selected video's media id.
        outsideVideoSharingButton.setOnClickListener(view ->
        {
            if (null != vm.getOutsideVideoUrlNoLiveData())
            {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, vm.getOutsideVideoUrlNoLiveData());

                activity.startActivity(Intent.createChooser(sendIntent, "Share Video"));
                logger.logVideoShare(vm.getSelectedVideoNoLiveData().mediaId);
            }
        });
    }

    public void bindViews()
    {

    }

    /**
     * The selection is stored before the state changes, so the SINGLE_VIDEO branch's
     * refreshSelectedVideo call already sees the new video.
     */
    @Override
    public void onVideoSelectedListener(Video selectedVideo)
    {
        vm.setSelectedVideo(selectedVideo);

        vm.setCurrentState(VideosMode.STATE.SINGLE_VIDEO);
    }
}
