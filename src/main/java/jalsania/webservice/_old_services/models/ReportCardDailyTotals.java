package jalsania.webservice._old_services.models;

import org.json.JSONObject;

/**
 * One day of a report card; the driver's own totals have fleet id 0, the others are per group.
 */
public class ReportCardDailyTotals {

    private static final String KEY_FLEET_ID = "fleetId";

    private long fleetId;

    public static ReportCardDailyTotals fromJson(JSONObject json) {
        ReportCardDailyTotals dailyTotals = new ReportCardDailyTotals();

        dailyTotals.fleetId = json.optLong(KEY_FLEET_ID);

        return dailyTotals;
    }

    public long getFleetId() {
        return fleetId;
    }
}
