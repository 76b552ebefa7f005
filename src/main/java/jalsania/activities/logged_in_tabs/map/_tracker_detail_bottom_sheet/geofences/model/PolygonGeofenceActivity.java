/*
 * Represents a polygon geofence visit. Its vertices come from the Datum's list of coordinate
 * pairs. drawShape fills the polygon without a border, hangs the marker bitmap off its easternmost
 * vertex and fits the camera to the vertices. The shared fields come from GeofenceActivity.
 * Parceling writes those fields and then the vertex array in a fixed order that the Parcel
 * constructor reads back, so the two must change together.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences.model;

import jalsania.util.StatusIconUtil;
import jalsania.webservice._old_services.models.Datum;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcel;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.Arrays;

public class PolygonGeofenceActivity extends GeofenceActivity {

    /**
     * Vertices in input order. The list starts empty, so a record without valid pairs yields a
     * shape with no points.
     */
    private ArrayList<LatLng> points = new ArrayList<>();

    PolygonGeofenceActivity(Datum rawData) {
        super(rawData);

        // This local list shadows the field, which is why the loop writes through this.points.
        ArrayList<ArrayList<Double>> points = rawData.getPoints();

        if (points != null) {
            for (ArrayList<Double> latLng : points) {
                // Pairs of any other length are silently dropped. The first value is the latitude
                // and the second the longitude, so [40.7, -74.0] becomes LatLng(40.7, -74.0).
                if (latLng.size() != 2) continue;
                this.points.add(new LatLng(latLng.get(0), latLng.get(1)));
            }
        }


    }

    //////////////////////////// PARCELABLE METHODS ////////////////////////////

    protected PolygonGeofenceActivity(Parcel in) {
        // Fields are read in the exact order writeToParcel writes them. The implicit no-argument
        // super constructor runs, so no Datum formatting happens here.
        this.name = in.readString();
        this.duration = in.readString();
        this.enterTimeString = in.readString();
        this.enterDateString = in.readString();
        this.exitTimeString = in.readString();
        this.exitDateString = in.readString();
        this.enterDateTime = in.readLong();
        this.exitDateTime = in.readLong();
        this.position = in.readParcelable(LatLng.class.getClassLoader());
        // geofenceId goes through writeValue and readValue so that a null id survives the round
        // trip; geofenceActivityId uses a plain long.
        this.geofenceId = (Long) in.readValue(Long.class.getClassLoader());
        this.geofenceActivityId = in.readLong();
        this.fillColor = in.readInt();
        // readArray always returns an Object[], so the elements are copied into a LatLng[]
        Object[] _points = in.readArray(LatLng.class.getClassLoader());
        this.points = new ArrayList<>(Arrays.asList(Arrays.copyOf(_points, _points.length, LatLng[].class)));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.duration);
        dest.writeString(this.enterTimeString);
        dest.writeString(this.enterDateString);
        dest.writeString(this.exitTimeString);
        dest.writeString(this.exitDateString);
        dest.writeLong(this.enterDateTime);
        dest.writeLong(this.exitDateTime);
        dest.writeParcelable(this.position, flags);
        dest.writeValue(this.geofenceId);
        dest.writeLong(this.geofenceActivityId);
        dest.writeInt(this.fillColor);
        // The vertex list is sent as an Object[] of LatLng parcelables and rebuilt by the Parcel
        // constructor.
        dest.writeArray(this.points.toArray());
    }

    public static final Creator<PolygonGeofenceActivity> CREATOR = new Creator<PolygonGeofenceActivity>() {
        @Override
        public PolygonGeofenceActivity createFromParcel(Parcel source) {
            return new PolygonGeofenceActivity(source);
        }

        @Override
        public PolygonGeofenceActivity[] newArray(int size) {
            return new PolygonGeofenceActivity[size];
        }
    };

    @Override
    public void drawShape(Context context, GoogleMap map) {
        // With a null map, nothing is drawn and the camera does not move.
        if (map == null) return;
        map.addPolygon(new PolygonOptions()
                .addAll(points)
                .strokeWidth(0)
                .fillColor(fillColor));

        LatLngBounds.Builder bounds = LatLngBounds.builder();
        // This local shadows the field. It tracks the vertex with the greatest longitude, and the
        // strict comparison lets the first such vertex win ties. Example: among longitudes -74.0,
        // -73.9 and -73.95, the vertex at -73.9 is chosen.
        LatLng position = null;
        for (LatLng latLng: points) {
            bounds.include(latLng);
            if (position == null || latLng.longitude > position.longitude) {
                position = latLng;
            }
        }

        Bitmap bitmap = StatusIconUtil.createGeofenceMarker(context, this);

        // Anchor (0, 0.5) puts the icon's left-middle point on the chosen vertex, so the icon
        // extends east of the shape.
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                .anchor(0,0.5f);

        // With no vertices, the marker falls back to the center taken from the Datum.
        if (position != null) markerOptions.position(position);
        else markerOptions.position(this.position);

        map.addMarker(markerOptions);

        // The bounds are built only when at least one vertex was included, because
        // LatLngBounds.Builder.build throws on an empty builder. The 300 px padding keeps the
        // shape away from the screen edges.
        if (position != null) map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(),300));
    }
}
