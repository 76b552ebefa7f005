/*
 * Maps one row of an alert summary with a count from JSON through Gson. AdvancedFiltersAdapter
 * displays, sorts and filters these rows. Only appdriverid and vehicledriverid (Long), count
 * (Integer) and alertcode (String) have concrete types. Every other field is an Object, so Gson
 * keeps whatever JSON type arrives: numbers become Double, strings stay String, nested objects
 * become maps, and missing keys stay null. The adapter reads the two driver names through
 * toString() and sums the counts, so those fields drive what the list shows.
 */
package jalsania.webservice._old_services.models.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class AlertListWithAlertCount {

    @SerializedName("address")
    @Expose
    private Object address;
    @SerializedName("longitude")
    @Expose
    private Object longitude;
    @SerializedName("latitude")
    @Expose
    private Object latitude;
    @SerializedName("appdriverid")
    @Expose
    private Long appdriverid;
    /**
     * An Object, so the adapter's toString() shows a JSON number name as a Double, for example 12
     * as "12.0"; a null name makes that call throw.
     */
    @SerializedName("appdrivername")
    @Expose
    private Object appdrivername;
    /**
     * Read by the adapter when mType is 0, for sorting, display and substring filtering, all
     * through toString().lowercase.
     */
    @SerializedName("vehicledrivername")
    @Expose
    private Object vehicledrivername;
    @SerializedName("vehicledriverid")
    @Expose
    private Long vehicledriverid;
    /**
     * The adapter unboxes this when totalling the counts and shows it through String.valueOf; a
     * missing count stays null.
     */
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("heading")
    @Expose
    private Object heading;
    /**
     * An Object here, while Alert declares it Long, so a numeric id such as 42 arrives as the
     * Double 42.0.
     */
    @SerializedName("alertid")
    @Expose
    private Object alertid;
    /**
     * No conversion is done here, unlike Alert.getAlertdate; a numeric epoch value arrives as a
     * Double.
     */
    @SerializedName("alertdate")
    @Expose
    private Object alertdate;
    @SerializedName("alertcode")
    @Expose
    private String alertcode;
    @SerializedName("description")
    @Expose
    private Object description;
    @SerializedName("shortdescription")
    @Expose
    private Object shortdescription;
    @SerializedName("speed")
    @Expose
    private Object speed;

    /**
     * An Object, so a numeric fleet id arrives as a Double rather than a Long.
     */
    @SerializedName("fleetid")
    @Expose
    private Object fleetid;



    public Object getVehicledrivername() {
        return vehicledrivername;
    }

    public void setVehicledrivername(Object vehicledrivername) {
        this.vehicledrivername = vehicledrivername;
    }

    public Long getVehicledriverid() {
        return vehicledriverid;
    }

    public void setVehicledriverid(Long vehicledriverid) {
        this.vehicledriverid = vehicledriverid;
    }

    public Object getAppdrivername() {
        return appdrivername;
    }

    public void setAppdrivername(Object appdrivername) {
        this.appdrivername = appdrivername;
    }

    public Long getAppdriverid() {
        return appdriverid;
    }

    public void setAppdriverid(Long appdriverid) {
        this.appdriverid = appdriverid;
    }

    public Object getShortdescription() {
        return shortdescription;
    }

    public void setShortdescription(Object shortdescription) {
        this.shortdescription = shortdescription;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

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

    public Object getFleetid() {
        return fleetid;
    }

    public void setFleetid(Object fleetid) {
        this.fleetid = fleetid;
    }



}
