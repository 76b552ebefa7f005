package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds a selected route replay date range and formats it for display.
 */
class RouteReplayDateRangeSelected(val startDate: Date, val endDate: Date) {

    /**
     * SimpleDateFormat holds state, so each instance keeps its own formatters. Both use the
     * device's default time zone.
     */
    private val shortDateFormatter: SimpleDateFormat = SimpleDateFormat("M/dd/yy", Locale.US)
    /**
     * "kk" counts hours 1 to 24, so midnight formats as "24", not "00".
     */
    private val hourOfDateFormatter: SimpleDateFormat = SimpleDateFormat("kk", Locale.US)

    /**
     * Prepares a condensed display for user on replay history.
     */
    override fun toString(): String {

        // Determine if custom times were used
        var customStartTimeUsed = determineIfDateHourCustom(startDate)
        // Any hour other than the 23:00 hour or midnight counts as custom.
        var customEndTimeUsed = determineIfDateHourCustom(endDate)

        // If a custom start or end time was used lets throw an asterisk
        return if (determineIfSameDay()) {
            var benefitsText = "(${shortDateFormatter.format(startDate)}"
            if (customStartTimeUsed || customEndTimeUsed) benefitsText += "*"
            "$benefitsText)"
        } else {
            var benefitsText = "(${shortDateFormatter.format(startDate)}"
            if (customStartTimeUsed) benefitsText += "*"
            benefitsText += " - ${shortDateFormatter.format(endDate)}"
            if (customEndTimeUsed) benefitsText += "*"
            "$benefitsText)"
        }
    }

    /**
     * Returns true if they're the same day
     */
    private fun determineIfSameDay(): Boolean {
        // Same day means the same formatted date in the default time zone, not a 24-hour span.
        return shortDateFormatter.format(startDate) == shortDateFormatter.format(endDate)
    }

    /**
     * Returns true if the hour of the date is neither "23" nor "24", meaning a custom time was
     * chosen.
     */
    private fun determineIfDateHourCustom(date: Date): Boolean {
        val dateHour = hourOfDateFormatter.format(date)
        // Start times at midnight ("24") and end times within the 23:00 hour are treated as the
        // default, so they get no asterisk.
        return (dateHour != "23" && dateHour != "24")
    }
}
