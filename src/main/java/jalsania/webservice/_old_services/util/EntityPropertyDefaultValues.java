/*
 * Default values kept as text for five entity properties, each named like a key in
 * EntityPropertyKeys with a _DEFAULT suffix.
 */
package jalsania.webservice._old_services.util;

/**
 * Contains default values for EntityProperty objects.
 */
public class EntityPropertyDefaultValues {

    public static final String MOBILE_MESSAGE_PAGINATION_LIMIT_DEFAULT = "10";
    public static final String NHF_THRESHOLD_1_DEFAULT = "70";
    public static final String NHF_THRESHOLD_2_DEFAULT = "180";
    public static final String NHF_THRESHOLD_ASSET_TRACKER_1_DEFAULT = "1500";
    public static final String NHF_THRESHOLD_ASSET_TRACKER_2_DEFAULT = "2940";
}
