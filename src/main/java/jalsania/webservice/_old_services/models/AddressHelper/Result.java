/*
 * One geocoding hit as Gson maps it: address components, formatted text, geometry, place id, type
 * tags and postcode localities.
 */
package jalsania.webservice._old_services.models.AddressHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;


public class Result implements Serializable {
    private static final long serialVersionUID = -4622333670773466156L;
    @SerializedName("address_components")
    @Expose
    public List<AddressComponent> addressComponents = null;
    @SerializedName("formatted_address")
    @Expose
    public String formattedAddress;
    @SerializedName("geometry")
    @Expose
    public Geometry geometry;
    @SerializedName("place_id")
    @Expose
    public String placeId;
    @SerializedName("types")
    @Expose
    public List<String> types = null;
    @SerializedName("postcode_localities")
    @Expose
    public List<String> postcodeLocalities = null;
}
