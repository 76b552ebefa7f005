package jalsania.util;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;

public class SystemUtil
{
    public static String getProfileId(@NonNull Context context)
    {
        return Settings.Secure.getString(context.getContentResolver(),
            Settings.Secure.ANDROID_ID);
    }
    
    public static String getAppFlavorPackageName(@NonNull Context context)
    {
        return context.getPackageName();
    }
}
