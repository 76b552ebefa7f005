/*
 * Turns off hiding on the held bottom sheet behavior whenever the sheet reports an expanded, half
 * expanded, collapsed, dragging or settling state, so from then on it cannot be swiped to hidden.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.selected_trip_activity

import android.view.View
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class RouteReplaySelectedTripDialogFragmentSetupViewsClosure internal constructor(
    private val selectedTripBottomSheetBehavior: BottomSheetBehavior<LinearLayout>
)
    : BottomSheetBehavior.BottomSheetCallback()
{
    override fun onStateChanged(bottomSheet: View, newState: Int)
    {
        when (newState)
        {
            // STATE_HIDDEN is not listed, so reaching the hidden state leaves hideability as it
            // was.
            BottomSheetBehavior.STATE_HALF_EXPANDED,
            BottomSheetBehavior.STATE_EXPANDED,
            BottomSheetBehavior.STATE_COLLAPSED,
            BottomSheetBehavior.STATE_SETTLING,
            BottomSheetBehavior.STATE_DRAGGING ->
            {
                selectedTripBottomSheetBehavior.isHideable = false
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float)
    {
    }
}
