/*
 * Holds three flags saying which kinds of tracker are present, plus one derived check for the case
 * where only the asset flag is set.
 */
package jalsania.webservice._old_services.models.TrackerInfo;

public class TrackerInfo {

    private boolean hasAsset;
    private boolean hasVehicle;
    private boolean hasMini;

    public TrackerInfo(boolean hasAsset, boolean hasVehicle, boolean hasMini) {
        this.hasAsset = hasAsset;
        this.hasVehicle = hasVehicle;
        this.hasMini = hasMini;
    }

    public boolean isHasAsset() {
        return hasAsset;
    }

    public void setHasAsset(boolean hasAsset) {
        this.hasAsset = hasAsset;
    }

    public boolean isHasVehicle() {
        return hasVehicle;
    }

    public void setHasVehicle(boolean hasVehicle) {
        this.hasVehicle = hasVehicle;
    }

    public boolean isHasMini() {
        return hasMini;
    }

    public void setHasMini(boolean hasMini) {
        this.hasMini = hasMini;
    }

    /**
     * True only when the asset flag is set and both other flags are clear; for example (true,
     * false, false) gives true, while (true, true, false) or (false, false, false) gives false.
     */
    public boolean hasOnlyAsset() {
        return isHasAsset() && !isHasVehicle() && !isHasMini();
    }
}
