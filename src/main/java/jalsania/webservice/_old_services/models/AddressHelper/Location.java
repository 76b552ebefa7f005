/*
 * Latitude and longitude of a result's point location, filled by Gson.
 */
package jalsania.webservice._old_services.models.AddressHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


public class Location implements Serializable {
    private static final long serialVersionUID = 595071518854398475L;
    @SerializedName("lat")
    @Expose
    public double lat;
    @SerializedName("lng")
    @Expose
    public double lng;
}
