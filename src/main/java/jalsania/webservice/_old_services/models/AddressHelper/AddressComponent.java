/*
 * Gson model of one address component: a long and a short name and a list of type strings. It is
 * Serializable with a fixed serialVersionUID, so serialized forms stay compatible.
 */
package jalsania.webservice._old_services.models.AddressHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;


public class AddressComponent implements Serializable {
    private static final long serialVersionUID = 2415633904818622813L;
    @SerializedName("long_name")
    @Expose
    public String longName;
    @SerializedName("short_name")
    @Expose
    public String shortName;
    @SerializedName("types")
    @Expose
    public List<String> types = null;
}
