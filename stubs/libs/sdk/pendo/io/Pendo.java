/*
 * Stand-in for Pendo's Android SDK (sdk.pendo.io:pendoIO, served only from Pendo's own repository, not here):
 * the one call the app makes, from jalsania/util/PendoUtil.kt. There is no analytics service here: starting a
 * session only logs who it is for.
 */
package sdk.pendo.io;

import android.util.Log;

import java.util.Map;

public final class Pendo {

    private static final String TAG = "Pendo";

    private Pendo() {
    }

    public static void startSession(String visitorId, String accountId, Map<String, Object> visitorData, Map<String, Object> accountData) {
        Log.i(TAG, "session started for visitor " + visitorId + ", account " + accountId
                + " (visitor data " + visitorData + ", account data " + accountData + ")");
    }
}
