/*
 * Wraps the appDrivers list of a driver-management reply; Gson fills it and the accessors expose
 * it.
 */
package jalsania.webservice._old_services.models.DriverManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

    @SerializedName("appDrivers")
    @Expose
    private ArrayList<Drivers> appDrivers = null;

    public ArrayList<Drivers> getAppDrivers() {
        return appDrivers;
    }

    public void setAppDrivers(ArrayList<Drivers> appDrivers) {
        this.appDrivers = appDrivers;
    }

}
