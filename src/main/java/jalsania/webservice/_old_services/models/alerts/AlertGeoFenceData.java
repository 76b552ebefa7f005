/*
 * Maps one geofence record from JSON through Gson, with @SerializedName keys and @Expose marks.
 * The class is package-private. Fields stay null when their keys are missing. The only logic is in
 * getColor, which strips the colour string before returning it.
 */
package jalsania.webservice._old_services.models.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

class AlertGeoFenceData implements Serializable {

    @SerializedName("jalsaniaGeofenceId")
    @Expose
    private String jalsaniaGeofenceId;
    @SerializedName("geofenceUUID")
    @Expose
    private String geofenceUUID;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * Boxed, so a geofence without a "radius" key leaves it null instead of 0.
     */
    @SerializedName("radius")
    @Expose
    private Double radius;
    /**
     * Package-visible rather than private, and null until Gson or setPoints supplies a list.
     */
    @SerializedName("points")
    @Expose
    ArrayList<GeoFenceLatLag> points = null;

    public String getJalsaniaGeofenceId() {
        return jalsaniaGeofenceId;
    }

    public String getGeofenceUUID() {
        return geofenceUUID;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    /**
     * Removes every "#" and then all whitespace, so "# FF 00 00" becomes "FF0000". The colour must
     * be non-null, because replace on a null field throws NullPointerException.
     */
    public String getColor() {
        String color1 = color.replace("#", "");
        return color1.replaceAll("\\s+","");
    }

    public Double getRadius() {
        return radius;
    }

    public ArrayList<GeoFenceLatLag> getPoints() {
        return points;
    }

    public void setJalsaniaGeofenceId(String jalsaniaGeofenceId) {
        this.jalsaniaGeofenceId = jalsaniaGeofenceId;
    }

    public void setGeofenceUUID(String geofenceUUID) {
        this.geofenceUUID = geofenceUUID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }

    public void setPoints(ArrayList<GeoFenceLatLag> points) {
        this.points = points;
    }
}
