/*
 * Latitude and longitude of the northeast corner used by Bounds, shaped like Northeast.
 */
package jalsania.webservice._old_services.models.AddressHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


public class Northeast_ implements Serializable {
    private static final long serialVersionUID = 7810940413169455070L;
    @SerializedName("lat")
    @Expose
    public double lat;
    @SerializedName("lng")
    @Expose
    public double lng;
}
