/*
 * Turns the raw geofence records of a GeoFenceModel into drawable GeofenceActivity objects. It
 * picks the subclass from each record's fence type and drops records that lack the data that
 * subclass needs. It returns two lists in a GeofenceFactoryResult: every built visit, newest entry
 * first, and one visit per geofence id.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences.model;

import jalsania.webservice._old_services.models.Datum;
import jalsania.webservice._old_services.models.GeoFenceModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class GeofenceActivityFactory {

    public static GeofenceFactoryResult build(GeoFenceModel models) {
        ArrayList<GeofenceActivity> geofenceEvents = new ArrayList<>();
        HashMap<Long, GeofenceActivity> uniqueMap = new HashMap<>();

        ArrayList<Datum> data = models.getData();
        // A null data list yields the empty result.
        if (data == null) return new GeofenceFactoryResult();

        for (Datum datum : data) {

            // The type match ignores case. Records with no type, the type 'landmark' or any
            // unknown type are skipped. Inside the switch, continue moves on to the next record.
            if (datum.getFenceType() == null) continue;

            switch (datum.getFenceType().toLowerCase()) {
                case "polygon":
                    if (datum.getPoints() == null) continue;
                    geofenceEvents.add(new PolygonGeofenceActivity(datum));
                    break;

                case "radial":
                case "circle":
                    // A circle record needs a radius, a center and a color; if any is missing, the
                    // record is skipped.
                    if (datum.getRadius() == null ||
                            datum.getLon() == null ||
                            datum.getLat() == null ||
                            !datum.isColorNotNull()) continue;

                    geofenceEvents.add(new CircleGeofenceActivity(datum));
                    break;

                case "landmark":
                    break;
            }
        }

        // This runs before sorting, so when several visits share an id, the one latest in server
        // order wins. The order of the unique list follows HashMap, not time.
        for (GeofenceActivity eventWithId : geofenceEvents) {
            // If the current event has a geofence id, add it to unique values list
            if (eventWithId.geofenceId != null) {
                uniqueMap.put(eventWithId.geofenceId, eventWithId);
            }
        }

        // An ascending sort and then a reverse puts the newest entry first. Because List.sort is
        // stable, visits with equal entry times end up in reverse of their server order.
        geofenceEvents.sort((o1, o2) -> Long.compare(o1.enterDateTime, o2.enterDateTime));
        Collections.reverse(geofenceEvents);

        return new GeofenceFactoryResult(geofenceEvents, new ArrayList<GeofenceActivity>(uniqueMap.values()));
    }
}
