/*
 * Thin static wrappers that read device and package facts from an Android Context: the secure
 * ANDROID_ID, the package name, the shared preferences provided by PrefUtil, and the installed
 * version code.
 */
package jalsania.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.annotation.NonNull;

public class SystemUtil
{
    /**
     * Returns Settings.Secure.ANDROID_ID, a 64-bit value as a hex string that the platform scopes
     * to the device and user.
     */
    public static String getProfileId(@NonNull Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(),
            Settings.Secure.ANDROID_ID);
    }
    
    public static String getAppFlavorPackageName(@NonNull Context context)
    {
        return context.getPackageName();
    }

    public static SharedPreferences getSharedPreferences(@NonNull Context context)
    {
        return PrefUtil.getApplicationSharedPreferences(context);
    }

    /**
     * Looks up the app's own package, so NameNotFoundException is not expected; it is rethrown
     * unchecked so callers need no try block.
     */
    public static int getAppVersion(@NonNull Context context)
    {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
}
