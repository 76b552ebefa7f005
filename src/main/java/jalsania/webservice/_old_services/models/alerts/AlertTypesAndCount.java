/*
 * Holds one entry of an alert-count response as read by Gson, with each annotated field taking its
 * value from the JSON key named in its SerializedName. alertName is the only field with no
 * annotation; AlertTypeAdapter fills it later from the alert-type list by matching alertcode. All
 * fields but alertcode, count and alertName are typed Object, so Gson stores whatever JSON type
 * arrives: a String for text, a Double for any number, a map or list for nested values, or null
 * when the key is missing.
 */
package jalsania.webservice._old_services.models.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertTypesAndCount {

    @SerializedName("longitude")
    @Expose
    private Object longitude;
    @SerializedName("address")
    @Expose
    private Object address;
    @SerializedName("heading")
    @Expose
    private Object heading;
    @SerializedName("speed")
    @Expose
    private Object speed;

    /**
     * Typed Object, so a numeric id arrives from Gson as a Double; for example, 42 becomes 42.0.
     */
    @SerializedName("alertid")
    @Expose
    private Object alertid;

    /**
     * AlertTypeAdapter compares this value with equals against each alert type's code, so it must
     * be non-null for that comparison. It is also the row label when no name is found.
     */
    @SerializedName("alertcode")
    @Expose
    private String alertcode;
    /**
     * Boxed, so a missing count key leaves null; the adapter unboxes it when summing the total.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    /**
     * Null until AlertTypeAdapter's constructor finds a matching alertcode. The adapter sorts
     * entries with a null name last and labels entries whose name is empty or null with their
     * code.
     */
    private String alertName;
    public String getAlertName() {
        return alertName;
    }

    public void setAlertName(String alertName) {
        this.alertName = alertName;
    }

    @SerializedName("vehicledrivername")
    @Expose
    private Object vehicledrivername;

    public Object getVehicledrivername() {
        return vehicledrivername;
    }

    public void setVehicledrivername(Object vehicledrivername) {
        this.vehicledrivername = vehicledrivername;
    }

    @SerializedName("vehicledriverid")
    @Expose
    private Object vehicledriverid;

    public Object getVehicledriverid() {
        return vehicledriverid;
    }

    public void setVehicledriverid(Object vehicledriverid) {
        this.vehicledriverid = vehicledriverid;
    }

    @SerializedName("appdrivername")
    @Expose
    private Object appdrivername;


    public Object getAppdrivername() {
        return appdrivername;
    }

    public void setAppdrivername(Object appdrivername) {
        this.appdrivername = appdrivername;
    }

    @SerializedName("appdriverid")
    @Expose
    private Object appdriverid;


    public Object getAppdriverid() {
        return appdriverid;
    }

    public void setAppdriverid(Object appdriverid) {
        this.appdriverid = appdriverid;
    }
    @SerializedName("shortdescription")
    @Expose
    private Object shortdescription;

    public Object getShortdescription() {
        return shortdescription;
    }

    public void setShortdescription(Object shortdescription) {
        this.shortdescription = shortdescription;
    }
    @SerializedName("description")
    @Expose
    private Object description;

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }


    @SerializedName("latitude")
    @Expose
    private Object latitude;


    public Object getLatitude() {
        return latitude;
    }

    public void setLatitude(Object latitude) {
        this.latitude = latitude;
    }

   public Object getLongitude() {
        return longitude;
    }

    public void setLongitude(Object longitude) {
        this.longitude = longitude;
    }


    public Object getAlertid() {
        return alertid;
    }

    public void setAlertid(Object alertid) {
        this.alertid = alertid;
    }

    public String getAlertcode() {
        return alertcode;
    }

    public void setAlertcode(String alertcode) {
        this.alertcode = alertcode;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }



    /**
     * Kept as the raw JSON value; no date parsing happens in this class.
     */
    @SerializedName("alertdate")
    @Expose
    private Object alertdate;

    public Object getAlertdate() {
        return alertdate;
    }

    public void setAlertdate(Object alertdate) {
        this.alertdate = alertdate;
    }


    public Object getAddress() {
        return address;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    public Object getHeading() {
        return heading;
    }

    public void setHeading(Object heading) {
        this.heading = heading;
    }

    public Object getSpeed() {
        return speed;
    }

    public void setSpeed(Object speed) {
        this.speed = speed;
    }


    @SerializedName("fleetid")
    @Expose
    private Object fleetid;
    public Object getFleetid() {
        return fleetid;
    }

    public void setFleetid(Object fleetid) {
        this.fleetid = fleetid;
    }



}
