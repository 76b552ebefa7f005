/*
 * Holds one stop from an AdvancedTripReport: start and end times as epoch milliseconds, the start
 * address, the stop-time text and the start coordinates, and formats both times for display.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.stops;

import jalsania.webservice._old_services.models.reports.AdvancedTripReport;

import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StopLeg {
    
    public String locationAddress;
    public Long startDateTime;
    public Long endDateTime;
    public String duration;
    public LatLng position;
    
    /**
     * Formats with the default locale and time zone as month/day/two-digit year, then 12-hour time
     * and an AM/PM marker.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("M/d/yy h:mm aa");
    
    /**
     * Requires the report's start and end date-times to be non-null, because getTime is called on
     * both.
     */
    public StopLeg(AdvancedTripReport r) {
        this.startDateTime = r.getStartDateTime().getTime();
        this.endDateTime = r.getEndDateTime().getTime();
        this.locationAddress = r.getStartLocation();
        this.duration = r.getStopTime();
        this.position = new LatLng(r.getStartLatitude(), r.getStartLongitude());
    }
    
    public String getStartDateLabel() {
        return formatter.format(new Date(this.startDateTime));
    }
    
    public String getEndDateLabel() {
        return formatter.format(new Date(this.endDateTime));
    }

}
