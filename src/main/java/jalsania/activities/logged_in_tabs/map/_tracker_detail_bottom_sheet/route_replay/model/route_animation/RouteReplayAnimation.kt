/*
 * Defines the two playback states, DEFAULT and PLAYING, that RouteAnimator publishes.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.route_animation

class RouteReplayAnimation{
    companion object{
        enum class State {
            DEFAULT, PLAYING
        }
    }
}
