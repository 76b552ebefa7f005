/*
 * Wraps the Gson model of a places search response. Root keeps only its status string and is
 * Serializable with a fixed serialVersionUID.
 */
package jalsania.webservice._old_services.models.DistanceHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


/**
 * The Places nearby-search response (ApiInterface.doPlaces).
 */
public class PlacesPOJO {

    public static class Root implements Serializable {
        private static final long serialVersionUID = -4287551304616271905L;
        @SerializedName("status")
        @Expose
        public String status;
    }
}
