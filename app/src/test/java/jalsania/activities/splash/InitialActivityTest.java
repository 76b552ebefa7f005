/*
 * Starts the launcher InitialActivity in two states and checks where it routes. Without a session
 * it shows a version label and starts LoginActivity. With a session, created by signing in through
 * the login form against the class-wide BackendStandIn server, it starts MapTabActivity. The test
 * then builds the map from that intent and counts its Tracker-tagged markers on StandInMap. The
 * expected count comes from a separate LinxupRepo.fetchTrackers call made after clustering has
 * been switched off.
 */
package jalsania.activities.splash;

import static jalsania.TestPhone.*;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evneza.R;

import jalsania.TestPhone;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.activities.login.LoginActivity;
import jalsania.database.entities.trackers.Tracker;
import jalsania.repositories.LinxupRepo;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;
import standin.maps.StandInMap;

/** The program starts at the manifest's launcher: to the login without a session, to the map with one. */
@RunWith(RobolectricTestRunner.class)
public class InitialActivityTest {
    @Before
    public void forgetTheLastTestsSession() throws Exception {
        TestPhone.forgetTheLastTestsSession();
    }

    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }


    @Test
    public void withoutASessionTheSplashLeadsToTheLogin() throws Exception {
        InitialActivity splash = Robolectric.buildActivity(InitialActivity.class).setup().get();
        assertEquals("4.3.25 (2227)", ((TextView) splash.findViewById(R.id.versionTextSplash)).getText().toString());

        // The next intent may not have been started by the end of setup, so it is polled rather
        // than read once.
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withASessionTheSplashLeadsToTheMapShowingEachTrackerOfTheFilter() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdit)).setText("u:manager@fleet.example");
        ((EditText) login.findViewById(R.id.customServer)).setText(backend.baseUrl());
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText("manager-pass");
        login.findViewById(R.id.loginButton).performClick();
        // Waiting for the login to start its next screen ensures the sign-in has finished before
        // the splash checks for a session.
        await(() -> shadowOf(login).getNextStartedActivity());

        LinxupRepo repo = LinxupRepo.getInstance(RuntimeEnvironment.getApplication());
        // Clustering is turned off before the map opens, so the final check can expect one
        // Tracker-tagged marker per fetched tracker rather than grouped markers.
        repo.updateShowClustering(false);
        AtomicReference<List<Tracker>> trackers = new AtomicReference<>();
        repo.fetchTrackers(new LinxupRepo.TrackerFetchCallback() {
            @Override public void onSuccess(List<Tracker> fetched) { trackers.set(fetched); }
            @Override public void onFailed() { }
        });
        int expected = await(trackers::get).size();

        InitialActivity splash = Robolectric.buildActivity(InitialActivity.class).setup().get();
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        assertEquals(MapTabActivity.class.getName(), next.getComponent().getClassName());

        // Building the map from the splash's own intent carries over whatever extras the splash
        // put in it.
        Robolectric.buildActivity(MapTabActivity.class, next).setup();
        // Collects markers tagged with a Tracker from the first StandInMap, and treats "no map
        // created yet" as an empty list so await keeps polling.
        Supplier<List<StandInMap.Drawn>> trackerMarkers = () -> StandInMap.all().isEmpty() ? List.of()
                : StandInMap.all().get(0).markers().stream().filter(m -> m.tag() instanceof Tracker).collect(Collectors.toList());
        // Waits until at least the expected number of markers is drawn; the following assert then
        // also rejects any extra tracker markers.
        await(() -> trackerMarkers.get().size() >= expected ? true : null);
        assertEquals(expected, trackerMarkers.get().size());
    }
}
