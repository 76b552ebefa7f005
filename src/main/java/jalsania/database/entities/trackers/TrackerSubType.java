/*
 * Chooses a SubType from a device type code and description. Fixed codes are checked first, then
 * keywords in the description, with VEHICLE_PLUGIN as the fallback.
 */
package jalsania.database.entities.trackers;

import java.util.HashMap;
import java.util.Map;

public class TrackerSubType {

    //region STATIC
    public static Map<String, SubType> trackerSubTypeLookup = new HashMap<String, SubType>() {{
        put("Wired", SubType.VEHICLE_WIRED);
        put("Plugin", SubType.VEHICLE_PLUGIN);
        put("Mini", SubType.MINI);
        put("JBUS", SubType.JBUS);
    }};

    public static SubType getSubType(String deviceTypeDescription, String deviceTypeCode) {
        switch (deviceTypeCode)
        {
            case "PHN":
                return SubType.VEHICLE_WIRED;
            case "CAM":
                return SubType.VEHICLE_PLUGIN;
            // ATR becomes SOLAR when its description contains Solar, so Solar Trailer gives SOLAR
            // and anything else gives ASSET.
            case "ATR":
                return deviceTypeDescription.contains("Solar")
                        ? SubType.SOLAR
                        : SubType.ASSET;
            // ATL and every other unlisted code use keyword lookup; the description must be
            // non-null here, because contains is called on it.
            default:
                for(String key : trackerSubTypeLookup.keySet()) {
                    if (deviceTypeDescription.contains(key))
                        return trackerSubTypeLookup.get(key);
                }
                return SubType.VEHICLE_PLUGIN;
        }


    }
    //endregion

    //region ENUM
    public enum SubType {
        VEHICLE_WIRED("VEHICLE_WIRED"),
        VEHICLE_PLUGIN("VEHICLE_PLUGIN"),
        MINI("MINI"),
        JBUS("JBUS"),
        ASSET("ASSET"),
        SOLAR("SOLAR");

        public String stringValue;

        SubType(String stringValue) {
            this.stringValue = stringValue;
        }
    }
    //endregion
}
