/*
 * Reads one day's asset-tracker summary from JSON: fromJson copies a date and two minute counts
 * under fixed keys into a fresh instance. The result is a mutable, serializable holder with plain
 * getters and setters.
 */
package jalsania.webservice._old_services.models.reports;

import jalsania.webservice._old_services.util.DateUtil;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONObject;

/**
 * The constructor here is the implicit public one, so new DailyAssetTrackerGroupSummary() gives a
 * null summaryDate and zero minutes, while fromJson always sets a date.
 */
public class DailyAssetTrackerGroupSummary implements Serializable {

    private static final long serialVersionUID = -6777661978091566346L;
    private static final String KEY_SUMMARY_DATE = "summaryDate";
    private static final String KEY_DURATION_MINUTES = "durationMinutes";
    private static final String KEY_MINUTES_TO_NEXT_SEGMENT = "minutesToNextSegment";

    private Date summaryDate;
    private long durationMinutes;
    private long minutesToNextSegment;

    /**
     * json must be non-null; missing or non-numeric keys give 0 through optLong.
     */
    public static DailyAssetTrackerGroupSummary fromJson(JSONObject json) {
        DailyAssetTrackerGroupSummary summary = new DailyAssetTrackerGroupSummary();

        // A missing summaryDate key passes 0 to DateUtil.fromMilli instead of leaving the field
        // null.
        summary.summaryDate = DateUtil.fromMilli(json.optLong(KEY_SUMMARY_DATE));
        summary.durationMinutes = json.optLong(KEY_DURATION_MINUTES);
        summary.minutesToNextSegment = json.optLong(KEY_MINUTES_TO_NEXT_SEGMENT);

        return summary;
    }

    public Date getSummaryDate() {
        return summaryDate;
    }

    public void setSummaryDate(Date summaryDate) {
        this.summaryDate = summaryDate;
    }

    public long getDurationMinutes() {
        return durationMinutes;
    }

    public void setDurationMinutes(long durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public long getMinutesToNextSegment() {
        return minutesToNextSegment;
    }

    public void setMinutesToNextSegment(long minutesToNextSegment) {
        this.minutesToNextSegment = minutesToNextSegment;
    }
}
