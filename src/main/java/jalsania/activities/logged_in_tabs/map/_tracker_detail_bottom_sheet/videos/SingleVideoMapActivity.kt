/*
 * Shows one video alert on a map screen. onCreate copies the alert from the intent into the view
 * model and fills in the text fields. When the alert carries a mediaId, onCreate also asks the
 * view model to fetch that media. The view model's LiveData streams then drive the thumbnails,
 * progress spinners, play and share buttons, and the disabled-camera notice for the inside and
 * outside cameras. Once the map is ready, its gestures are switched off and it is styled; after
 * layout, the alert's position is marked and centred.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos

import jalsania.activities.logged_in_tabs.map.LinxupMapActivity
import jalsania.util.MapUtil
import jalsania.util.StatusIconUtil
import jalsania.webservice.authorized.videos.VideoAlert

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.evneza.databinding.SingleVideoMapActivityBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This activity takes video alert from intent using the "SELECTED_VIDEO_KEY" extra and displays video details and
 * thumbnail and start playing video when user taps on play button.
 */
class SingleVideoMapActivity : LinxupMapActivity() { // LinxupMapActivity has google map implementation

    private lateinit var binding: SingleVideoMapActivityBinding
    //View model
    private val singleAlertViewModel: SingleVideoViewModel by lazy {
        // AndroidViewModelFactory.create builds a new instance on each call; the lazy delegate
        // makes that call once, on first use in this activity instance.
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(SingleVideoViewModel::class.java)
    }
    //Formatters for dates and time
    private val dayDateFormatter = SimpleDateFormat("EEEE, M/d/yy", Locale.US)
    /**
     * Locale.US keeps day names and AM/PM in English whatever the device language, so a 14:05
     * alert time shows as "2:05 PM".
     */
    private val timeFormatter = SimpleDateFormat("h:mm a", Locale.US)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Get alert
        val alert = intent.getParcelableExtra<VideoAlert>("SELECTED_VIDEO_KEY")

        // A missing extra leaves alert null, so every block below guarded by alert?.let does
        // nothing, and no text or marker is filled in.
        if (alert != null) {
            singleAlertViewModel.alert = alert
        }

        binding = SingleVideoMapActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupMapViewInOnCreate(savedInstanceState) //set up map

        //Close
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        //Fetch media if MediaId is there
        singleAlertViewModel.alert?.let {
            // mediaId alone decides whether the camera section and badge appear; a fetch starts
            // only when it is present, and the observers below fill the section in as results
            // arrive.
            if (it.mediaId != null) {
                binding.cameraSection.visibility = View.VISIBLE
                binding.contentBadge.visibility = View.VISIBLE
                singleAlertViewModel.fetchVideo(it.mediaId)
            } else {
                binding.cameraSection.visibility = View.GONE
                binding.contentBadge.visibility = View.GONE
            }
            setupMapViewInOnCreate(savedInstanceState)
        }


        //Map alert from intent data
        singleAlertViewModel.alert?.let {
            // Date(Long) treats alertDate as epoch milliseconds; the same Date feeds both the day
            // title and the time line.
            val date = Date(it.alertDate) // date
            binding.cardTitle.text = dayDateFormatter.format(date) //date Formatter
            binding.time.text = timeFormatter.format(date) //alert time with AM/PM
            binding.alertsTypeTitle.text = it.shortDescription
            binding.alertsTypeDescription.text = it.description
            binding.trackerName.text = it.trackerName
            binding.alertTypeIcon.setImageDrawable(StatusIconUtil.getDrawableWithAlertCode(this, it.alertType))
        }


        /*Observe the thumbnail images of current alert if user has two cameras one is inside and other is outside */
        singleAlertViewModel.insideCameraThumbnail.observe(this, { thumbnail ->
            if (thumbnail != null) {
                // A null thumbnail leaves whatever image is already in the view rather than
                // clearing it.
                binding.insideCameraImageView.setImageBitmap(thumbnail)
            }
        })
        singleAlertViewModel.outsideCameraThumbnail.observe(this, { thumbnail ->
            if (thumbnail != null) {
                binding.outsideCameraImageView.setImageBitmap(thumbnail)
            }
        })


