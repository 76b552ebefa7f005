/*
 * Serves as both the Room entity and the Gson model for a top-level industry. Gson fills the id,
 * name and nested secondaries from JSON keys. Room stores only the id, name and isSelected flag
 * and skips the nested list; IndustryDao reattaches secondaries through the secondary table.
 * select marks this item and each of its children against one saved choice.
 */
package jalsania.database.entities.industry.options;

import jalsania.database.entities.industry.selected_industry_option.SelectedIndustryOption;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity(tableName = "primary_industry")
public class PrimaryIndustry {
    @PrimaryKey
    @SerializedName("primaryIndustryId")
    @Expose
    private Long id;

    @SerializedName("primaryIndustry")
    @Expose
    private String optionName;

    /**
     * Carries no Gson annotations and is stored only in the table. The initializer block below
     * sets it to false on every construction.
     */
    private boolean isSelected;

    @SerializedName("secondaryIndustries")
    @Expose
    @Ignore
    private List<SecondaryIndustry> secondaryIndustries;
    {
        isSelected = false;
    }

    /**
     * Selected only when the choice is non-null and its primary name equals optionName exactly,
     * case included; a null choice clears the flag. Each child then checks the same choice, so
     * calling this also clears stale flags.
     */
    public void select(SelectedIndustryOption selectedIndustryOption) {
        setSelected(selectedIndustryOption != null && selectedIndustryOption.getPrimaryOptionName() != null
                && selectedIndustryOption.getPrimaryOptionName().equals(optionName));

        // A null or empty child list is skipped. That is the case for objects read from the table,
        // where this field is never filled.
        if (secondaryIndustries != null && !secondaryIndustries.isEmpty()) {
            for (SecondaryIndustry secondaryIndustry : secondaryIndustries) {
                secondaryIndustry.select(selectedIndustryOption);
            }
        }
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

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public List<SecondaryIndustry> getSecondaryIndustries() {
        return secondaryIndustries;
    }

    public void setSecondaryIndustries(List<SecondaryIndustry> secondaryIndustries) {
        this.secondaryIndustries = secondaryIndustries;
    }
}
