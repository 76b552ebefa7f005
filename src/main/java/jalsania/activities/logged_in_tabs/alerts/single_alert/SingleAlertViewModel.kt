/*
 * Loads the media for one alert from two cameras, inside and outside. fetchMediaDetails asks the
 * videos service about a media id. For each camera it then either starts a thumbnail download or
 * clears that camera at once, and it publishes both video URLs. Downloads run on a background
 * executor and post their results back to the main looper, so every LiveData value is set on the
 * main thread. Each camera's fetching flag goes true at the start and false on every success,
 * absence or failure path.
 */
package jalsania.activities.logged_in_tabs.alerts.single_alert

import jalsania.webservice._old_services.models.dashcam.AlertVideoModel
import jalsania.webservice.authorized.AuthorizedServiceGenerator
import jalsania.webservice.authorized.alerts.Alert
import jalsania.webservice.authorized.videos.VideosAPI
import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SingleAlertViewModel(val app: Application) : AndroidViewModel(app) {
    enum class CAMERA {
        Inside,
        Outside,
    }

    var alert: Alert? = null

    val insideCameraThumbnail = MutableLiveData<Bitmap?>()
    val insideCameraVideo = MutableLiveData<String?>()
    val isInsideCameraFetching = MutableLiveData(false)

    val outsideCameraThumbnail = MutableLiveData<Bitmap?>()
    val outsideCameraVideo = MutableLiveData<String?>()
    val isOutsideCameraFetching = MutableLiveData(false)

    /**
     * Merges the inside thumbnail and video into one observable value.
     */
    val isInsideCameraDisabled = MediatorLiveData<VideoAndThumbnail>()

    data class VideoAndThumbnail(var isVideo: String?, var isThumbnail: Bitmap?)

    init {
        // Seeds the merged value so the source callbacks have an object to change; with a null
        // value their ?. assignments would do nothing.
        isInsideCameraDisabled.value = VideoAndThumbnail("", Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8))
        isInsideCameraDisabled.addSource(insideCameraThumbnail) {
            // Both sources change one shared instance in place and then reassign it, so observers
            // are notified with the latest thumbnail and video together.
            isInsideCameraDisabled.value = isInsideCameraDisabled.value.apply {
                this?.isThumbnail = it
            }
        }
        isInsideCameraDisabled.addSource(insideCameraVideo) {
            isInsideCameraDisabled.value = isInsideCameraDisabled.value.apply {
                this?.isVideo = it
            }
        }
    }

    /**
     * Both flags are raised before the request. The Retrofit callbacks below run on the main
     * thread on Android, which is why they set values directly.
     */
    fun fetchMediaDetails(mediaId: String) {
        isInsideCameraFetching.value = true
        isOutsideCameraFetching.value = true
        AuthorizedServiceGenerator.createService(
            VideosAPI::class.java,
            app
        ).getMediaDetails(mediaId)?.enqueue(object : Callback<AlertVideoModel> {
            override fun onFailure(call: Call<AlertVideoModel>, t: Throwable) {
                isInsideCameraFetching.value = false
                isOutsideCameraFetching.value = false
            }

            override fun onResponse(
                call: Call<AlertVideoModel>,
                response: Response<AlertVideoModel>
            ) {
                if (response.isSuccessful) {
                    try {
                        // The cast throws on a null body, and the catch then clears both flags.
                        val alertVideoModel = response.body() as AlertVideoModel
                        // A thumbnail URL starts a download that clears this camera's flag later.
                        // With no URL, the thumbnail and flag are cleared now.
                        alertVideoModel.data.thumbnailInside?.let {
                            fetchThumbNail(CAMERA.Inside, it)
                        } ?: run {
                            insideCameraThumbnail.value = null
                            isInsideCameraFetching.value = false
                        }

                        alertVideoModel.data.thumbnailOutside?.let {
                            fetchThumbNail(CAMERA.Outside, it)
                        } ?: run {
                            isOutsideCameraFetching.value = false
                            outsideCameraThumbnail.value = null
                        }

                        // Videos are published whatever happens to the thumbnails, and are null
                        // when the response has none.
                        insideCameraVideo.value = alertVideoModel.data.videoInside
                        outsideCameraVideo.value = alertVideoModel.data.videoOutside
                    } catch (e: Exception) {
                        isInsideCameraFetching.value = false
                        isOutsideCameraFetching.value = false
                    }
                } else {
                    isInsideCameraFetching.value = false
                    isOutsideCameraFetching.value = false
                }
            }
        })
    }

    private fun fetchThumbNail(camera: CAMERA, url: String) {
        try {
            val handler = Handler(app.mainLooper)
            // A malformed URL throws here on the calling thread, so the outer catch calls
            // thumbnailFailedToLoad directly without posting.
            val urlConnection = URL(url)
            val executor: ExecutorService = Executors.newSingleThreadExecutor()

            executor.execute {
                try {
                    // connect
                    val connection = urlConnection.openConnection() as HttpURLConnection
                    connection.doInput = true
                    connection.connect()

                    // decodeStream gives null for data it cannot decode. That null is still
                    // posted, and the flag is cleared.
                    val myBitmap = BitmapFactory.decodeStream(connection.inputStream)
                    handler.post {
                        when (camera) {
                            CAMERA.Inside -> {
                                insideCameraThumbnail.value = myBitmap
                                isInsideCameraFetching.value = false
                            }
                            CAMERA.Outside -> {
                                outsideCameraThumbnail.value = myBitmap
                                isOutsideCameraFetching.value = false
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Errors on the worker thread are posted back, because LiveData values must be
                    // set on the main thread.
                    handler.post { thumbnailFailedToLoad() }
                }
            }
        } catch (e: Exception) {
            thumbnailFailedToLoad()
        }
    }

    /**
     * Resets both cameras even when only one download failed. For example, an outside error also
     * clears an inside thumbnail already shown.
     */
    private fun thumbnailFailedToLoad() {
        isInsideCameraFetching.value = false
        insideCameraThumbnail.value = null
        isOutsideCameraFetching.value = false
        outsideCameraThumbnail.value = null
    }

}
