/*
 * Shows one alert passed in the launch intent: its date, time, description, driver name, icon,
 * address, a map marker and optional inside and outside camera media. onCreate stores the alert in
 * the view model, inflates the layout and fills the views. It then observes the view model's
 * LiveData for camera thumbnails, video URLs, fetch progress and the disabled state. The base
 * class's map callbacks later style the map and place a marker, reading the same alert from the
 * view model. The address comes from the alert itself or, failing that, from reverse geocoding its
 * coordinates on a background thread.
 */
package jalsania.activities.logged_in_tabs.alerts.single_alert

import jalsania.activities.logged_in_tabs.map.LinxupMapActivity
import jalsania.util.MapUtil
import jalsania.util.StatusIconUtil
import jalsania.webservice.authorized.alerts.Alert
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evneza.databinding.AlertDetailActivityBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class SingleAlertMapActivity : LinxupMapActivity() {

    companion object {
        /**
         * Intent extra key under which the caller puts a Parcelable Alert; without it no details,
         * media or marker are shown.
         */
        const val SELECTED_ALERT_KEY = "SELECTED_ALERT_KEY"
    }

    private lateinit var binding: AlertDetailActivityBinding
    /**
     * Built on first access by calling the factory's create directly, so each activity instance
     * gets its own view model and takes the alert from the intent again in onCreate.
     */
    private val singleAlertViewModel by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(
            application
        ).create(SingleAlertViewModel::class.java)
    }

    /**
     * Locale.US keeps English day names and the pattern shape whatever the device locale: a full
     * weekday name with month/day/two-digit year, and a 12-hour time with AM or PM.
     */
    private val dayDateFormatter = SimpleDateFormat("EEEE, M/d/yy", Locale.US)
    private val timeFormatter = SimpleDateFormat("h:mm a", Locale.US)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The alert must be stored before the view-filling block below and before the map
        // callbacks read it back from the view model.
        intent.getParcelableExtra<Alert>(SELECTED_ALERT_KEY)?.run {
            singleAlertViewModel.alert = this
        }

        binding = AlertDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupMapViewInOnCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // Uses the alert's address, falling back to reverse geocoding its coordinates
        fun determineAddress(alert: Alert, savedInstanceState: Bundle?) {
            if (alert.address != null) {
                binding.address.setText(alert.address)
            } else if (alert.longitude ?: 0.0 != 0.0 && alert.latitude ?: 0.0 != 0.0) {
                // Geocoder lookups can block, so they run on a plain thread, and the result is
                // posted back with runOnUiThread because views may only be touched on the main
                // thread.
                Thread {
                    val rev = reverseGeocodePosition(
                        this,
                        alert.latitude ?: 0.0,
                        alert.longitude ?: 0.0
                    )

                    runOnUiThread {
                        if (rev != null) {
                            binding.address.setText(rev)
                        } else {
                            binding.address.setText("No address found")
                        }
                    }
                }.start()
            } else {
                binding.address.setText("No address found")
            }
            setupMapViewInOnCreate(savedInstanceState)
        }

        // If no alert extra was given, this block is skipped and the views keep their layout
        // defaults.
        singleAlertViewModel.alert?.run {
            // A non-null mediaid shows the camera section and starts the media fetch; results
            // arrive later through the LiveData observed below.
            if (mediaid != null) {
                binding.cameraSection.visibility = View.VISIBLE
                binding.contentBadge.visibility = View.VISIBLE
                singleAlertViewModel.fetchMediaDetails(mediaid)
            } else {
                binding.cameraSection.visibility = View.GONE
                binding.contentBadge.visibility = View.GONE
            }
            determineAddress(this, savedInstanceState)
            // Date(long) reads alertdate as milliseconds since the epoch; the same instant feeds
            // both the day line and the time line.
            binding.cardTitle.setText(dayDateFormatter.format(Date(alertdate)))
            binding.time.setText(timeFormatter.format(Date(alertdate)))
            binding.alertsTypeTitle.text = shortdescription
            binding.alertsTypeDescription.text = description
            binding.trackerName.text = vehicledrivername
            binding.alertTypeIcon.setImageDrawable(
                StatusIconUtil.getDrawableWithAlertCode(
                    this@SingleAlertMapActivity,
                    alertcode
                )
            )
        }

        // A null thumbnail leaves whatever image the view already holds.
        singleAlertViewModel.insideCameraThumbnail.observe(this) {
            if (it != null) {
                binding.insideCameraImageView.setImageBitmap(it)
            }
        }

        singleAlertViewModel.outsideCameraThumbnail.observe(this) {
            if (it != null) {
                binding.outsideCameraImageView.setImageBitmap(it)
            }
        }

        singleAlertViewModel.insideCameraVideo.observe(this) { url ->
            if (url != null) {
                binding.insidePlayButton.visibility = View.VISIBLE
                binding.insideCameraShareButton.visibility = View.VISIBLE
                binding.insidePlayButton.setOnClickListener {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "video/*")
                    startActivity(intent)
                }
                binding.insideCameraShareButton.setOnClickListener {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "video/*"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                    startActivity(Intent.createChooser(shareIntent, "Share Video"))
                }
            } else {
                binding.insidePlayButton.visibility = View.GONE
                binding.insideCameraShareButton.visibility = View.GONE
            }
        }

        // Same handling as the inside camera, applied to the outside camera's buttons.
        singleAlertViewModel.outsideCameraVideo.observe(this) { url ->
            if (url != null) {
                binding.outsidePlayButton.visibility = View.VISIBLE
                binding.outsideCameraShareButton.visibility = View.VISIBLE
                binding.outsidePlayButton.setOnClickListener {
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "video/*")
                    startActivity(intent)
                }
                binding.outsideCameraShareButton.setOnClickListener {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "video/*"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                    startActivity(Intent.createChooser(shareIntent, "Share Video"))
                }
            } else {
                binding.outsidePlayButton.visibility = View.GONE
                binding.outsideCameraShareButton.visibility = View.GONE
            }
        }

        // Each spinner follows its camera's fetch flag, shown while true and gone while false.
        singleAlertViewModel.isInsideCameraFetching.observe(this) {
            if (it) {
                binding.cameraInsideProgress.visibility = View.VISIBLE
            } else {
                binding.cameraInsideProgress.visibility = View.GONE
            }
        }

        singleAlertViewModel.isOutsideCameraFetching.observe(this) {
            if (it) {
                binding.cameraOutsideProgress.visibility = View.VISIBLE
            } else {
                binding.cameraOutsideProgress.visibility = View.GONE
            }
        }

        // The disabled text appears only when both isThumbnail and isVideo are null.
        singleAlertViewModel.isInsideCameraDisabled.observe(this) {
            val thumbnail = it.isThumbnail
            val video = it.isVideo

            if (thumbnail == null && video == null) {
                binding.disabledInsideCamText.visibility = View.VISIBLE
            } else {
                binding.disabledInsideCamText.visibility = View.GONE
            }
        }
    }

    /**
     * Turning off every gesture makes the map a static preview that the user cannot pan or zoom.
     */
    override fun onMapReadyNow(map: GoogleMap?) {
        val settings = map?.uiSettings
        settings?.setAllGesturesEnabled(false)
        MapUtil.styleMap(map, this)
    }

    /**
     * Runs once both the map and the layout are ready, so the camera move applies to a sized view.
     * A null coordinate returns early, and a zero coordinate skips the marker, matching the
     * address rule; zoom level 15 centres on the alert position.
     */
    override fun onMapReadyAndLayoutFinished() {
        val data = singleAlertViewModel.alert

        data?.run {
            val lng = longitude ?: return
            val lat = latitude ?: return

            if (data.longitude != 0.0 && data.latitude != 0.0) {
                val latLng = LatLng(lat, lng)
                val marker = MarkerOptions()
                marker.position(latLng)
                marker.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        StatusIconUtil.getResourceBitMapWithAlertCode(
                            this@SingleAlertMapActivity,
                            data.alertcode
                        )
                    )
                )
                map?.addMarker(marker)
                map?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(latLng, 15F)
                )
            }
        }
    }

    /**
     * Requests at most one result and returns its first address line. An empty result or any
     * exception gives null, which the caller shows as "No address found".
     */
    private fun reverseGeocodePosition(
        context: Context,
        lat: Double,
        lng: Double
    ): String? {

        val geocoder = Geocoder(context, Locale.US)
        return try {
            val addresses = geocoder.getFromLocation(lat, lng, 1)
            if (addresses.isNotEmpty()) {
                addresses[0].getAddressLine(0)
            } else {
                null
            }
        } catch (ignored: Exception) {
            null
        }
    }
}
