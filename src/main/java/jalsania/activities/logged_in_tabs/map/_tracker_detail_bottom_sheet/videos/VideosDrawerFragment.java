/*
 * Shows a tracker's video sections as a list and offers a button that opens a live snapshot viewer
 * for the camera assigned to the tracker's driver. onViewCreated reads the tracker argument, puts
 * the videos view model in LOADING, starts the fetch and then wires every observer and listener in
 * setObservers. The view model's state and section LiveData drive the spinner, the empty text and
 * the adapter. The snapshot view model's connection and fetch statuses drive a chain of progress
 * and error dialogs that ends with a SnapshotViewerFragment laid over the whole activity. Picking
 * a video navigates to the selected-video drawer with that video as its argument.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos;

import jalsania.activities.logged_in_tabs.map.MapMode;
import jalsania.activities.logged_in_tabs.map.MapStateViewModel;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.camera.snapshot.SnapshotLiveViewModel;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.camera.snapshot.SnapshotViewerFragment;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.model.Video;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.model.VideoSectionAdapter;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.model.VideosAdapter;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.model.VideosMode;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.model.VideosViewModel;
import jalsania.database.entities.trackers.Tracker;
import jalsania.repositories.LinxupRepo;
import jalsania.webservice.authorized.camera.owl_snapshot.SnapshotWebServiceHandler;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.List;

/**
 * Displays the {@link Video} sections of a tracker in a {@link RecyclerView}.
 * When a {@link Video} is selected, the application navigates to the selected video drawer.
 */
public class VideosDrawerFragment extends Fragment implements VideosAdapter.OnVideoSelectedListener {
    /**
     * Key of the saved-state LiveData watched on this fragment's back stack entry. Any value
     * posted under it clears the map's drawings.
     */
    public static final String selectedVideoNavArgKey = "VideosDrawerFragment";
    private VideosViewModel videosViewModel;
    private MapStateViewModel mapStateViewModel;
    private SnapshotLiveViewModel snapshotLiveViewModel;

    private ImageButton backButton;
    private TextView trackerNameTextView;
    private ProgressBar loadingIndicator;
    private TextView videosEmptyTextView;

    private RecyclerView videoRecyclerView;
    private VideoSectionAdapter videoSectionAdapter;

    private Tracker tracker;

    private NavController navController;

    private ImageButton snapshotButton;

    public static VideosDrawerFragment newInstance() {
        return new VideosDrawerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map state and snapshot view models are scoped to the activity, so this drawer shares
        // their instances with the map screen. The videos model is scoped to this fragment and
        // ends with it.
        mapStateViewModel = ViewModelProviders.of(requireActivity()).get(MapStateViewModel.class);
        snapshotLiveViewModel = ViewModelProviders.of(requireActivity()).get(SnapshotLiveViewModel.class);
        videosViewModel = ViewModelProviders.of(this).get(VideosViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_videos_drawer, container, false);
        setBindings(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fromBundle throws IllegalArgumentException when the tracker is missing or null, so
        // tracker is non-null from here on.
        tracker = VideosDrawerFragmentArgs.fromBundle(getArguments()).getTracker();
        // LOADING is set before the observers are attached. LiveData hands the latest value to a
        // new observer, so the spinner still appears even though setObservers runs after the fetch
        // starts.
        videosViewModel.setCurrentState(VideosMode.STATE.LOADING);
        videosViewModel.fetchVideos(requireActivity(), tracker);
        setObservers();
    }

    private void setBindings(View view) {
        loadingIndicator = view.findViewById(R.id.loading_indicator);
        videosEmptyTextView = view.findViewById(R.id.videos_empty_view_textview);
        videoRecyclerView = view.findViewById(R.id.video_recycler_view);
        backButton = view.findViewById(R.id.back_button);
        trackerNameTextView = view.findViewById(R.id.tracker_name);
        snapshotButton = view.findViewById(R.id.snapshot_button);
    }

    private void setObservers() {
        // Stored for onVideoSelectedListener, so a video can only be selected after this method
        // has run.
        navController = NavHostFragment.findNavController(this);

        // Casts the host to MapTabActivity and skips the call while its map is still null.
        Observer<Object> clearMapObserver = data -> {
            if (((MapTabActivity) getLifecycleActivity()).map != null) {
                ((MapTabActivity) getLifecycleActivity()).map.clear();
            }
        };
        // Observed with the view lifecycle owner, so the observer is removed when this view is
        // destroyed.
        navController.getCurrentBackStackEntry().getSavedStateHandle().
                getLiveData(selectedVideoNavArgKey).
                observe(getViewLifecycleOwner(), clearMapObserver);

        // The on-screen back button and the system back press take the same two steps: they reset
        // the shared map state to TRACKERS and then navigate up.
        backButton.setOnClickListener(view -> {
            mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
            navController.navigateUp();
        });

        OnBackPressedCallback onBackPressed = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
                navController.navigateUp();
            }
        };
        // Because it is tied to the view lifecycle owner, this callback stops catching back
        // presses once the view is gone.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressed);

