package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.route_animation

import jalsania.webservice._old_services.models.routereplay.PathPoint
import android.app.Application
import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.Marker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/*
Usage:
     this.app = app
     routeAnimator = RouteAnimator()
     //fun with observe function that you set it with source. use this when using routes that has stops.
        init {
            routeAnimator.state.observe(this) { state ->
                if (state == RouteReplayAnimation.Companion.State.PLAYING)
                    TODO("Write pause button function here.")
                else TODO("Write stop function here.")
            }
        }
    on play button call RouteAnimator play(app, ItemsYouAnimate)
    on stop buttonn call RouteAnimator pause()
    the item or expectation is that your item is a List<Marker> and has attached to it a Tag with a PathPoint that as a datetime field so we can
    properly show the timestamp on the view.
*/

class RouteAnimator {
    private var animationIndex = 0
    private var routeAnimationTimer = Timer()
    private val mutableState = MutableLiveData(RouteReplayAnimation.Companion.State.DEFAULT)
    val state: LiveData<RouteReplayAnimation.Companion.State> = mutableState
    private  val mutableTimeStamp = MutableLiveData("")
    val currentTimeStamp: LiveData<String> = mutableTimeStamp
    private val timeFormatter: SimpleDateFormat = SimpleDateFormat("h:mm a", Locale.US)

    fun play(application: Application, markers: List<Marker>) {
        // Fewer than two markers never starts playback or changes state.
        if (markers.size > 1) {
            // call every 150 milliseconds
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    // TimerTask runs on the timer's own thread; markers and LiveData.value are
                    // touched only from the main looper.
                    Handler(application.mainLooper).post(Runnable {
                        animateUpdateRoute(markers)
                    })
                }
            }
            // A cancelled Timer cannot be rescheduled, so it is replaced. Cancelling first keeps a
            // repeated play from leaving two timers stepping the same index.
            routeAnimationTimer.cancel()
            routeAnimationTimer = Timer()
            routeAnimationTimer.schedule(task, 0, 150)
            mutableState.value = RouteReplayAnimation.Companion.State.PLAYING
        }
    }

    /**
     * Keeps animationIndex, so the next play resumes from the same marker; reset rewinds to the
     * first.
     */
    fun pause(){
        routeAnimationTimer.cancel()
        mutableState.value = RouteReplayAnimation.Companion.State.DEFAULT
    }

    fun reset(){
        routeAnimationTimer.cancel()
        animationIndex = 0
        mutableState.value = RouteReplayAnimation.Companion.State.DEFAULT
    }

    internal fun animateUpdateRoute(animatedMarkers : List<Marker>) {
        try {
            // An empty list still reaches the index below, which throws and is handled as the end
            // of the route.
            if(animatedMarkers.isEmpty()) {
                routeAnimationTimer.cancel()
                animationIndex = 0
            }
            val currentMarker = animatedMarkers[animationIndex]
            // The timestamp changes only when a hidden marker is newly shown. Date(time) reads
            // dateTime as epoch milliseconds, shown like "3:05 PM".
            if(!currentMarker.isVisible) {
                currentMarker.isVisible = true
                val pathPoint = currentMarker.tag as PathPoint?
                if (pathPoint != null) {
                    val time = pathPoint.dateTime
                    mutableTimeStamp.value = timeFormatter.format(Date(time))
                }
            }
            if (animationIndex != 0)
                // Hiding the previous marker leaves one marker visible at a time.
                animatedMarkers[animationIndex - 1].isVisible = false
            // On the last marker, reset stops the timer and leaves that marker visible.
            if(animatedMarkers[animatedMarkers.size-1] == currentMarker)
                reset()
            else
                animationIndex++
        } catch (e: IndexOutOfBoundsException) {
            // Reached the end of the route.
            reset()
        }catch (e: IllegalArgumentException){
            reset()
        }
    }
}
