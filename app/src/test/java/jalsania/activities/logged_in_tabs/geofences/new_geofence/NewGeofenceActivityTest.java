/*
 * Tests the new geofence form end to end. A manager signs in, the form's map is taken from
 * StandInMap, a name is typed and a map tap sets the centre, and the toolbar's first menu item
 * saves. The first test checks the success toast and the should_refresh result extra. It then
 * confirms, through both the repository and the geofence API, that the backend lists the named
 * geofence with type Circle. The second test drops the network before saving and expects an error
 * toast with the form still open. The local await polls the main looper until its supplier returns
 * non-null.
 */
package jalsania.activities.logged_in_tabs.geofences.new_geofence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.evneza.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.MaterialToolbar;

import jalsania.TestPhone;
import jalsania.activities.login.LoginActivity;
import jalsania.repositories.LinxupRepo;
import jalsania.webservice.authorized.AuthorizedServiceGenerator;
import jalsania.webservice.authorized.geofences.GeofenceAPI;
import jalsania.webservice.authorized.geofences.model.GeofenceSummary;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import standin.maps.StandInMap;

/** New geofence: the form opens as a circle geofence; a centre tapped on the map and saved is then held by the backend. */
@RunWith(RobolectricTestRunner.class)
public class NewGeofenceActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** The maps this test's screens were handed, and no other test's (the stand-in keeps them across tests). */
    @org.junit.Before
    @org.junit.After
    public void forgetTheMaps() throws Exception {
        TestPhone.forgetTheLastTestsSession();
        // Clearing the maps before and after each test makes index 0 of StandInMap.all() the map
        // of the current test's form.
        standin.maps.ShadowMapView.reset();
    }

    /**
     * Tries up to 500 rounds. Each round advances the main looper by 50 ms and sleeps 10 ms of
     * real time so background threads can run. The wait therefore gives up after about 5 s of real
     * sleeping and 25 s of looper time.
     */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
            // The first non-null value ends the wait, so a supplier cannot report null as a real
            // answer.
            if (v != null) return v;
            Thread.sleep(10);
        }
        // Reached only after 500 rounds that all returned null.
        throw new AssertionError("timed out");
    }

    @Test
    public void aCircleSavedAsTheFormOpensIsHeldByTheBackend() throws Exception {
        // Signs in through the login form itself; the custom server field points the app at this
        // class's backend.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdit)).setText("u:manager@fleet.example");
        ((EditText) login.findViewById(R.id.customServer)).setText(backend.baseUrl());
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText("manager-pass");
        login.findViewById(R.id.loginButton).performClick();
        // Login has finished once it starts its next activity, so that start serves as the signal
        // to go on.
        await(() -> shadowOf(login).getNextStartedActivity());

        NewGeofenceActivity screen = Robolectric.buildActivity(NewGeofenceActivity.class).setup().get();
        StandInMap map = await(() -> StandInMap.all().isEmpty() ? null : StandInMap.all().get(0));
        ((EditText) screen.findViewById(R.id.name_edit_text)).setText("North Depot");
        // The tap sets the circle's centre, and the idle that follows runs whatever the tap posted
        // to the main thread.
        map.clickMap(new LatLng(38.70, -90.30));
        shadowOf(Looper.getMainLooper()).idle();
        MaterialToolbar toolbar = screen.findViewById(R.id.toolbar);
        // Invokes the save action, the toolbar menu's first item, by its id as a tap would.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        assertEquals("Successfully created", await(ShadowToast::getTextOfLatestToast));
        // The default of false means a missing extra fails the assertion just as a false value
        // would.
        assertTrue(shadowOf(screen).getResultIntent().getBooleanExtra("should_refresh", false));

        AtomicReference<List<GeofenceSummary>> page = new AtomicReference<>();
        // Asks for page 0 of the summaries; the callback stores the page and returns null only
        // because it must return a value.
        LinxupRepo.getInstance(RuntimeEnvironment.getApplication()).fetchPageOfGeofenceSummaries(0, p -> { page.set(p); return null; });
        // await(page::get) waits until the callback has filled the reference, and the name then
        // picks out this test's geofence on that page.
        GeofenceSummary created = await(page::get).stream().filter(s -> "North Depot".equals(s.getName())).findFirst().orElse(null);
        assertNotNull(created);
        GeofenceAPI api = AuthorizedServiceGenerator.createV2Service(GeofenceAPI.class, RuntimeEnvironment.getApplication());
        // The blocking execute() call runs on a separate single-thread executor, and Future.get
        // waits for its response body.
        assertEquals("Circle", Executors.newSingleThreadExecutor().submit(() -> api.getGeofence(created.getGeofenceUUID()).execute().body()).get().getType());
    }

    @Test
    public void aSaveWithTheServerOutOfReachSaysSoAndKeepsTheForm() throws Exception {
        TestPhone.signIn(backend, "manager@fleet.example", "manager-pass");
        NewGeofenceActivity screen = Robolectric.buildActivity(NewGeofenceActivity.class).setup().get();
        StandInMap map = await(() -> StandInMap.all().isEmpty() ? null : StandInMap.all().get(0));
        ((EditText) screen.findViewById(R.id.name_edit_text)).setText("South Depot");
        map.clickMap(new LatLng(38.60, -90.20));
        shadowOf(Looper.getMainLooper()).idle();
        // the phone loses its connection
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MaterialToolbar toolbar = screen.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        assertEquals("Error creating geofence", await(ShadowToast::getTextOfLatestToast));
        // A form that is not finishing shows that the failed save left the user on the screen.
        assertFalse(screen.isFinishing());
    }
}
