/*
 * Returns the default ViewModelProvider.Factory of the fragment's host activity, so view models
 * are built the way the activity builds them; requireActivity throws while the fragment is
 * detached.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.selected_trip_activity

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class RouteReplaySelectedTripDialogFragmentSpecialInlinedActivityViewModelsDefaultClosure2(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory>
{
    override fun invoke(): ViewModelProvider.Factory
    {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
