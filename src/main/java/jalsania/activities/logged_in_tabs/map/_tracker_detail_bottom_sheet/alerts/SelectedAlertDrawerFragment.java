/*
 * Shows one alert in the map tab's bottom drawer and draws it as a marker on the activity's map.
 * The alert arrives as a navigation argument and is stored in the fragment-scoped AlertsViewModel
 * in onViewCreated. The selected-alert observer then fills the address, date, time, texts and
 * icon, clears the map and adds one marker. Media is fetched only when the alert has a non-empty
 * media id, and LiveData for the inside and outside thumbnails and video URLs then switches the
 * camera section's images, play buttons and share buttons. Leaving, through the close button or
 * system back, writes an empty string to the previous back stack entry, collapses the host drawer
 * and navigates up.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.alerts;

import jalsania.activities.GoogleMapTabActivity;
import jalsania.activities.logged_in_tabs.alerts.AlertsViewModel;
import jalsania.activities.logged_in_tabs.map.MapStateViewModel;
import jalsania.database.entities.alerts.Alert;
import jalsania.util.MapUtil;
import jalsania.util.StatusIconUtil;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.evneza.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectedAlertDrawerFragment extends Fragment {

    /**
     * Key under which an empty string is written into the previous back stack entry's
     * SavedStateHandle on each exit through the close button or system back.
     */
    public static final String selectedAlertsNavArgKey = "SelectedAlertsDrawerFragment";

    private NavController navController;

    /**
     * Scoped to the activity, so it is shared through that activity's provider; only its GoogleMap
     * LiveData is observed here.
     */
    private MapStateViewModel mapStateViewModel;
    /**
     * Scoped to this fragment in onCreate, so its selected alert and media LiveData belong to this
     * drawer and outlive configuration changes with it.
     */
    private AlertsViewModel alertsViewModel;


    //Drawer float button and header
    private TextView menuTitleTrackerNameTextView;
    private ImageButton backButton;

    //Alert section
    private TextView dateSectionTitleTextView;
    private TextView alertTypeTitleTextView;
    private TextView timeTextView;
    private TextView descriptionTextView;
    private TextView addressTextView;
    private ImageView alertIconImageView;

    /**
     * Each disabled text is shown when its camera's thumbnail LiveData is null and hidden when a
     * bitmap arrives.
     */
    private TextView disabledInsideCamText;
    private TextView disabledOutsideCamText;

    private ImageButton insideCameraShareButton;
    private ImageButton outsideCameraShareButton;
    private ImageButton insideVideoPlayButton;
    private ImageButton outsideVideoPlayButton;

    /**
     * Visible only when the alert has a non-empty media id; otherwise onViewCreated hides it and
     * no media is fetched.
     */
    private ConstraintLayout cameraLayoutSection;

    private ImageView outsideCameraThumbnailImageView;
    private ImageView insideCameraThumbnailImageView;

    /**
     * Both formatters use the device's default locale; the day pattern gives zero-padded
     * month/day/year, and the time pattern a 12-hour clock with an AM/PM marker, e.g. 3:07 PM.
     */
    SimpleDateFormat DayFormatter = new SimpleDateFormat ("MM/dd/yyyy");
    SimpleDateFormat TimeFormatter = new SimpleDateFormat("h:mm aa");

    public SelectedAlertDrawerFragment() {
    }

    public static SelectedAlertDrawerFragment newInstance() {
        return new SelectedAlertDrawerFragment();
    }

    /**
     * Recomputes map padding for the new configuration, then calls redrawSelectedAlert after a 500
     * ms delay; the Handler is created on the main thread, so the delayed call runs there too.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // update map padding
        MapUtil.updateMapPadding(getActivity(), ((GoogleMapTabActivity)getActivity()).map,true);

        new Handler().postDelayed(() ->
                alertsViewModel.redrawSelectedAlert(), 500);
    }

    /**
     * Both view models are obtained before any view exists, because setObservers in onCreateView
     * already uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alertsViewModel = ViewModelProviders.of(this).get(AlertsViewModel.class);
        mapStateViewModel = ViewModelProviders.of(requireActivity()).get(MapStateViewModel.class);
    }

    /**
     * Binding must come before setObservers, which attaches listeners to the bound views and
     * registers LiveData observers on the view lifecycle, so they are removed when the view is
     * destroyed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = inflater.inflate(R.layout.fragment_selected_alert_drawer, container, false);
        setBindings(inflatedView);
        setObservers();
        return inflatedView;
    }

    /**
     * Looks up every view field in the inflated layout; the listeners and observers set later use
     * these fields.
     */
    private void setBindings(@NonNull View inflatedView){
        menuTitleTrackerNameTextView = inflatedView.findViewById(R.id.alerts_tracker_name);
        backButton = inflatedView.findViewById(R.id.alerts_bottom_sheet_close_button);
        dateSectionTitleTextView = inflatedView.findViewById(R.id.selected_alert_section_title_text_view);
        alertTypeTitleTextView = inflatedView.findViewById(R.id.selected_alerts_type_title);
        timeTextView = inflatedView.findViewById(R.id.selected_alerts_time);
        descriptionTextView = inflatedView.findViewById(R.id.selected_alerts_description);
        addressTextView = inflatedView.findViewById(R.id.selected_alerts_address);
        alertIconImageView = inflatedView.findViewById(R.id.selected_alert_type_icon);

        cameraLayoutSection = inflatedView.findViewById(R.id.inside_and_outside_camera_section);

        insideCameraThumbnailImageView = inflatedView.findViewById(R.id.inside_camera_image_view);
        insideVideoPlayButton = inflatedView.findViewById(R.id.inside_play_button);
        disabledInsideCamText = inflatedView.findViewById(R.id.disabled_inside_cam_text);
        insideCameraShareButton = inflatedView.findViewById(R.id.inside_camera_share_button);

        outsideCameraThumbnailImageView = inflatedView.findViewById(R.id.outside_camera_image_view);
        outsideVideoPlayButton = inflatedView.findViewById(R.id.outside_play_button);
        disabledOutsideCamText = inflatedView.findViewById(R.id.disabled_outside_cam_text);
        outsideCameraShareButton = inflatedView.findViewById(R.id.outside_camera_share_button);

    }

    /**
     * fromBundle throws if the selectedAlert argument is absent or null; by the time the alert is
     * stored in the view model, the observers from onCreateView are already registered.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Alert selected = SelectedAlertDrawerFragmentArgs.fromBundle(getArguments()).getSelectedAlert();
        alertsViewModel.setSelectedAlert(selected);

        menuTitleTrackerNameTextView.setText(selected.getDriverName());

        // A null or empty media id, e.g. "", hides the whole camera section and skips fetchMedia.
        if(selected.getMediaId() != null && !selected.getMediaId().isEmpty()){
            cameraLayoutSection.setVisibility(View.VISIBLE);
            alertsViewModel.fetchMedia(selected.getMediaId());
        } else {
            cameraLayoutSection.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up both exit paths and all LiveData observers; it must run after setBindings because
     * every listener targets a bound view.
     */
    private void setObservers() {
        navController = NavHostFragment.findNavController(SelectedAlertDrawerFragment.this);
        backButton.setOnClickListener(v -> {
            navController.getPreviousBackStackEntry().getSavedStateHandle().set(selectedAlertsNavArgKey, "");
            ((GoogleMapTabActivity)requireActivity()).hostDrawerBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            navController.navigateUp();
        });

        // Repeats the close button's three steps for system back; it is enabled from creation and
        // tied to the view lifecycle owner, so it is dropped when the view is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navController.getPreviousBackStackEntry().getSavedStateHandle().set(selectedAlertsNavArgKey, "");
                ((GoogleMapTabActivity)requireActivity()).hostDrawerBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                navController.navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);


        // When a non-null map is emitted the selected alert is redrawn, since the selected-alert
        // observer does nothing while the activity's map is null.
        mapStateViewModel.getGoogleMap().observe(getViewLifecycleOwner(), googleMap -> {
            if(googleMap != null){
                alertsViewModel.redrawSelectedAlert();
            }
        });
        // Renders one alert and waits until the activity's map exists; a null alert only clears
        // the map. Otherwise it sets the address, date, time, texts and icon, then clears the map
        // and adds a marker for this alert.
        Observer<Alert> selectedAlertObserver = selectedAlert -> {
            GoogleMap map = ((GoogleMapTabActivity)requireActivity()).map;
            if (map != null) {
                if (selectedAlert != null) {

                    //update address
                    if(selectedAlert.getAddress() != null){
                        addressTextView.setText(selectedAlert.getAddress());
                    } else if(selectedAlert.getLongitude() != null && selectedAlert.getLatitude() != null && selectedAlert.getLatitude() != 0 && selectedAlert.getLongitude() != 0){
                        LatLng latLng = new LatLng(selectedAlert.getLatitude(), selectedAlert.getLongitude());
                        Context appContext = requireContext().getApplicationContext();
                        TextView addressView = addressTextView;
                        // The view is blanked while the lookup runs, and the geocoder gets the
                        // application context.
                        addressView.setText("");
                        // Geocoding blocks, so it runs on a new thread and posts its result to the
                        // view's UI thread. If another alert was selected meanwhile (a reference
                        // comparison with the LiveData's current value), the old result is
                        // dropped.
                        new Thread(() -> {
                            String addressText = reverseGeocodePosition(appContext, latLng);
                            addressView.post(() -> {
                                if(selectedAlert != alertsViewModel.getSelectedAlert().getValue()){
                                    return;
                                }
                                if(addressText != null){
                                    addressView.setText(addressText);
                                } else {
                                    addressView.setText("No address for position");
                                }
                            });
                        }).start();
                    }
                    else {
                        addressTextView.setText("No address for position");
                    }

                    //update dates and titles
                    dateSectionTitleTextView.setText(DayFormatter.format(new Date(selectedAlert.getDate())));
                    timeTextView.setText(TimeFormatter.format(new Date(selectedAlert.getDate())));
                    descriptionTextView.setText(selectedAlert.getLongDescription());
                    alertTypeTitleTextView.setText(selectedAlert.getShortDescription());
                    // When both descriptions are equal, the long one would repeat the title, so it
                    // is hidden; otherwise it is shown.
                    if(selectedAlert.getShortDescription().equals(selectedAlert.getLongDescription())){
                        descriptionTextView.setVisibility(View.GONE);
                    }else {
                        descriptionTextView.setVisibility(View.VISIBLE);
                    }

                    alertIconImageView.setImageDrawable(StatusIconUtil.getDrawableWithAlertCode(requireActivity(), selectedAlert.getAlertCode()));



                    //add marker
                    map.clear();
                    MarkerOptions markerOptions=new MarkerOptions();     // Creating an instance of MarkerOptions
                    // Same non-null, non-zero coordinate rule as the address; without valid
                    // coordinates no marker is added and the camera stays put.
                    if(selectedAlert.getLongitude() != null && selectedAlert.getLatitude() != null && selectedAlert.getLongitude() != 0 && selectedAlert.getLatitude() != 0) {

                        markerOptions.position(new LatLng(selectedAlert.getLatitude(), selectedAlert.getLongitude()));
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(StatusIconUtil.getResourceBitMapWithAlertCode(requireActivity(), selectedAlert.getAlertCode())));
                        Marker selectedAlertMarker = map.addMarker(markerOptions);
                        // The alert object is stored as the marker's tag and can be read back with
                        // getTag().
                        selectedAlertMarker.setTag(selectedAlert);


                        // Animates the camera to the alert at zoom level 15.
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(selectedAlert.getLatitude(), selectedAlert.getLongitude()),15));
                    }
                } else {
                    map.clear();
                }
            }
        };
        alertsViewModel.getSelectedAlert().observe(getViewLifecycleOwner(), selectedAlertObserver);





        // A non-null thumbnail shows the image and share button, hides the disabled text, and
        // makes a tap on the image open insideCamThumbnailUrl in an image viewer; null restores
        // the disabled state with a transparent image.
        Observer<Bitmap> selectedAlertInsideThumbnailObserver = thumbnail -> {
            if(thumbnail != null){
                insideCameraShareButton.setVisibility(View.VISIBLE);
                insideCameraThumbnailImageView.setImageBitmap(thumbnail);
                disabledInsideCamText.setVisibility(View.GONE);
                // The URL is read from the view model at tap time, not when the bitmap arrives.
                insideCameraThumbnailImageView.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(alertsViewModel.insideCamThumbnailUrl), "image/*");
                    startActivity(intent);
                });

            } else {
                insideCameraThumbnailImageView.setImageResource(android.R.color.transparent);
                disabledInsideCamText.setVisibility(View.VISIBLE);
                insideCameraShareButton.setVisibility(View.GONE);
            }
        };
        alertsViewModel.getSelectedVideoInsideThumbnail().observe(getViewLifecycleOwner(), selectedAlertInsideThumbnailObserver);


        // When a video URL exists the play button appears and the thumbnail's click listener is
        // removed; the observers can fire in either order, and a thumbnail delivered after the URL
        // sets that listener again.
        Observer<String> insideVideoObserver = videoUrl -> {
            if(videoUrl != null){
                insideVideoPlayButton.setVisibility(View.VISIBLE);
                insideCameraThumbnailImageView.setOnClickListener(null);
            }else {
                insideVideoPlayButton.setVisibility(View.GONE);
            }
        };
        alertsViewModel.getInsideVideoUrl().observe(getViewLifecycleOwner(), insideVideoObserver);

        insideVideoPlayButton.setOnClickListener(view -> {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(alertsViewModel.getInsideVideoUrlNoLiveData()), "video/*");
            getActivity().startActivity(intent);
        });

        // Shares the video URL if there is one, else the snapshot URL, as text with the matching
        // MIME type through a chooser; with neither, the tap does nothing.
        insideCameraShareButton.setOnClickListener(view -> {
            if(alertsViewModel.getInsideVideoUrlNoLiveData() != null){
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, alertsViewModel.getInsideVideoUrlNoLiveData());
                getActivity().startActivity(Intent.createChooser(shareIntent, "Share Video"));
            } else if(alertsViewModel.insideCamThumbnailUrl != null){
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, alertsViewModel.insideCamThumbnailUrl);
                getActivity().startActivity(Intent.createChooser(shareIntent, "Share Snapshot"));
            }
        });

        // Same handling as the inside camera, using the outside thumbnail, URL and views.
        Observer<Bitmap> selectedAlertOutsideThumbnailObserver = thumbnail -> {
            if(thumbnail != null){
                outsideCameraShareButton.setVisibility(View.VISIBLE);
                outsideCameraThumbnailImageView.setImageBitmap(thumbnail);
                disabledOutsideCamText.setVisibility(View.GONE);
                outsideCameraThumbnailImageView.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(alertsViewModel.outsideCamThumbnailUrl), "image/*");
                    startActivity(intent);
                });

            } else {
                outsideCameraThumbnailImageView.setImageResource(android.R.color.transparent);
                disabledOutsideCamText.setVisibility(View.VISIBLE);
                outsideCameraShareButton.setVisibility(View.GONE);
            }
        };
        alertsViewModel.getSelectedVideoOutsideThumbnail().observe(getViewLifecycleOwner(), selectedAlertOutsideThumbnailObserver);

        // Same as the inside video observer, for the outside camera's play button and thumbnail.
        Observer<String> outsideVideoObserver = videoUrl -> {
            if(videoUrl != null){
                outsideVideoPlayButton.setVisibility(View.VISIBLE);
                outsideCameraThumbnailImageView.setOnClickListener(null);
            }else {
                outsideVideoPlayButton.setVisibility(View.GONE);
            }
        };
        alertsViewModel.getOutsideVideoUrl().observe(getViewLifecycleOwner(), outsideVideoObserver);
        outsideVideoPlayButton.setOnClickListener(view -> {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse(alertsViewModel.getOutsideVideoUrlNoLiveData()), "video/*");
            getActivity().startActivity(intent);
        });
        // Same video-first, snapshot-second order as the inside share button.
        outsideCameraShareButton.setOnClickListener(view -> {
            if(alertsViewModel.getOutsideVideoUrlNoLiveData() != null){
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, alertsViewModel.getOutsideVideoUrlNoLiveData());
                getActivity().startActivity(Intent.createChooser(shareIntent, "Share Video"));
            } else if(alertsViewModel.outsideCamThumbnailUrl != null){
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_TEXT, alertsViewModel.outsideCamThumbnailUrl);
                getActivity().startActivity(Intent.createChooser(shareIntent, "Share Snapshot"));
            }
        });
    }

    /**
     * Returns the first address line of the first match, with US locale formatting, or null. Up to
     * 10 results are requested but only the first is used; an empty list makes get(0) throw, and
     * the catch turns that, like any lookup failure, into null, which the caller shows as fallback
     * text. It blocks, so the caller runs it off the main thread.
     */
    private String reverseGeocodePosition(Context context, LatLng target) {
        Geocoder geocoder=new Geocoder(context, Locale.US);
        String addressString = null;

        try {
            List<Address> results = geocoder.getFromLocation(target.latitude, target.longitude, 10);
            addressString = results.get(0).getAddressLine(0);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return addressString;
    }

}
