/*
 * Shows one video chosen from a list in a drawer: its alert type, capture time, description,
 * inside and outside camera thumbnails, play and share buttons, and a marker at its capture
 * location on the map. The video arrives as a navigation argument in onViewCreated and is handed
 * to VideosViewModel. Observers registered earlier in setObservables react to that view model's
 * LiveData: the selected video starts thumbnail and video URL fetches, and their results then
 * drive the image views and button visibility. The map is shared with the host through the
 * activity-scoped MapStateViewModel and the MapTabActivity's map field. Both the on-screen back
 * button and system back write an entry into the previous destination's saved state before
 * navigating up.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos;

import jalsania.activities.logged_in_tabs.map.MapStateViewModel;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.model.Video;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.model.VideosViewModel;
import jalsania.google_analytics.JalsaniaGAEventLogger;
import jalsania.util.MapUtil;
import jalsania.util.StatusIconUtil;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.evneza.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SelectedVideoDrawerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SelectedVideoDrawerFragment extends Fragment {

    /**
     * Made visible while VideosViewModel reports FETCHING and hidden on FINISHED.
     */
    private ProgressBar loadingIndicator;
    // Section Title
    private ImageButton backButton;
    private TextView selectedVideoSectionTitleTextView;
    // Video description
    ImageView selectedVideoAlertTypeImageView;
    private TextView selectedVideoAlertTypeTextView;
    private TextView selectedVideoTimeCapturedTextView;
    private TextView selectedVideoVideoDescriptionTextView;
    // Inside Video
    ImageView selectedVideoInsideCameraImageView;
    private TextView selectedVideoInsideCameraExpiredDaysTextView;
    ImageButton insideVideoPlayButton;
    ImageButton insideVideoSharingButton;
    // Outside Video
    ImageView selectedVideoOutsideCameraImageView;
    private TextView selectedVideoOutsideCameraExpiredDaysTextView;
    ImageButton outsideVideoPlayButton;
    ImageButton outsideVideoSharingButton;
    // Device information
    private TextView trackerNameTextView;
    // View models
    private VideosViewModel videosViewModel;
    /**
     * Scoped to the activity, so it is shared with MapTabActivity and any other component using
     * the same scope.
     */
    private MapStateViewModel mapStateViewModel;

    public SelectedVideoDrawerFragment() {
        // Required empty public constructor
    }



    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment SelectedVideoDrawerFragment.
     */
    public static SelectedVideoDrawerFragment newInstance() {
        // The instance carries no arguments, but onViewCreated reads the selected video from the
        // arguments bundle, so the fragment expects to be reached through navigation that supplies
        // it.
        return new SelectedVideoDrawerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the selection and fetched media belong to this drawer
        // instance rather than the whole activity.
        videosViewModel = ViewModelProviders.of(this).get(VideosViewModel.class);
        mapStateViewModel = ViewModelProviders.of(requireActivity()).get(MapStateViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View RootView = inflater.inflate(R.layout.fragment_selected_video_drawer, container, false);
        // setBindings must run before setObservables because the observers and click listeners
        // registered there dereference the bound views.
        setBindings(RootView);
        setObservables();
        return RootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Retrieve safe arguments
        Video navigationArgVideo = SelectedVideoDrawerFragmentArgs.fromBundle(getArguments()).getSelectedVideo();
        // The observers were registered in onCreateView, so this value is delivered to the
        // selected-video observer once the view lifecycle becomes active. That fills the text
        // fields, places the marker and starts the media fetches.
        videosViewModel.setSelectedVideo(navigationArgVideo);
        // The tracker name comes straight from the argument rather than through the selected-video
        // observer.
        trackerNameTextView.setText(navigationArgVideo.trackerDriverName);
    }

    /**
     * Call after inflating the view. Set bindings to view components.
     *
     * @param RootView base view of this fragment's layout.
     */
    private void setBindings(View RootView) {
        selectedVideoSectionTitleTextView = RootView.findViewById(R.id.section_title_text_view);
        selectedVideoAlertTypeImageView = RootView.findViewById(R.id.selected_video_alert_type_image_view);
        selectedVideoAlertTypeTextView = RootView.findViewById(R.id.alert_type_text_view);
        selectedVideoTimeCapturedTextView = RootView.findViewById(R.id.time_captured_text_view);
        selectedVideoVideoDescriptionTextView = RootView.findViewById(R.id.video_description);
        selectedVideoInsideCameraImageView = RootView.findViewById(R.id.inside_camera_image_view);
        selectedVideoInsideCameraExpiredDaysTextView = RootView.findViewById(R.id.inside_camera_expired_days_text_view);
        selectedVideoOutsideCameraImageView = RootView.findViewById(R.id.outside_camera_image_view);
        selectedVideoOutsideCameraExpiredDaysTextView = RootView.findViewById(R.id.outside_camera_expired_days_text_view);
        outsideVideoPlayButton = RootView.findViewById(R.id.outside_play_button);
        insideVideoPlayButton = RootView.findViewById(R.id.inside_play_button);
        insideVideoSharingButton = RootView.findViewById(R.id.inside_camera_share_button);
        outsideVideoSharingButton = RootView.findViewById(R.id.outside_camera_share_button);
        trackerNameTextView = RootView.findViewById(R.id.tracker_name);
        backButton = RootView.findViewById(R.id.back_button);
        loadingIndicator = RootView.findViewById(R.id.loading_indicator);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The host is cast to MapTabActivity here and throughout, so this fragment must be hosted
        // by that activity or the cast throws ClassCastException.
        super.onConfigurationChanged(newConfig);
        // Update map padding
        MapUtil.updateMapPadding(getLifecycleActivity(), ((MapTabActivity)requireActivity()).map, true);
        // Redraw selected video
        videosViewModel.refreshSelectedVideo();
    }

    /**
     * Call after setting bindings. Set dynamic visual content e.g. texts, etc.
     */
    private void setObservables() {
        // Created once per view and captured by the play and share listeners below.
        JalsaniaGAEventLogger jalsaniaGAEventLogger = new JalsaniaGAEventLogger(getLifecycleActivity().getApplication());
        // Captured by both back handlers so they share the same navigation target.
        NavController navController = NavHostFragment.findNavController(this);
        backButton.setOnClickListener((view)->{
            // Both back paths store an empty string under "VideosDrawerFragment" in the previous
            // destination's SavedStateHandle, so that destination can read the key from its saved
            // state when it reappears. They then navigate up.
            NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
            SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
            savedStateHandle.set("VideosDrawerFragment","");
            navController.navigateUp();
        });
        // Allow back button navigation
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
                SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                savedStateHandle.set("VideosDrawerFragment","");
                navController.navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);

        // Refresh selected video once the map is available
        mapStateViewModel.getGoogleMap().observe(getViewLifecycleOwner(), (map) -> {
            if (map != null) {
                videosViewModel.refreshSelectedVideo();
            }
        });
        // Show selected video details
        final Observer<Video> selectedVideoObserver = (selectedVideo -> {
            if(selectedVideo != null) {
                // Alert description
                selectedVideoOutsideCameraExpiredDaysTextView.setText(selectedVideo.daysExpiredString);
                selectedVideoInsideCameraExpiredDaysTextView.setText(selectedVideo.daysExpiredString);
                selectedVideoVideoDescriptionTextView.setText(selectedVideo.description);
                selectedVideoTimeCapturedTextView.setText(selectedVideo.captureDayTimeDisplay);
                selectedVideoAlertTypeTextView.setText(selectedVideo.alertTypeDisplay);
                selectedVideoAlertTypeImageView.setImageDrawable(StatusIconUtil.getDrawableWithAlertCode(getContext(), selectedVideo.alertCode));
                selectedVideoSectionTitleTextView.setText(selectedVideo.captureDateDisplay);
                // Show marker on map
                GoogleMap googleMap = ((MapTabActivity)getLifecycleActivity()).map;
                if (googleMap != null && selectedVideo.latitude != null && selectedVideo.longitude != null) {
                    // Either coordinate being exactly 0 counts as no location. For example,
                    // latitude 0.0 with longitude 35.2 skips the marker and the camera move.
                    if (selectedVideo.latitude != 0 && selectedVideo.longitude != 0) {
                        LatLng latLng = new LatLng(selectedVideo.latitude, selectedVideo.longitude);
                        // Create marker
                        final MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(latLng);
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(
                                StatusIconUtil.getResourceBitMapWithAlertCode(getContext(), selectedVideo.alertCode)));
                        // After the marker is added, the camera animates to it at zoom level 15.
                        googleMap.addMarker(markerOptions);
                        // Zoom to position
                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    }
                }
                // Show default videos
                if (selectedVideo.frontThumbnailUrl != null) {
                    // The boolean picks the camera: true fills the inside thumbnail from the front
                    // URL, false fills the outside thumbnail from the back URL. The front
                    // thumbnail is requested only when its URL is non-null, while the back one is
                    // always requested.
                    videosViewModel.fetchThumbnail(selectedVideo.frontThumbnailUrl, selectedVideo.mediaId, true, selectedVideo.hasInsideVideo);
                }
                videosViewModel.fetchThumbnail(selectedVideo.backThumbnailUrl, selectedVideo.mediaId, false, selectedVideo.hasOutsideVideo);
                // Looks up both playable URLs for this mediaId. The results come back through
                // getInsideVideoUrl and getOutsideVideoUrl, whose observers below show or hide the
                // play and share buttons.
                videosViewModel.fetchInsideAndOutsideVideos(getLifecycleActivity(), selectedVideo.mediaId);
                // Expand bottom sheet
                MapTabActivity mapTabActivity = ((MapTabActivity)requireActivity());
                // The drawer is expanded only when the activity has a bottom sheet behavior.
                if (mapTabActivity.hostDrawerBehavior != null) {
                    mapTabActivity.hostDrawerBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        videosViewModel.getSelectedVideo().observe(getViewLifecycleOwner(), selectedVideoObserver);
        // Show progress bar
        videosViewModel.getFetchingState().observe(getViewLifecycleOwner(), (status)->{
            if(status != null){
                // Only FETCHING and FINISHED change visibility; any other status value leaves the
                // indicator as it is.
                switch (status){
                    case FETCHING:
                        loadingIndicator.setVisibility(View.VISIBLE);
                        break;
                    case FINISHED:
                        loadingIndicator.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Insert inside thumbnail into image view
        final Observer<Bitmap> insideThumbnailObserver = thumbnailBitmap -> {
            if(thumbnailBitmap != null) {
                selectedVideoInsideCameraImageView.setImageBitmap(thumbnailBitmap);
            }else {
                // A null bitmap sets the image to transparent so a thumbnail from an earlier
                // emission does not stay on screen.
                selectedVideoInsideCameraImageView.setImageResource(android.R.color.transparent);
            }
        };
        videosViewModel.getSelectedVideoInsideThumbnail().observe(getViewLifecycleOwner(), insideThumbnailObserver);
        // Insert outside thumbnail into image view
        final Observer<Bitmap> outsideThumbnailObserver = thumbnailBitmap -> {
            if(thumbnailBitmap != null) {
                selectedVideoOutsideCameraImageView.setImageBitmap(thumbnailBitmap);
            }else {
                selectedVideoOutsideCameraImageView.setImageResource(android.R.color.transparent);
            }
        };
        videosViewModel.getSelectedVideoOutsideThumbnail().observe(getViewLifecycleOwner(), outsideThumbnailObserver);
        // Show inside play button for un-expired video
        final Observer<String> insideVideoUrlObserver = insideVideoUrl -> {
            // Play and share are shown or hidden together: a non-null URL shows both, null hides
            // both.
            if(insideVideoUrl != null) {
                insideVideoPlayButton.setVisibility(View.VISIBLE);
                insideVideoSharingButton.setVisibility(View.VISIBLE);
            }else{
                insideVideoPlayButton.setVisibility(View.GONE);
                insideVideoSharingButton.setVisibility(View.GONE);
            }
        };
        videosViewModel.getInsideVideoUrl().observe(getViewLifecycleOwner(), insideVideoUrlObserver);
        // Play inside video
        insideVideoPlayButton.setOnClickListener(view0 -> {
            Intent videoIntent = new Intent();
            videoIntent.setAction(Intent.ACTION_VIEW);
            videoIntent.setDataAndType(Uri.parse(videosViewModel.getInsideVideoUrlNoLiveData()), "video/*");
            // After launching the player, a play event is logged with the selected video's
            // mediaId.
            getLifecycleActivity().startActivity(videoIntent);
            // Log analytics
            jalsaniaGAEventLogger.logVideoPlay(videosViewModel.getSelectedVideoNoLiveData().mediaId);
        });
        // Share inside video
        insideVideoSharingButton.setOnClickListener(view0 -> {
            // Sends the URL itself as plain text through a chooser titled "Share Video", then logs
            // a share event for the selected video's mediaId.
            if (videosViewModel.getInsideVideoUrlNoLiveData() != null) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, videosViewModel.getInsideVideoUrlNoLiveData());
                getLifecycleActivity().startActivity(Intent.createChooser(shareIntent, "Share Video"));
                // Log analytics
                jalsaniaGAEventLogger.logVideoShare(videosViewModel.getSelectedVideoNoLiveData().mediaId);
            }
        });
        // Show outside play button for un-expired video
        final Observer<String> outsideVideoUrlObserver = outsideVideoUrl -> {
            if(outsideVideoUrl != null) {
                outsideVideoPlayButton.setVisibility(View.VISIBLE);
                outsideVideoSharingButton.setVisibility(View.VISIBLE);
            }else{
                outsideVideoPlayButton.setVisibility(View.GONE);
                outsideVideoSharingButton.setVisibility(View.GONE);
            }
        };
        videosViewModel.getOutsideVideoUrl().observe(getViewLifecycleOwner(), outsideVideoUrlObserver);
        // Play outside video
        outsideVideoPlayButton.setOnClickListener(view0 -> {
            Intent videoIntent = new Intent();
            videoIntent.setAction(Intent.ACTION_VIEW);
            // Same launch as the inside play button, using the outside URL.
            videoIntent.setDataAndType(Uri.parse(videosViewModel.getOutsideVideoUrlNoLiveData()), "video/*");
            getLifecycleActivity().startActivity(videoIntent);;
        });

        outsideVideoSharingButton.setOnClickListener(view0 -> {
            // Mirrors the inside share button with the outside URL; the share event is logged
            // under the same selected video's mediaId.
            if (videosViewModel.getOutsideVideoUrlNoLiveData() != null) {
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, videosViewModel.getOutsideVideoUrlNoLiveData());
                getLifecycleActivity().startActivity(Intent.createChooser(shareIntent, "Share Video"));;
                // Log analytics
                jalsaniaGAEventLogger.logVideoShare(videosViewModel.getSelectedVideoNoLiveData().mediaId);
            }
        });
    }
}
