/*
 * Returns the host activity's ViewModelStore, so view models fetched through it live as long as
 * that activity and are shared with its other fragments; throws while detached.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.selected_trip_activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RouteReplaySelectedTripDialogFragmentSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore>
{
    override fun invoke(): ViewModelStore
    {
        return fragment.requireActivity().viewModelStore
    }
}
