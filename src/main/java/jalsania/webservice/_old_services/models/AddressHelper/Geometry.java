/*
 * Gson model for a result's geometry: one point location, a location-type string and two
 * corner-pair boxes, bounds and viewport.
 */
package jalsania.webservice._old_services.models.AddressHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


public class Geometry implements Serializable {
    private static final long serialVersionUID = 98002530303831152L;
    @SerializedName("bounds")
    @Expose
    public Bounds bounds;
    @SerializedName("location")
    @Expose
    public Location location;
    @SerializedName("location_type")
    @Expose
    public String locationType;
    @SerializedName("viewport")
    @Expose
    public Viewport viewport;
}
