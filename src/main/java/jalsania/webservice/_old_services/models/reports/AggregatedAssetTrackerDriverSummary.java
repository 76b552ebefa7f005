/*
 * Parses one driver's aggregated asset-tracker usage from JSON. Scalar fields come from opt
 * lookups, and the machineHourBeans array is handed to JsonUtil.parseJSONArraySafe with a callback
 * that turns each object into a MachineHour appended to the bean's list. A null JSON object yields
 * a bean with Java defaults and an empty list; the remaining methods are getters and setters.
 */
package jalsania.webservice._old_services.models.reports;

import jalsania.webservice._old_services.util.JsonUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class AggregatedAssetTrackerDriverSummary implements Serializable {
    private static final long serialVersionUID = -7184966543033770976L;

    private static final String KEY_DRIVER_ID = "driverId";
    private static final String KEY_FLEET_ID = "fleetId";
    private static final String KEY_DRIVER_NAME = "driverName";
    private static final String KEY_DURATION_MINUTES = "durationMinutes";
    private static final String KEY_MINUTES_TO_NEXT_SEGMENT = "minutesToNextSegment";
    private static final String KEY_MACHINE_HOURS = "machineHourBeans";
    private static final String KEY_USAGE_RANK = "usageRank";

    private int driverId;
    private int fleetId;
    private String driverName;
    /**
     * Created at declaration, so the list exists before fromJson appends to it and stays empty
     * when nothing is parsed.
     */
    private ArrayList<MachineHour> machineHours = new ArrayList<>();
    private long durationMinutes;
    private long minutesToNextSegment;
    /**
     * -1 when fromJson finds no usageRank key, but 0 when fromJson receives a null object, because
     * that path returns before any field is read.
     */
    private int usageRank;

    public static AggregatedAssetTrackerDriverSummary fromJson(JSONObject json) {
        AggregatedAssetTrackerDriverSummary bean = new AggregatedAssetTrackerDriverSummary();

        // Early return leaves ids and minutes at 0, driverName null, usageRank 0 and machineHours
        // empty.
        if(json == null)
            return bean;

        bean.driverId = json.optInt(KEY_DRIVER_ID);
        bean.fleetId = json.optInt(KEY_FLEET_ID);
        bean.driverName = json.optString(KEY_DRIVER_NAME);
        bean.durationMinutes = json.optLong(KEY_DURATION_MINUTES);
        bean.minutesToNextSegment = json.optLong(KEY_MINUTES_TO_NEXT_SEGMENT);
        // Default -1 keeps a missing rank distinct from a stated rank of 0.
        bean.usageRank = json.optInt(KEY_USAGE_RANK, -1);

        // The anonymous callback captures bean, allowed because bean is never reassigned; each
        // object it receives becomes one MachineHour added in the order received.
        JsonUtil.parseJSONArraySafe(json.optJSONArray(KEY_MACHINE_HOURS), new JsonUtil.JSONParseCallbacks() {
            @Override
            public void onParseJSONObject(JSONObject json) {
                bean.machineHours.add(MachineHour.fromJson(json));
            }
        });

        return bean;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public int getFleetId() {
        return fleetId;
    }

    public void setFleetId(int fleetId) {
        this.fleetId = fleetId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    /**
     * Returns the live list, so changes made by the caller alter this bean.
     */
    public ArrayList<MachineHour> getMachineHours() {
        return machineHours;
    }

    /**
     * Replaces the list outright; passing null makes getMachineHours return null.
     */
    public void setMachineHours(ArrayList<MachineHour> machineHours) {
        this.machineHours = machineHours;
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

    public int getUsageRank() {
        return usageRank;
    }

    public void setUsageRank(int usageRank) {
        this.usageRank = usageRank;
    }
}
