/*
 * Root of a Gson-mapped geocoding reply: a status string plus the list of Result hits.
 */
package jalsania.webservice._old_services.models.AddressHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;


public class AddressJson implements Serializable {
    private static final long serialVersionUID = -240298436343729173L;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("results")
    @Expose
    public List<Result> results = null;
}