        if (tracker != null) {
            // Shows the driver's full name. For example, first name "Ann" and last name "Lee" give
            // "Ann Lee".
            String trackerName = tracker.getDriverFirstName() + " " + tracker.getDriverLastName();
            trackerNameTextView.setText(trackerName);
        }

        videoRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));

        videoSectionAdapter = new VideoSectionAdapter(requireContext(), this);
        videoRecyclerView.setAdapter(videoSectionAdapter);

        // VIDEO_RESULTS_OVERVIEW hides both the spinner and the empty text, which leaves the list
        // in view. NO_VIDEO_RESULTS shows only the empty text.
        Observer<VideosMode.STATE> stateObserver = state -> {
            switch (state) {
                case LOADING:
                    loadingIndicator.setVisibility(View.VISIBLE);
                    videosEmptyTextView.setVisibility(View.GONE);
                    break;
                case VIDEO_RESULTS_OVERVIEW:
                    loadingIndicator.setVisibility(View.GONE);
                    videosEmptyTextView.setVisibility(View.GONE);
                    break;
                case NO_VIDEO_RESULTS:
                    loadingIndicator.setVisibility(View.GONE);
                    videosEmptyTextView.setVisibility(View.VISIBLE);
                    break;
            }
        };

        videosViewModel.getCurrentState().observe(getViewLifecycleOwner(), stateObserver);

        // A null list empties the adapter instead of leaving the old sections on screen.
        Observer<List> videoSectionObserver = detailedVideoList -> {
            if (detailedVideoList != null) {
                videoSectionAdapter.setVideoSections(detailedVideoList);
            } else {
                videoSectionAdapter.clear();
            }
        };

        videosViewModel.getVideoSections().observe(getViewLifecycleOwner(), videoSectionObserver);

        //camera connecting progress dialog
        ProgressDialog connectingDialog = new ProgressDialog(getLifecycleActivity());
        // The user can't dismiss this dialog by tapping outside or pressing back, only with
        // Cancel. Once it is cancelled, the Connected and TimedOut branches below do nothing
        // because they check isShowing.
        connectingDialog.setTitle("Connecting to camera");
        connectingDialog.setCanceledOnTouchOutside(false);
        connectingDialog.setIndeterminate(true);
        Drawable progressDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.orange_loading_indicator, null);
        connectingDialog.setIndeterminateDrawable(progressDrawable);
        connectingDialog.setCancelable(false);
        connectingDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", (dialog, which) -> connectingDialog.dismiss());

        // Looks up the camera assigned to the tracker's driver. If there is one, the code connects
        // to it by serial number and shows the connecting dialog. If there is none, it shows a
        // toast.
        snapshotButton.setOnClickListener(view -> {
            LinxupRepo.getInstance(getLifecycleActivity().getApplication())
                    .fetchDatabaseForAssignedCamera(tracker.getDriverId(), camera -> {
                        if (camera != null) {
                            snapshotLiveViewModel.connectToCamera(camera.getSerialNumber());
                            connectingDialog.show();
                        } else {
                            Toast.makeText(getLifecycleActivity(), "No camera assigned to tracker", Toast.LENGTH_LONG).show();
                        }
                    });
        });

        // This dialog and the next two are built once for each view and then shown again as often
        // as needed.
        AlertDialog timedOutDialog = new AlertDialog.Builder(getLifecycleActivity())
                .setTitle("Connection timed out")
                .setMessage("Please try again later.")
                .setNegativeButton("Dismiss", (dialog, which) -> dialog.dismiss())
                .create();
        timedOutDialog.setCanceledOnTouchOutside(true);

        ProgressDialog fetchDialog = new ProgressDialog(getLifecycleActivity());
        fetchDialog.setTitle("Switching cameras");
        fetchDialog.setCanceledOnTouchOutside(false);
        fetchDialog.setIndeterminate(true);
        // Uses the same orange indicator drawable as the connecting dialog.
        fetchDialog.setIndeterminateDrawable(progressDrawable);
        fetchDialog.setCancelable(false);

        AlertDialog fetchFailedDialog = new AlertDialog.Builder(getLifecycleActivity())
                .setTitle("Unable to Retrieve Snapshot")
                .setMessage("Please ensure that the camera is powered on and has cellular signal.")
                .setNegativeButton("Dismiss", (dialog, which) -> dialog.dismiss())
                .create();
        fetchFailedDialog.setCanceledOnTouchOutside(true);

        Observer<SnapshotWebServiceHandler.ConnectionStatus> connectionStatusObserver = connectionStatus -> {
            // Updates that arrive while the fragment is not visible are ignored.
            if (connectionStatus != null && isVisible()) {
                switch (connectionStatus) {
                    case Connected:
                        // Acts only while the connecting dialog is up, which means after a
                        // snapshot button press in this view. A stale Connected value that is
                        // replayed later does not open another viewer.
                        if (connectingDialog.isShowing()) {
                            connectingDialog.dismiss();
                            FragmentManager manager = requireActivity().getSupportFragmentManager();
                            FragmentTransaction transaction = manager.beginTransaction();

                            // Removes any fragment already tagged "SnapshotFragment" in the same
                            // transaction before the new viewer is added.
                            Fragment previousInstance = manager.findFragmentByTag("SnapshotFragment");
                            if (previousInstance != null) {
                                transaction.remove(previousInstance);
                            }
                            transaction.addToBackStack(null);

                            SnapshotViewerFragment dialogFragment = SnapshotViewerFragment.newInstance();

                            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

                            // Adding the viewer to android.R.id.content lays it over the whole
                            // activity, and the back stack entry lets back remove it.
                            transaction.add(android.R.id.content, dialogFragment)
                                    .addToBackStack(null).commit();
                        }
                        break;
                    case TimedOut:
                        if (connectingDialog.isShowing()) {
                            connectingDialog.dismiss();
                            //timed out dialog
                            timedOutDialog.show();
                        }
                        break;
                }
            }
        };
        snapshotLiveViewModel.getConnectionStatus().observe(getViewLifecycleOwner(), connectionStatusObserver);

        Observer<SnapshotWebServiceHandler.SnapshotStatus> snapshotFetchStatusObserver = snapshotFetchStatus -> {
            if (snapshotFetchStatus != null && isVisible()) {
                switch (snapshotFetchStatus) {
                    case Fetching:
                        // While the connecting dialog still shows, the fetch dialog stays hidden
                        // so that only one progress dialog is on screen. Otherwise "Switching
                        // cameras" appears.
                        if (connectingDialog.isShowing()) { //if still connecting
                            fetchDialog.hide();
                        } else {
                            fetchDialog.show();
                        }
                        break;
                    case Success:
                        if (fetchDialog.isShowing()) {
                            fetchDialog.dismiss();
                        }
                        break;
                    // Both failure kinds share one branch. The failure dialog appears only if a
                    // fetch dialog was showing.
                    case OutsideFailed:
                    case InsideFailed:
                        if (fetchDialog.isShowing()) {
                            fetchDialog.dismiss();
                            fetchFailedDialog.show();
                        }
                }
            }
        };
        snapshotLiveViewModel.getSnapshotStatus().observe(getViewLifecycleOwner(), snapshotFetchStatusObserver);

    }

    @Override
    public void onVideoSelectedListener(Video video) {
        VideosDrawerFragmentDirections.ActionVideosDrawerFragmentToSelectedVideoDrawerFragment action =
                VideosDrawerFragmentDirections.actionVideosDrawerFragmentToSelectedVideoDrawerFragment(video);
        navController.navigate(action);
    }
}
