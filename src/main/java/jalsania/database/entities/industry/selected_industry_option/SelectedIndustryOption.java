/*
 * Room row for the saved industry choice, which is also serialised with Gson under the server's
 * names industry, secondaryIndustry, fleetSize and trackerPurpose. getPost wraps it in a request
 * body. id has no @Expose, so Gson set to write exposed fields only leaves it out.
 */
package jalsania.database.entities.industry.selected_industry_option;

import jalsania.webservice.authorized.industry_selection.SelectedIndustryOptionPostBody;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "selected_industry_option")
public class SelectedIndustryOption {
    /**
     * Key used by the DAO's INSERT OR REPLACE, so saving an option with an existing id overwrites
     * that row.
     */
    @PrimaryKey
    @NonNull
    private Long id;

    @Expose
    @SerializedName("industry")
    private String primaryOptionName;

    @Expose
    @SerializedName("secondaryIndustry")
    private String secondaryOptionName;

    @Expose
    @SerializedName("fleetSize")
    private String fleetSizeOptionName;

    /**
     * Defaults to "Business" for new objects; when reading rows, the DAO mapping overwrites it,
     * with null if the column is NULL.
     */
    @Expose
    @SerializedName("trackerPurpose")
    private String trackerPurpose = "Business";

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

    public String getFleetSizeOptionName() {
        return fleetSizeOptionName;
    }

    public void setFleetSizeOptionName(String fleetSizeOptionName) {
        this.fleetSizeOptionName = fleetSizeOptionName;
    }

    public String getTrackerPurpose() {
        return trackerPurpose;
    }

    public void setTrackerPurpose(String trackerPurpose) {
        this.trackerPurpose = trackerPurpose;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Builds a new request body from this option on every call.
     */
    public SelectedIndustryOptionPostBody getPost() {
        return new SelectedIndustryOptionPostBody(this);
    }
}
