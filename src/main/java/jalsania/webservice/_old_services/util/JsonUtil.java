/*
 * Reads typed values from org.json objects, returning null when a key is missing or holds JSON
 * null instead of the opt defaults, and walks arrays, handing each object entry to a callback.
 */
package jalsania.webservice._old_services.util;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * A value that is present but not numeric still comes back as 0 through optLong's default;
     * getBoolean likewise yields false.
     */
    public static Long getLong(JSONObject object, String key) {
        if (object.isNull(key)) {
            return null;
        }
        return object.optLong(key);
    }

    public static String getString(JSONObject object, String key) {
        if (object.isNull(key)) {
            return null;
        }
        return object.optString(key);
    }

    public static Boolean getBoolean(JSONObject object, String key) {
        if (object.isNull(key)) {
            return null;
        }
        return object.optBoolean(key);
    }

    /**
     * A null or empty array does nothing, and entries that are not objects are skipped without
     * notice.
     */
    public static void parseJSONArraySafe(JSONArray jsonArray, JSONParseCallbacks callbacks) {
        if (jsonArray != null && jsonArray.length() != 0) {
            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    callbacks.onParseJSONObject(jsonObject);
                }
            }
        }
    }

    /**
     * Subclasses override onParseJSONObject; the base version ignores each object.
     */
    public static abstract class JSONParseCallbacks {
        public void onParseJSONObject(JSONObject object) {
        }
    }
}
