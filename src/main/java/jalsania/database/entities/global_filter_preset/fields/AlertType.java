/*
 * Describes one alert category as a filter option: a display text and an alert code. The option
 * name and value are read from these two fields, and the icon is looked up by alert code. The
 * setters inherited for name, value and icon are no-ops, so an option changes only through its
 * fields.
 */
package jalsania.database.entities.global_filter_preset.fields;

import jalsania.activities.global_filter._filter.FilterOption;
import jalsania.util.StatusIconUtil;

import java.util.Objects;

public class AlertType extends FilterOption {
    public String displayText;
    public String alertCode;

    public AlertType(String displayText, String alertCode) {
        this.displayText = displayText;
        this.alertCode = alertCode;
    }

    @Override
    public String getOptionName() {
        return displayText;
    }

    @Override
    public void setOptionName(String optionName) {
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof check also makes equals false for null.
        if (!(o instanceof AlertType)) return false;

        AlertType item = (AlertType) o;
        // Both fields take part, so two entries with the same code and different text are unequal;
        // hashCode uses the same two fields.
        return Objects.equals(displayText, item.displayText) && Objects.equals(alertCode, item.alertCode);
    }

    @Override
    public int hashCode() {
        return Objects.hash(displayText, alertCode);
    }

    @Override
    public Object getOptionValue() {
        return alertCode;
    }

    @Override
    public void setOptionValue(Object optionValue) {
    }

    @Override
    public Integer getOptionIcon() {
        // The icon is computed from alertCode on each call rather than stored.
        return StatusIconUtil.getResourceVectorWithAlertCode(this.alertCode);
    }

    @Override
    public void setOptionIcon(Integer optionIcon) {
    }

}
