package standin.firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the start of the default FirebaseApp when the app's process starts: on a phone the manifest's
 * FirebaseInitProvider does it (src/main/AndroidManifest.xml carries it), but Robolectric creates no manifest content
 * providers. FirebaseApp.getInstance() (behind FirebaseCrashlytics.getInstance(), FirebaseMessaging.getInstance(), ...)
 * starts the default app on first use the way the provider does, FirebaseApp.initializeApp(context): options from the
 * google-services values (src/main/res/values/google_services.xml), components from the ComponentDiscoveryService
 * meta-data of the manifest. The Firebase libraries themselves are the real ones; they work offline.
 */
@Implements(FirebaseApp.class)
public class ShadowFirebaseApp {

    @Implementation
    protected static FirebaseApp getInstance() {
        Context context = RuntimeEnvironment.getApplication();
        for (FirebaseApp app : FirebaseApp.getApps(context)) {
            if (app.getName().equals(FirebaseApp.DEFAULT_APP_NAME)) return app;
        }
        // A real getInstance throws IllegalStateException here instead of initialising the default
        // app.
        FirebaseApp app = FirebaseApp.initializeApp(context);
        if (app == null) throw new IllegalStateException("Default FirebaseApp: no google_app_id among the app's resources");
        return app;
    }
}
