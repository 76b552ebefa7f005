/*
 * Key strings naming entity properties; five have a same-named default in
 * EntityPropertyDefaultValues, while MOBILE_ALLOW_PAYMENT_MANAGEMENT and USE_ADVANCED_FLEETSHARP
 * have none there.
 */
package jalsania.webservice._old_services.util;

/**
 * Contains all key strings for meaningful, tenant-defined EntityProperty objects.
 */
public class EntityPropertyKeys {

    public static final String MOBILE_MESSAGE_PAGINATION_LIMIT = "mobile_message_pagination_limit";
    public static final String NHF_THRESHOLD_1 = "nhf_threshold_1";
    public static final String NHF_THRESHOLD_2 = "nhf_threshold_2";
    public static final String NHF_THRESHOLD_ASSET_TRACKER_1 = "nhf_threshold_asset_tracker_1";
    public static final String NHF_THRESHOLD_ASSET_TRACKER_2 = "nhf_threshold_asset_tracker_2";
    public static final String MOBILE_ALLOW_PAYMENT_MANAGEMENT = "mobile_allow_payment_management";
    public static final String USE_ADVANCED_FLEETSHARP = "use_advanced_fleetsharp";

}
