/*
 * Holds map filter settings. The three type toggles start on, the text filter starts empty and the
 * fleet id list starts empty. A size value is compared against the fleet list. isAllChecked is
 * true only when every toggle is on.
 */
package jalsania.webservice._old_services.util;

import java.util.ArrayList;

public class MapDriverFilter {

    private int size;
    private boolean showDrivers = true;
    private boolean showAssets = true;
    private boolean showMinis = true;

    private String textFilter = "";
    private ArrayList<Long> fleetIds;

    public MapDriverFilter() {
        showDrivers = true;
        showAssets = true;
        showMinis = true;
        textFilter = "";
        fleetIds = new ArrayList<>();
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean isShowDrivers() {
        return showDrivers;
    }

    public void setShowDrivers(boolean showDrivers) {
        this.showDrivers = showDrivers;
    }

    public void setShowMinis(boolean showMinis) {
        this.showMinis = showMinis;
    }

    public boolean isShowMinis() {
        return showMinis;
    }

    public boolean isShowAssets() {
        return showAssets;
    }

    public void setShowAssets(boolean showAssets) {
        this.showAssets = showAssets;
    }

    public String getTextFilter() {
        return textFilter;
    }

    public void setTextFilter(String textFilter) {
        this.textFilter = textFilter;
    }

    public ArrayList<Long> getFleetIds() {
        return fleetIds;
    }

    public void setFleetIds(ArrayList<Long> fleetIds) {
        this.fleetIds = fleetIds;
    }

    public boolean hasFleetFilter() {
        return (fleetIds != null && fleetIds.size() > 0);
    }

    /**
     * Throws NullPointerException if setFleetIds stored null, a case hasFleetFilter handles but
     * this method and hasgroupFilter do not.
     */
    public void clearFleetFilter() {
        fleetIds.clear();
    }

    /**
     * True when the selected count equals size, or when no ids are selected. With size 5, 0 or 5
     * ids give true and 3 give false. Size stays 0 until setSize is called.
     */
    public boolean hasgroupFilter() {
        if (fleetIds.size() == getSize())
            return true;

        return (fleetIds.size() >= getSize() || fleetIds.size() != 0) ? false : true;
    }

    public Boolean isAllChecked() {
        return isShowMinis() && isShowAssets() && isShowDrivers();
    }
}