        /* Play and share video button actions*/
        singleAlertViewModel.insideCameraVideo.observe(this, { videoUrl ->
            if (videoUrl != null) {
                // Each non-null URL shows both buttons and replaces their click listeners with
                // ones bound to this URL; a null URL hides them again.
                binding.insidePlayButton.visibility = View.VISIBLE
                binding.insideCameraShareButton.visibility = View.VISIBLE
                binding.insidePlayButton.setOnClickListener {
                    // Play inside video
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(Uri.parse(videoUrl), "video/*")
                    startActivity(intent)
                }
                binding.insideCameraShareButton.setOnClickListener {
                    // share inside video
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "video/*"
                    // The URL is sent as EXTRA_TEXT, so the chooser shares the link as text rather
                    // than attaching a video file.
                    intent.putExtra(Intent.EXTRA_TEXT, videoUrl)
                    startActivity(Intent.createChooser(intent, "Share Video"))
                }
            } else {
                binding.insidePlayButton.visibility = View.GONE
                binding.insideCameraShareButton.visibility = View.GONE
            }
        })

        singleAlertViewModel.outsideCameraVideo.observe(this, { videoUrl ->
            if (videoUrl != null) {
                // Applies the same show, rebind and hide rules as the inside camera, but to the
                // outside camera's buttons.
                binding.outsidePlayButton.visibility = View.VISIBLE
                binding.outsideCameraShareButton.visibility = View.VISIBLE
                binding.outsidePlayButton.setOnClickListener {
                    // Play outside video

                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(Uri.parse(videoUrl), "video/*")
                    startActivity(intent)
                }
                binding.outsideCameraShareButton.setOnClickListener {
                    // share outside video

                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "video/*"
                    intent.putExtra(Intent.EXTRA_TEXT, videoUrl)
                    startActivity(Intent.createChooser(intent, "Share Video"))
                }
            } else {
                binding.outsidePlayButton.visibility = View.GONE
                binding.outsideCameraShareButton.visibility = View.GONE
            }
        })


        //Loading thumbnail for inside camera
        singleAlertViewModel.isInsideCameraFetching.observe(this, { isFetching ->
            if (isFetching) {
                // The spinner follows the fetch flag directly: true shows it, and false hides it.
                binding.cameraInsideProgress.visibility = View.VISIBLE
            } else {
                binding.cameraInsideProgress.visibility = View.GONE
            }
        })


        //Loading thumbnail for outside camera
        singleAlertViewModel.isOutsideCameraFetching.observe(this, { isFetching ->
            if (isFetching) {
                binding.cameraOutsideProgress.visibility = View.VISIBLE
            } else {
                binding.cameraOutsideProgress.visibility = View.GONE
            }
        })


        //Show error for camera issues
        singleAlertViewModel.isInsideCameraDisabled.observe(this, { thumbnail ->
            if (thumbnail.isThumbnail == null && thumbnail.isVideo == null) {
                // The notice shows only when both isThumbnail and isVideo are null, meaning
                // neither a thumbnail nor a video was reported for the inside camera; either one
                // being set hides it.
                binding.disabledInsideCamText.visibility = View.VISIBLE
            } else {
                binding.disabledInsideCamText.visibility = View.GONE
            }
        })


    }

    /**
     * Receives the map once it is ready; turning off all gestures leaves the user with a fixed
     * preview that cannot be panned or zoomed, and MapUtil.styleMap then applies the app's
     * styling. A null map skips the gesture change but is still passed to styleMap.
     */
    override fun onMapReadyNow(googleMap: GoogleMap?) {
        //Map styling
        googleMap?.uiSettings?.setAllGesturesEnabled(false) // setting map settings and gestures
        MapUtil.styleMap(googleMap, this) // styling map
    }

    //Map ready and layout is setup for map view
    override fun onMapReadyAndLayoutFinished() {
        // Reads the alert from the view model again, so a null alert adds no marker and leaves the
        // camera where it started.
        singleAlertViewModel.alert?.let {
            val alertLatLng = LatLng(it.latitude, it.longitude)
            // A zero in either coordinate is taken as no location, so (0.0, 37.5) is skipped even
            // though only one value is zero; the LatLng built above is then unused.
            if (it.longitude != 0.0 && it.latitude != 0.0) {

                // plotting alert point on map with alert icon.
                val markerOptions = MarkerOptions()
                markerOptions.position(alertLatLng)
                // The marker uses the same alert code as the header icon, but as a bitmap, because
                // MarkerOptions needs a BitmapDescriptor.
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(StatusIconUtil.getResourceBitMapWithAlertCode(this, it.alertType)))
                map.addMarker(markerOptions)

                //Moving camera to marker
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(alertLatLng, 15f))

            }
        }
    }
}
