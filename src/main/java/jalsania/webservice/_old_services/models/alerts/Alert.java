/*
 * Maps one alert record from JSON through Gson, where @SerializedName gives each JSON key and
 * @Expose marks the field for Gson setups that skip fields without it. The fields use boxed types,
 * so keys missing from the JSON stay null. Besides plain getters and setters, the class derives
 * three values: a Date from the stored epoch milliseconds, a map image name from the alert code,
 * and whether a media id is present. It implements Serializable, so instances can be written whole
 * by Java serialization.
 */
package jalsania.webservice._old_services.models.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Alert implements Serializable {

    @SerializedName("speed")
    @Expose
    private Integer speed;

    @SerializedName("heading")
    @Expose
    private String heading;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("alertdate")
    @Expose
    private Long alertdate;
    @SerializedName("alertcode")
    @Expose
    private String alertcode;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("shortdescription")
    @Expose
    private String shortdescription;
    @SerializedName("appdriverid")
    @Expose
    private Long appdriverid;
    @SerializedName("appdrivername")
    @Expose
    private String appdrivername;
    @SerializedName("vehicledrivername")
    @Expose
    private String vehicledrivername;
    @SerializedName("vehicledriverid")
    @Expose
    private Long vehicledriverid;
    /**
     * Typed Object, so Gson stores whatever JSON type arrives: a number becomes a Double such as
     * 3.0, and a string stays a String.
     */
    @SerializedName("count")
    @Expose
    private Object count;
    @SerializedName("alertid")
    @Expose
    private Long alertid;

    @SerializedName("fleetid")
    @Expose
    private Long fleetid;


    @SerializedName("mediaid")
    @Expose
    private String mediaid;

    public String getVehicledrivername() {
        return vehicledrivername;
    }

    public void setVehicledrivername(String vehicledrivername) {
        this.vehicledrivername = vehicledrivername;
    }

    public Long getVehicledriverid() {
        return vehicledriverid;
    }

    public void setVehicledriverid(Long vehicledriverid) {
        this.vehicledriverid = vehicledriverid;
    }

    public String getAppdrivername() {
        return appdrivername;
    }

    public void setAppdrivername(String appdrivername) {
        this.appdrivername = appdrivername;
    }

    public Long getAppdriverid() {
        return appdriverid;
    }

    public void setAppdriverid(Long appdriverid) {
        this.appdriverid = appdriverid;
    }

    public String getShortdescription() {
        return shortdescription;
    }

    public void setShortdescription(String shortdescription) {
        this.shortdescription = shortdescription;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Long getAlertid() {
        return alertid;
    }

    public void setAlertid(Long alertid) {
        this.alertid = alertid;
    }

    public String getAlertcode() {
        return alertcode;
    }

    public void setAlertcode(String alertcode) {
        this.alertcode = alertcode;
    }

    public Object getCount() {
        return count;
    }

    public void setCount(Object count) {
        this.count = count;
    }

    /**
     * Returns null when no date was set; otherwise it builds a new Date on each call, so changing
     * the returned Date leaves the stored value unchanged.
     */
    public Date getAlertdate() {
        if (alertdate!=null)

            return new Date(alertdate);
        return null;
    }

    /**
     * Adds the alert code to a fixed prefix, so code "X1" gives "alerts_map_X1"; a null code gives
     * "alerts_map_null" by string concatenation.
     */
    public String getMapImage() {
        String ret = null;
        ret = "alerts_map_" + alertcode;

        return ret;
    }

    public void setAlertdate(Long alertdate) {
        this.alertdate = alertdate;
    }


    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }


    public Long getFleetid() {
        return fleetid;
    }

    public void setFleetid(Long fleetid) {
        this.fleetid = fleetid;
    }


    /**
     * Gson maps by field name, so the getter and setter being named MediaId rather than Mediaid
     * does not affect the "mediaid" key.
     */
    public String getMediaId() {
        return mediaid;
    }

    public void setMediaId(String mediaid) {
        this.mediaid = mediaid;
    }

    /**
     * True for any non-null value, including an empty string.
     */
    public boolean isMediaIdExist() {
        return mediaid != null;
    }
}
