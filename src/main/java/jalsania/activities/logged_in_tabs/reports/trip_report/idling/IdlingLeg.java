/*
 * Copies one idle event from an AdvancedTripReport into display fields. Start and end times are
 * kept as epoch milliseconds and formatted on demand as short date-time labels.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.idling;

import jalsania.webservice._old_services.models.reports.AdvancedTripReport;

import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.Date;

public class IdlingLeg {

    public Long startDateTime;
    public Long endDateTime;
    public String locationAddress;
    public String duration;
    public LatLng position;

    public boolean hasAlert;

    /**
     * The pattern gives month/day/two-digit year with 12-hour time and an AM/PM marker, in the
     * default locale and time zone.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("M/d/yy h:mm aa");

    public IdlingLeg(AdvancedTripReport report) {
        this.startDateTime = report.getStartDateTime().getTime();
        this.endDateTime = report.getEndDateTime().getTime();
        this.locationAddress = report.getStartLocation();
        this.duration = report.getIdleTime();
        // Only the start coordinates are used, so the map position marks where the idling began.
        this.position = new LatLng(report.getStartLatitude(),report.getStartLongitude());
        this.hasAlert = report.getHasIdleAlert();

    }

    public String getStartDateLabel() {
        return formatter.format(new Date(startDateTime));
    }

    public String getEndDateLabel() {
        return formatter.format(new Date(endDateTime));
    }
}
