/*
 * Represents a circular geofence visit. It takes a radius from a Datum record, and drawShape draws
 * a borderless filled circle, puts the marker bitmap from StatusIconUtil on the circle's eastern
 * edge, and moves the camera to frame both. The common fields come from GeofenceActivity; the
 * radius is the only field added, and it is kept in meters because CircleOptions and SphericalUtil
 * both take meters. Parceling writes the shared fields and then the radius in one fixed order, so
 * writeToParcel and the Parcel constructor must change together.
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
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;

public class CircleGeofenceActivity extends GeofenceActivity {

    /**
     * Radius in meters. Both constructors assign it, so it is never null once an object exists.
     */
    private Double radius;

    /**
     * Only a Double radius is scaled; null or any other runtime type, such as an Integer, falls
     * back to 0.1 m. Example: a radius of 0.5 becomes 804.67 m.
     */
    CircleGeofenceActivity(Datum rawData) {
        super(rawData);
        if (rawData.getRadius() instanceof Double)
            this.radius = ((Double) rawData.getRadius()* 1609.34); // x1609.34 to convert to meters
        else
            radius = 0.1D;
    }

    @Override
    public void drawShape(Context context, GoogleMap map) {
        // A null map makes the whole call a no-op: no circle, no marker and no camera move.
        if (map != null) {
            map.addCircle(new CircleOptions()
                    .center(position)
                    .radius(radius)
                    .strokeWidth(0)
                    .fillColor(fillColor));

            // The same bitmap serves as the icon, and its pixel width widens the camera bounds
            // below.
            Bitmap bitmap = StatusIconUtil.createGeofenceMarker(context, this);
            // Anchor (0, 0.5) pins the icon's left-middle point to the eastern rim, so the icon
            // extends outward to the east instead of covering the fill.
            map.addMarker(new MarkerOptions()
                    .position(computePositionOfMarker(position, radius))
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .anchor(0,0.5f));

            // Padding is 0 because createBoundsFromCircle already adds a margin for the marker.
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(
                createBoundsFromCircle(
                        position,
                        radius,
                        bitmap.getWidth())
                ,0));
        }
    }

    /**
     * Heading 90 degrees is due east, so the result is the point on the rim straight east of the
     * center.
     */
    private static LatLng computePositionOfMarker(LatLng startingPoint, double radius) {
        return SphericalUtil.computeOffset(startingPoint, radius, 90);
    }

    /**
     * Offsets the center diagonally, southwest at 225 degrees and northeast at 45, by the radius
     * plus ten meters per marker pixel. Example: a radius of 804.67 m and a 120 px bitmap give
     * 804.67 + 1200 = 2004.67 m to each corner.
     */
    private static LatLngBounds createBoundsFromCircle(LatLng startingPoint, double radiusInMeters, int widthOfMarker) {

        double distanceFromCenterToCorner = radiusInMeters + (widthOfMarker * 10);
        LatLng southwestCorner =
                SphericalUtil.computeOffset(startingPoint, distanceFromCenterToCorner, 225.0);
        LatLng northeastCorner =
                SphericalUtil.computeOffset(startingPoint, distanceFromCenterToCorner, 45.0);
        return new LatLngBounds(southwestCorner, northeastCorner);
    }

    //////////////////////////// PARCELABLE METHODS ////////////////////////////

    protected CircleGeofenceActivity(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. The no-argument super
        // constructor runs here, so none of the Datum conversion or formatting happens again.
        this.name = in.readString();
        this.duration = in.readString();
        this.enterTimeString = in.readString();
        this.enterDateString = in.readString();
        this.exitTimeString = in.readString();
        this.exitDateString = in.readString();
        this.enterDateTime = in.readLong();
        this.exitDateTime = in.readLong();
        this.position = in.readParcelable(LatLng.class.getClassLoader());
        this.geofenceId = in.readLong();
        this.geofenceActivityId = in.readLong();
        this.fillColor = in.readInt();
        // The radius comes last, matching its place in writeToParcel.
        this.radius = in.readDouble();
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
        dest.writeLong(this.geofenceId);
        dest.writeLong(this.geofenceActivityId);
        dest.writeInt(this.fillColor);
        dest.writeDouble(this.radius);
    }

    /**
     * Parcelable requires this so Android can rebuild instances, and arrays of them, from a
     * Parcel.
     */
    public static final Creator<CircleGeofenceActivity> CREATOR = new Creator<CircleGeofenceActivity>() {
        @Override
        public CircleGeofenceActivity createFromParcel(Parcel source) {
            return new CircleGeofenceActivity(source);
        }

        @Override
        public CircleGeofenceActivity[] newArray(int size) {
            return new CircleGeofenceActivity[size];
        }
    };
}
