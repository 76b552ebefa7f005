package standin.play;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for the Play Store's in-app update service (not on a Robolectric phone): AppUpdateManagerFactory.create
 * gives the library's own FakeAppUpdateManager (app-update 2.1.0, com.google.android.play.core.appupdate.testing),
 * which answers "no update available" until a test calls its setUpdateAvailable(...) ({@link #lastCreated()}).
 */
@Implements(AppUpdateManagerFactory.class)
public class ShadowAppUpdateManagerFactory {

    private static FakeAppUpdateManager lastCreated;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        // Gives a kept fake; the library's factory returns a Play Store-backed manager.
        lastCreated = new FakeAppUpdateManager(context);
        return lastCreated;
    }

    /** The manager the app was given last (null if none). */
    public static FakeAppUpdateManager lastCreated() {
        return lastCreated;
    }

    @Resetter
    public static void reset() {
        lastCreated = null;
    }
}
