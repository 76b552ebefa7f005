/*
 * Listens to a bottom sheet's state changes and turns off hiding on the supplied behavior when the
 * sheet is collapsed, dragging, expanded, half expanded or settling; slide offsets are ignored.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.overall_route_activity

import android.view.View
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class RouteReplayActivitySetupObserversClosure(private val overAllBottomSheetBehavior: BottomSheetBehavior<LinearLayout>) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED
            || newState == BottomSheetBehavior.STATE_DRAGGING
            || newState == BottomSheetBehavior.STATE_EXPANDED
            || newState == BottomSheetBehavior.STATE_HALF_EXPANDED
            || newState == BottomSheetBehavior.STATE_SETTLING) {
            // This callback never turns hiding back on, so the sheet stays unhideable after the
            // first such state.
            overAllBottomSheetBehavior.isHideable = false
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
