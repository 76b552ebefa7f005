/*
 * Wraps the navigation action from the route replay summary to the selected-trip screen as a
 * NavDirections value with no arguments; the private constructor leaves only the static factory.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evneza.R;

public class RouteReplayOverallFragmentDirections {
    private RouteReplayOverallFragmentDirections() {
    }

    @NonNull
    public static NavDirections actionRouteReplayOverallToSelectedTripFragment() {
        return new ActionOnlyNavDirections(R.id.action_route_replay_overall_to_selected_trip_fragment);
    }
}
