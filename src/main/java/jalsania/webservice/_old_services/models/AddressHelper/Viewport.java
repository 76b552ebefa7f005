/*
 * Visible-area box of a result, built from the non-underscore Northeast and Southwest types.
 */
package jalsania.webservice._old_services.models.AddressHelper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;


public class Viewport implements Serializable {
    private static final long serialVersionUID = -1000876253304366334L;
    @SerializedName("northeast")
    @Expose
    public Northeast northeast;
    @SerializedName("southwest")
    @Expose
    public Southwest southwest;
}
