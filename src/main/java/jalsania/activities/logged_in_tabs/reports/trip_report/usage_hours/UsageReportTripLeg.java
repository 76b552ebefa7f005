/*
 * Flattens one machine-hour entry into plain fields: epoch times, addresses, durations, segment id
 * and map positions. It also formats the start and end times as short labels for display.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.usage_hours;

import jalsania.webservice._old_services.models.reports.MachineHour;

import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UsageReportTripLeg {

    public Long startDateTime;
    public Long endDateTime;
    public String startAddress;
    public String endAddress;
    public long usageHours;
    public long timeAtLocation;
    public long travelSegmentId;

    public LatLng startPosition;
    public LatLng endPosition;
    /**
     * Pattern gives month/day/two-digit year and a 12-hour clock with an AM/PM marker, using the
     * default locale and time zone. Each leg keeps its own formatter instance.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("M/d/yy h:mm aa");

    public UsageReportTripLeg(MachineHour machineHour) {

        // Stored as epoch milliseconds; a null start or end date from the entry throws here.
        this.startDateTime = machineHour.getStartDateTime().getTime();
        this.endDateTime = machineHour.getEndDateTime().getTime();

        this.startAddress = machineHour.getStartAddress();
        this.endAddress = machineHour.getEndAddress();
        // Copied unchanged from getDurationMinutes, with no unit conversion.
        this.usageHours = machineHour.getDurationMinutes();
        this.timeAtLocation = machineHour.getMinutesToNextSegment();
        this.travelSegmentId = machineHour.getSegmentId();

        // Zero or NaN coordinates are still stored here; drawUsageEventOnMap skips such positions
        // when placing markers.
        this.startPosition = new LatLng(machineHour.getStartLatitude(), machineHour.getStartLongitude());
        this.endPosition = new LatLng(machineHour.getEndLatitude(), machineHour.getEndLongitude());
    }

    public String getStartDateLabel() {
        return formatter.format(new Date(startDateTime));
    }

    public String getEndDateLabel() {
        return formatter.format(new Date(endDateTime));
    }
}
