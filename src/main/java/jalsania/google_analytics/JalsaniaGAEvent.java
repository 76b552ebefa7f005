/*
 * Holds one analytics event: a name, a category, an action and a label, each taken from the enums
 * in the keys and values classes, plus company, device and driver ids.
 */
package jalsania.google_analytics;

public class JalsaniaGAEvent {
    JalsaniaGAKeys.EventNameType eventName;
    JalsaniaGAValues.EventCategoryType eventCategory;
    JalsaniaGAValues.EventActionType eventAction;
    JalsaniaGAValues.EventLabelType eventLabel;
    /**
     * The ids are boxed, so the constructor accepts null for any of them.
     */
    Integer companyId, deviceId, driverId;

    public JalsaniaGAEvent(JalsaniaGAKeys.EventNameType eventName, JalsaniaGAValues.EventCategoryType eventCategory, JalsaniaGAValues.EventActionType eventAction, JalsaniaGAValues.EventLabelType eventLabel, Integer companyId, Integer deviceId, Integer driverId) {
        this.eventName = eventName;
        this.eventCategory = eventCategory;
        this.eventAction = eventAction;
        this.eventLabel = eventLabel;
        this.companyId = companyId;
        this.deviceId = deviceId;
        this.driverId = driverId;
    }
}
