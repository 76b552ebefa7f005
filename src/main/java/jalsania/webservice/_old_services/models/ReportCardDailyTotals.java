/*
 * Holds one day's totals from a report card. They are parsed from an org.json object by fromJson,
 * which ReportCard.fromJson calls for each entry of its dailyTotals array. Every field is
 * read-only after parsing.
 */
package jalsania.webservice._old_services.models;

import jalsania.webservice._old_services.util.JsonUtil;

import org.json.JSONObject;

/**
 * One day of a report card; the driver's own totals have fleet id 0, the others are per group.
 */
public class ReportCardDailyTotals {

    private static final String KEY_FLEET_ID = "fleetId";
    private static final String KEY_DATE = "date";
    private static final String KEY_GRADE = "grade";
    private static final String KEY_MILES_DRIVEN = "milesDriven";
    private static final String KEY_DRIVE_TIME = "driveTime";
    private static final String KEY_SAFETY_EVENT_COUNT = "safetyEventCount";

    private long fleetId;
    /** the day's start, in milliseconds */
    private long date;
    private String grade;
    private long milesDriven;
    /** minutes */
    private long driveTime;
    private int safetyEventCount;

    public static ReportCardDailyTotals fromJson(JSONObject json) {
        // Unlike ReportCard.fromJson there is no null check here, so a null json throws
        // NullPointerException at the first optLong call.
        ReportCardDailyTotals dailyTotals = new ReportCardDailyTotals();

        // optLong gives 0 for a missing fleetId, so an entry without one reads as the driver's own
        // totals.
        dailyTotals.fleetId = json.optLong(KEY_FLEET_ID);
        // A missing date reads as 0 milliseconds, the start of the epoch, not as "no date".
        dailyTotals.date = json.optLong(KEY_DATE);
        dailyTotals.grade = JsonUtil.getString(json, KEY_GRADE);
        dailyTotals.milesDriven = json.optLong(KEY_MILES_DRIVEN);
        dailyTotals.driveTime = json.optLong(KEY_DRIVE_TIME);
        // A missing or non-numeric count becomes 0, the same as a day with no events.
        dailyTotals.safetyEventCount = json.optInt(KEY_SAFETY_EVENT_COUNT);

        return dailyTotals;
    }

    public long getFleetId() {
        return fleetId;
    }

    public long getDate() {
        return date;
    }

    public String getGrade() {
        return grade;
    }

    public long getMilesDriven() {
        return milesDriven;
    }

    public long getDriveTime() {
        return driveTime;
    }

    public int getSafetyEventCount() {
        return safetyEventCount;
    }
}
