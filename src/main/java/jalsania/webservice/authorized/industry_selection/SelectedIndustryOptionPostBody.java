/*
 * Request body for posting an industry selection. The constructor copies four strings from a
 * SelectedIndustryOption, and Gson writes them under the JSON keys named in @SerializedName, so
 * the Java field names never reach the wire. The setters let a caller change a value after the
 * copy.
 */
package jalsania.webservice.authorized.industry_selection;

import jalsania.database.entities.industry.selected_industry_option.SelectedIndustryOption;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedIndustryOptionPostBody {

    @SerializedName("industry")
    @Expose
    private String primaryOptionName;

    @SerializedName("secondaryIndustry")
    @Expose
    private String secondaryOptionName;

    @SerializedName("trackerPurpose")
    @Expose
    private String trackerPurpose;

    @SerializedName("fleetSize")
    @Expose
    private String fleetSizeOptionName;

    /**
     * Values are read once at construction, so later setter calls on the source option do not
     * change this body; a null option throws NullPointerException on the first getter.
     */
    public SelectedIndustryOptionPostBody(SelectedIndustryOption option) {
        this.primaryOptionName = option.getPrimaryOptionName();
        this.secondaryOptionName = option.getSecondaryOptionName();
        this.trackerPurpose = option.getTrackerPurpose();
        this.fleetSizeOptionName = option.getFleetSizeOptionName();
    }

    public String getPrimaryOptionName() {
        return primaryOptionName;
    }

    public void setPrimaryOptionName(String primaryOptionName) {
        this.primaryOptionName = primaryOptionName;
    }

    public String getSecondaryOptionName() {
        return secondaryOptionName;
    }

    public void setSecondaryOptionName(String secondaryOptionName) {
        this.secondaryOptionName = secondaryOptionName;
    }

    public String getTrackerPurpose() {
        return trackerPurpose;
    }

    public void setTrackerPurpose(String trackerPurpose) {
        this.trackerPurpose = trackerPurpose;
    }

    public String getFleetSizeOptionName() {
        return fleetSizeOptionName;
    }

    public void setFleetSizeOptionName(String fleetSizeOptionName) {
        this.fleetSizeOptionName = fleetSizeOptionName;
    }
}
