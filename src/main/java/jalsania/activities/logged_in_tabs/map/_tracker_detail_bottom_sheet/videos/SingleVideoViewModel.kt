/*
 * Loads the video links and thumbnails for a tracker's inside and outside cameras and exposes them
 * as LiveData for the UI. fetchVideo sets both fetching flags and requests the media record
 * through VideosAPI. For each camera it then either starts a background thumbnail download or
 * clears that camera's thumbnail, and it publishes both video strings. Each download decodes its
 * bitmap off the main thread and posts the result back through a main-looper Handler, which clears
 * that camera's flag. The mediator merges the inside video and thumbnail into one shared object
 * that is updated in place.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos

import jalsania.webservice.authorized.AuthorizedServiceGenerator
import jalsania.webservice.authorized.videos.GetVideoMediaResponse
import jalsania.webservice.authorized.videos.VideoAlert
import jalsania.webservice.authorized.videos.VideoMedia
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
import java.util.concurrent.Executors

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SingleVideoViewModel(val app: Application): AndroidViewModel(app) {
    val insideCameraThumbnail = MutableLiveData<Bitmap>()
    val insideCameraVideo = MutableLiveData<String>()
    /**
     * These start false and are set true by fetchVideo; the UI can show a loading state while they
     * are true.
     */
    val isInsideCameraFetching = MutableLiveData(false)

    val outsideCameraThumbnail = MutableLiveData<Bitmap>()
    val outsideCameraVideo = MutableLiveData<String>()
    val isOutsideCameraFetching = MutableLiveData(false)

    // Combines the inside camera video and thumbnail into one observable value
    val isInsideCameraDisabled = MediatorLiveData<VideoAndThumbnail>()

    /**
     * Both fields are nullable because the source LiveData values can be null when the media
     * record has no thumbnail or video.
     */
    data class VideoAndThumbnail(var isVideo: String?, var isThumbnail: Bitmap?)

    // Variables
    var alert: VideoAlert? = null

    //Enums
    enum class CAMERA{Inside, Outside}

    // Init
    init{
        // The mediator is seeded with a non-null object so that the value?. writes in the sources
        // below always reach a real object.
        isInsideCameraDisabled.value = VideoAndThumbnail("", Bitmap.createBitmap(1,1, Bitmap.Config.ALPHA_8))
        isInsideCameraDisabled.addSource(insideCameraThumbnail){
            isInsideCameraDisabled.value?.isThumbnail = it
            // Changing a field does not notify observers, so the same object is assigned back to
            // push the change out.
            isInsideCameraDisabled.value = isInsideCameraDisabled.value
        }

        isInsideCameraDisabled.addSource(insideCameraVideo){
            isInsideCameraDisabled.value?.isVideo = it
            isInsideCameraDisabled.value = isInsideCameraDisabled.value
        }
    }

    fun fetchVideo(mediaId: String){
        this.isInsideCameraFetching.value = true
        this.isOutsideCameraFetching.value = true
        // The call is enqueued asynchronously, and Retrofit on Android runs these callbacks on the
        // main thread, so setting .value here is allowed.
        AuthorizedServiceGenerator.createService(VideosAPI::class.java, app).getVideoMedia(mediaId).enqueue(object : Callback<GetVideoMediaResponse> {
            override fun onResponse(call: Call<GetVideoMediaResponse>, response: Response<GetVideoMediaResponse>) {
                if(response.isSuccessful){
                    try {
                        // A missing body or data throws, as does a failed cast, and the catch
                        // below clears both flags.
                        val data = (response.body()?.data ?: throw NullPointerException()) as VideoMedia

                        if(data.thumbnailInside != null){
                            // This camera's flag stays true until fetchThumbNail finishes or
                            // fails.
                            fetchThumbNail(CAMERA.Inside,data.thumbnailInside!!)
                        }else{
                             insideCameraThumbnail.value = null
                            isInsideCameraFetching.value = false
                        }

                        if(data.thumbnailOutside != null){
                            fetchThumbNail(CAMERA.Outside,data.thumbnailOutside!!)
                        }else{
                            isOutsideCameraFetching.value = false
                             outsideCameraThumbnail.value = null
                        }

                        // The video strings are published at once, even while thumbnails are still
                        // downloading, and may be null.
                        insideCameraVideo.value = data.videoInside
                        outsideCameraVideo.value = data.videoOutside
                    }catch (exc: Exception){
                         isInsideCameraFetching.value = false
                         isOutsideCameraFetching.value  = false
                    }
                }else{
                    isInsideCameraFetching.value = false
                    isOutsideCameraFetching.value = false
                }
            }

            override fun onFailure(call: Call<GetVideoMediaResponse>, t: Throwable) {
                 isInsideCameraFetching.value = false
                 isOutsideCameraFetching.value  = false
            }
        }
        )
    }

    // Private
    private fun fetchThumbNail(camera: CAMERA, url: String){
        try{
            // The Handler is bound to the main looper because LiveData.value may only be set on
            // the main thread.
            val mainHandler = Handler(app.mainLooper)
            // A malformed string throws here, on the calling thread, and is handled by the outer
            // catch.
            val url = URL(url)
            // A new executor is created on each call, so the inside and outside downloads run on
            // separate threads.
            Executors.newSingleThreadExecutor().execute {
                try {
                    with(url.openConnection() as HttpURLConnection){
                        doInput = true
                        connect()
                        // decodeStream returns null for data it cannot decode, so a null bitmap
                        // can be posted while the flag is still cleared.
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        mainHandler.post {
                            run{
                                when (camera) {
                                    CAMERA.Inside -> {
                                         insideCameraThumbnail.value = bitmap
                                        isInsideCameraFetching.value = false
                                    }
                                    CAMERA.Outside -> {
                                         outsideCameraThumbnail.value = bitmap
                                        isOutsideCameraFetching.value = false
                                    }
                                }

                            }
                        }

                    }
                }catch (exc: Exception){
                    // Network and stream errors come from the worker thread, so the reset is
                    // posted to the main thread.
                    mainHandler.post { thumbnailFailedToLoad() }
                }
            }
        }catch (exc: Exception){
            thumbnailFailedToLoad()
        }
    }

    /**
     * Both cameras are reset whatever the cause, so one failed download also blanks the other
     * camera's thumbnail.
     */
    private fun thumbnailFailedToLoad(){
         isInsideCameraFetching.value = false
         insideCameraThumbnail.value = null
         isOutsideCameraFetching.value = false
         outsideCameraThumbnail.value = null
    }
}
