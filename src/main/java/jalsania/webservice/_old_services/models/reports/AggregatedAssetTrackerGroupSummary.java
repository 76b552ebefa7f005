/*
 * Parses a fleet's aggregated asset-tracker totals from JSON, together with a list of
 * DailyAssetTrackerGroupSummary built from the dailySummaries array through
 * JsonUtil.parseJSONArraySafe. Unlike the driver summary, fromJson has no null guard on its
 * argument. getDailySummariesOrEmptyList gives callers a non-null list even for a bean whose list
 * was never set.
 */
package jalsania.webservice._old_services.models.reports;

import jalsania.webservice._old_services.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AggregatedAssetTrackerGroupSummary implements Serializable {
    private static final long serialVersionUID = 4267973577721966950L;

    private static final String KEY_FLEET_ID = "fleetId";
    private static final String KEY_DURATION_MINUTES = "durationMinutes";
    private static final String KEY_MINUTES_TO_NEXT_SEGMENT = "minutesToNextSegment";
    private static final String KEY_DAILY_SUMMARIES = "dailySummaries";

    private int fleetId;
    private long durationMinutes;
    private long minutesToNextSegment;

    /**
     * null on a bean made with the implicit constructor until fromJson or setDailySummaries
     * assigns it; fromJson always assigns a new list.
     */
    private List<DailyAssetTrackerGroupSummary> dailySummaries;

    /**
     * json must be non-null, as the first optInt call dereferences it; missing numeric keys become
     * 0.
     */
    public static AggregatedAssetTrackerGroupSummary fromJson(JSONObject json) {
        AggregatedAssetTrackerGroupSummary bean = new AggregatedAssetTrackerGroupSummary();

        bean.fleetId = json.optInt(KEY_FLEET_ID);
        bean.durationMinutes = json.optLong(KEY_DURATION_MINUTES);
        bean.minutesToNextSegment = json.optLong(KEY_MINUTES_TO_NEXT_SEGMENT);

        // Assigned before parsing because the callback appends to this list.
        bean.dailySummaries = new ArrayList<>();
        JsonUtil.parseJSONArraySafe(json.optJSONArray(KEY_DAILY_SUMMARIES), new JsonUtil.JSONParseCallbacks() {
            @Override
            public void onParseJSONObject(JSONObject json) {
                bean.dailySummaries.add(DailyAssetTrackerGroupSummary.fromJson(json));
            }
        });

        return bean;
    }

    public int getFleetId() {
        return fleetId;
    }

    public void setFleetId(int fleetId) {
        this.fleetId = fleetId;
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

    public List<DailyAssetTrackerGroupSummary> getDailySummaries() {
        return dailySummaries;
    }

    /**
     * When the list is null this returns a fresh empty list that is not stored, so anything added
     * to it is lost.
     */
    public List<DailyAssetTrackerGroupSummary> getDailySummariesOrEmptyList() {
        return dailySummaries == null ? new ArrayList<DailyAssetTrackerGroupSummary>() : dailySummaries;
    }

    /**
     * Accepts null, after which getDailySummaries returns null again.
     */
    public void setDailySummaries(List<DailyAssetTrackerGroupSummary> dailySummaries) {
        this.dailySummaries = dailySummaries;
    }
}
