/*
 * Parses and holds a driver's monthly report card from an org.json object rather than through
 * Gson. fromJson copies each scalar under its key constant. It then builds dailyTotals by passing
 * each object of the dailyTotals array to ReportCardDailyTotals.fromJson. After parsing, the card
 * is read-only except that the daily list can be replaced.
 */
package jalsania.webservice._old_services.models;

import jalsania.webservice._old_services.util.JsonUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A driver's report card for one month (data.reportCard of reports/getReportCard).
 */
public class ReportCard {

    private static final String KEY_YEAR = "year";
    private static final String KEY_MONTH = "month";
    private static final String KEY_DAILY_TOTALS = "dailyTotals";
    private static final String KEY_DRIVER_NAME = "driverName";
    private static final String KEY_GRADE = "grade";
    private static final String KEY_SCORE = "score";
    private static final String KEY_MILES_DRIVEN = "milesDriven";
    private static final String KEY_DRIVE_TIME = "driveTime";
    private static final String KEY_STOP_COUNT = "stopCount";
    private static final String KEY_IDLE_TIME = "idleTime";
    private static final String KEY_HARSH_BRAKING_EVENT_COUNT = "harshBrakingEventCount";
    private static final String KEY_HARSH_ACCELERATION_EVENT_COUNT = "harshAccelerationEventCount";
    private static final String KEY_SPEEDING_EVENT_COUNT = "speedingEventCount";

    private int year;
    private int month;
    /**
     * Starts empty, so a card whose JSON has no dailyTotals array still returns a non-null list,
     * unless setDailyTotals later puts null here.
     */
    private ArrayList<ReportCardDailyTotals> dailyTotals = new ArrayList<>();
    private String driverName;
    private String grade;
    private int score;
    private long milesDriven;
    /** minutes */
    private long driveTime;
    private int stopCount;
    /** minutes */
    private long idleTime;
    private int harshBrakingEventCount;
    private int harshAccelerationEventCount;
    private int speedingEventCount;

    public static ReportCard fromJson(JSONObject json) {
        // A null object fails fast with IllegalArgumentException instead of producing a card full
        // of zeros. A non-null object missing any keys still parses.
        if (json == null) {
            throw new IllegalArgumentException("No report card in the response");
        }
        ReportCard reportCard = new ReportCard();

        // optInt and optLong return 0 when a key is missing or cannot be read as a number. So
        // {"score": 85} gives score 85 with year 0 and month 0, a month outside 1 to 12. An absent
        // count looks the same as a real 0.
        reportCard.year = json.optInt(KEY_YEAR);
        reportCard.month = json.optInt(KEY_MONTH);
        reportCard.driverName = JsonUtil.getString(json, KEY_DRIVER_NAME);
        reportCard.grade = JsonUtil.getString(json, KEY_GRADE);
        reportCard.score = json.optInt(KEY_SCORE);
        reportCard.milesDriven = json.optLong(KEY_MILES_DRIVEN);
        reportCard.driveTime = json.optLong(KEY_DRIVE_TIME);
        reportCard.stopCount = json.optInt(KEY_STOP_COUNT);
        reportCard.idleTime = json.optLong(KEY_IDLE_TIME);
        reportCard.harshBrakingEventCount = json.optInt(KEY_HARSH_BRAKING_EVENT_COUNT);
        reportCard.harshAccelerationEventCount = json.optInt(KEY_HARSH_ACCELERATION_EVENT_COUNT);
        reportCard.speedingEventCount = json.optInt(KEY_SPEEDING_EVENT_COUNT);
        // optJSONArray returns null when dailyTotals is absent or not an array, and that null is
        // passed straight to parseJSONArraySafe.
        JsonUtil.parseJSONArraySafe(json.optJSONArray(KEY_DAILY_TOTALS), new JsonUtil.JSONParseCallbacks() {
            @Override
            public void onParseJSONObject(JSONObject dailyTotalsJson) {
                // Appends in array order, so dailyTotals keeps the order the JSON lists the days
                // in. The anonymous callback can use reportCard because that local is effectively
                // final.
                reportCard.dailyTotals.add(ReportCardDailyTotals.fromJson(dailyTotalsJson));
            }
        });

        return reportCard;
    }

    public int getYear() {
        return year;
    }

    /**
     * The month of the report card, 1-based (1 = January).
     */
    public int getMonth() {
        return month;
    }

    /**
     * Returns the card's own list, so a caller that edits it changes the card.
     */
    public ArrayList<ReportCardDailyTotals> getDailyTotals() {
        return dailyTotals;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes to the caller's list show
     * through this card.
     */
    public void setDailyTotals(ArrayList<ReportCardDailyTotals> dailyTotals) {
        this.dailyTotals = dailyTotals;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getGrade() {
        return grade;
    }

    public int getScore() {
        return score;
    }

    public long getMilesDriven() {
        return milesDriven;
    }

    public long getDriveTime() {
        return driveTime;
    }

    public int getStopCount() {
        return stopCount;
    }

    public long getIdleTime() {
        return idleTime;
    }

    public int getHarshBrakingEventCount() {
        return harshBrakingEventCount;
    }

    public int getHarshAccelerationEventCount() {
        return harshAccelerationEventCount;
    }

    public int getSpeedingEventCount() {
        return speedingEventCount;
    }
}
