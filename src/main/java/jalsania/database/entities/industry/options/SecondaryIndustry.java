/*
 * Holds one secondary industry option as a row of the secondary_industry Room table. Gson fills id
 * from secondaryIndustryId and optionName from secondaryIndustry. select() then sets the option's
 * selected flag from a SelectedIndustryOption.
 */
package jalsania.database.entities.industry.options;

import jalsania.database.entities.industry.selected_industry_option.SelectedIndustryOption;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "secondary_industry")
public class SecondaryIndustry {
    @PrimaryKey
    @SerializedName("secondaryIndustryId")
    @Expose
    private Long id;

    private Long primaryId;

    @SerializedName("secondaryIndustry")
    @Expose
    private String optionName;

    private boolean isSelected;
    {
        isSelected = false;
    }

    /**
     * Sets the flag from an exact, case-sensitive name match, so "Retail" against "retail" clears
     * it. A null option or a null secondary name also clears it. Calling this on every option
     * selects exactly those whose name equals the chosen one.
     */
    public void select(SelectedIndustryOption selectedIndustryOption) {
        setSelected(selectedIndustryOption != null && selectedIndustryOption.getSecondaryOptionName() != null
                && selectedIndustryOption.getSecondaryOptionName().equals(optionName));
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPrimaryId() {
        return primaryId;
    }

    public void setPrimaryId(Long primaryId) {
        this.primaryId = primaryId;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }
}
