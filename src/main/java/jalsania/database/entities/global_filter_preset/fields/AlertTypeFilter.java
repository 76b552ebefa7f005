/*
 * Holds the fixed list of 38 alert types and the user's current selection of them. It also builds
 * titles and code lists from that selection. The constructor sorts the list by display text and
 * uses that list as allOptions. Only the selection is persisted by the converter, so a loaded
 * filter always gets the full list from the constructor. Selection lists are stored by reference,
 * not copied.
 */
package jalsania.database.entities.global_filter_preset.fields;

import jalsania.activities.global_filter.GlobalFilterUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class AlertTypeFilter extends GlobalFilter {
    /**
     * Order here does not matter, since the constructor sorts by displayText before anything reads
     * the list.
     */
    private ArrayList<AlertType> alertTypes =
            new ArrayList<>(Arrays.asList(
                    new AlertType("Broken Glass", "BROKEN_GLASS"),
                    new AlertType("Collision", "COLLISION"),
                    new AlertType("Custom Video", "CUSTOM_VIDEO"),
                    new AlertType("Check Engine", "DIAGNOSTIC_TROUBLE_CODE"),
                    new AlertType("Check Engine (new)", "DIAGNOSTIC_TROUBLE_CODE_NEW"),
                    new AlertType("Check Engine-clear", "DIAGNOSTIC_TROUBLE_CODE_CLEAR"),
                    new AlertType("First Ignition", "FIRST_IGNITION_OF_DAY"),
                    new AlertType("Geofence", "GEOFENCE"),
                    new AlertType("Geofence Entered", "GEOFENCE_ENTERED"),
                    new AlertType("Geofence Exited", "GEOFENCE_EXITED"),
                    new AlertType("Harsh Braking", "HARSH_BRAKING"),
                    new AlertType("High Speed", "HIGH_SPEED"),
                    new AlertType("Video Request", "HISTORY"),
                    new AlertType("Idle", "IDLE"),
                    new AlertType("Idle Start", "IDLE_START"),
                    new AlertType("Idle End", "IDLE_END"),
                    new AlertType("Ignition On", "IGNITION_ON"),
                    new AlertType("Ignition Off", "IGNITION_OFF"),
                    new AlertType("Inactivity - Geofence", "INACTIVITY_GEOFENCE"),
                    new AlertType("Inactivity - Geofence Start", "INACTIVITY_GEOFENCE_START"),
                    new AlertType("Inactivity - Geofence End", "INACTIVITY_GEOFENCE_END"),
                    new AlertType("Inactivity - Ignition", "INACTIVITY_IGNITION"),
                    new AlertType("Inactivity - Ignition End", "INACTIVITY_IGNITION_END"),
                    new AlertType("Movement", "MOVEMENT"),
                    new AlertType("No GPS Signal", "NO_SIGNAL"),
                    new AlertType("No Network Connectivity", "NO_SIGNAL_MODEM"),
                    new AlertType("Tamper", "POWER_ON"),
                    new AlertType("No Power", "POWER_OFF"),
                    new AlertType("Rapid Acceleration", "RAPID_ACCELERATION"),
                    new AlertType("Sensor 1 Low", "SENSOR_ONE_LOW"),
                    new AlertType("Sensor 1 High", "SENSOR_ONE_HIGH"),
                    new AlertType("Sensor 2 Low", "SENSOR_TWO_LOW"),
                    new AlertType("Sensor 2 High", "SENSOR_TWO_HIGH"),
                    new AlertType("Sensor Use Exceeds Limit", "SENSOR_USE_EXCEEDS_LIMIT"),
                    new AlertType("Unauthorized Use", "UNAUTHORIZED_USE"),
                    new AlertType("Speeding", "SPEEDING"),
                    new AlertType("Unknown Video", "UNKNOWN"),
                    new AlertType("Vehicle Low Battery", "VEHICLE_LOW_BATTERY")
            ));


    /**
     * Starts empty; GlobalFilterPreset fills it with every option by default.
     */
    private List<AlertType> selectedOptions = new ArrayList<>();
    private List<AlertType> allOptions;

    public AlertTypeFilter() {
        alertTypes.sort(Comparator.comparing(o -> o.displayText));
        // allOptions is the same list object as alertTypes.
        this.allOptions = alertTypes;
    }

    /**
     * Yields the same codes, in the same order, as getSelectedAlertTypeCodes.
     */
    public List<String> getSelectedAlertTypes() {
        List<String> selectedAlertCodes = new ArrayList<>();
        for (AlertType type : this.selectedOptions) {
            selectedAlertCodes.add(type.alertCode);
        }
        return selectedAlertCodes;
    }

    /**
     * The checks go in order: empty gives "None", a size equal to all options gives "All", one
     * gives its display text, and else a count; for example, 3 of 38 gives "3 Selected". The "All"
     * test compares sizes only.
     */
    @Override
    public String getCurrentlySelectedItemTitle() {
        if (this.selectedOptions.size() == 0) {
            return "None";
        }
        if (this.selectedOptions.size() == this.allOptions.size()) {
            return "All";
        }
        if (this.selectedOptions.size() == 1) {
            return this.selectedOptions.get(0).displayText;
        }
        return this.selectedOptions.size() + " Selected";
    }

    /**
     * Like the title above, but a count of one shows "1" rather than the option's name.
     */
    public String getQuickFilterTitle() {
        if (this.selectedOptions.size() == 0) {
            return "None";
        }
        if (this.selectedOptions.size() == this.allOptions.size()) {
            return "All";
        }

        return String.valueOf(this.selectedOptions.size());
    }

    public List<AlertType> getAlertTypeOptions() {
        return allOptions;
    }

    public List<AlertType> getAlertTypeSelectedOptions() {
        return selectedOptions;
    }

    public List<String> getSelectedAlertTypeCodes() {
        List<String> selectedCodes = new ArrayList<>();
        for (AlertType selectedOption : selectedOptions) {
            selectedCodes.add(selectedOption.alertCode);
        }
        return selectedCodes;
    }

    public List<String> getAllAlertTypeCodes() {
        List<String> selectedCodes = new ArrayList<>();
        for (AlertType selectedOption : allOptions) {
            selectedCodes.add(selectedOption.alertCode);
        }
        return selectedCodes;
    }

    /**
     * A linear search by code; returns null when no option has that code.
     */
    public String getDisplayStringForAlertCode(String alert) {
        for (AlertType option : allOptions) {
            if (option.alertCode.equals(alert)) {
                return option.displayText;
            }
        }
        return null;
    }

    /**
     * Stores the given list itself, so later changes to it change the selection.
     */
    public void setSelectedAlertTypeOptions(List<AlertType> alerts){
        this.selectedOptions = alerts;
    }

    @Override
    public GlobalFilterUtil.GLOBAL_FILTERS getFilterType() {
        return GlobalFilterUtil.GLOBAL_FILTERS.ALERT_TYPE;
    }

    /**
     * Matches on alertCode only, unlike equals, which also compares displayText.
     */
    public static boolean CollectionContains(List<AlertType> alertList, AlertType searchTerm) {
        for (AlertType alert : alertList) {
            if (alert.alertCode.equals(searchTerm.alertCode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning right after the remove stops the for-each loop, which would otherwise throw
     * ConcurrentModificationException on its next step; only the first match is removed.
     */
    public static void CollectionRemove(List<AlertType> alertList, AlertType alertTypeToRemove) {
        for (AlertType alert : alertList) {
            if (alert.alertCode.equals(alertTypeToRemove.alertCode)) {
                alertList.remove(alert);
                return;
            }
        }
    }
}
