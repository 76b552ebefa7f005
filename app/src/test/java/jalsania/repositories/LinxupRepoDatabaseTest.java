/*
 * Exercises LinxupRepo against the database built by LinxupDatabase under Robolectric, clearing
 * the previous session before each test. Reads come back as LiveData, so await observes each one
 * and idles the main looper until it holds a value that passes a predicate. One test covers the
 * default filter preset and the map tool settings, including an update written back. The other
 * inserts alerts directly through the DAO and checks the repository's query filtered by date
 * range, alert code, group and vehicle/driver id, newest first.
 */
package jalsania.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import jalsania.TestPhone;
import jalsania.database.LinxupDatabase;
import jalsania.database.entities.alerts.Alert;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.map_tool_settings.MapToolSettings;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What LinxupRepo writes, the database that LinxupDatabase builds (the checked-in *_Impl classes) reads back. */
@RunWith(RobolectricTestRunner.class)
public class LinxupRepoDatabaseTest {
    @Before
    public void forgetTheLastTestsSession() throws Exception {
        TestPhone.forgetTheLastTestsSession();
    }


    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A LiveData may stay empty until it has an active observer, so an empty one is attached first
     * and never removed. Then up to 500 rounds of idling plus a 10 ms sleep return the first
     * non-null value accepted by until, and a timeout reports the last value seen.
     */
    static <T> T await(LiveData<T> liveData, Predicate<T> until) throws InterruptedException {
        liveData.observeForever(value -> { });
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = liveData.getValue();
            if (value != null && until.test(value)) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("no matching value: " + liveData.getValue());
    }

    @Test
    public void defaultPresetAndMapToolSettingsAreStoredAndUpdated() throws Exception {
        LinxupRepo repo = new LinxupRepo(app);
        // The default preset must be written before it can be read back as the selected filter.
        repo.initializeDefaultFilterPreset();

        GlobalFilterPreset preset = await(repo.getSelectedFilter(), p -> true);
        assertEquals("None", preset.title);
        assertTrue(preset.isSelected);
        MapToolSettings settings = await(repo.getMapToolSettings(), s -> true);
        // A null showTraffic counts as off, hence the Boolean.TRUE.equals check instead of
        // unboxing.
        assertFalse(Boolean.TRUE.equals(settings.showTraffic));

        repo.updateShowTraffic(true);
        // The predicate waits for the updated row, because the first value observed may still be
        // the old settings.
        assertTrue(await(repo.getMapToolSettings(), s -> Boolean.TRUE.equals(s.showTraffic)).showTraffic);
    }

    @Test
    public void filteredAlertsKeepOnlyMatchingRowsNewestFirst() throws Exception {
        // Only old and recent match every filter: otherGroup has group 200, otherCode is IDLE, and
        // outOfRange's date 9000 lies past the 5000 end.
        Alert old = alert(1L, "SPEED", 100L, 7L, 1_000L);
        Alert recent = alert(2L, "SPEED", 100L, 7L, 3_000L);
        Alert otherGroup = alert(3L, "SPEED", 200L, 7L, 2_000L);
        Alert otherCode = alert(4L, "IDLE", 100L, 7L, 2_500L);
        Alert outOfRange = alert(5L, "SPEED", 100L, 7L, 9_000L);
        LinxupDatabase db = LinxupDatabase.getInstance(app);
        // The insert runs on its own thread, and get() blocks until it has finished, so the rows
        // exist before the query is made.
        Executors.newSingleThreadExecutor().submit(() -> db.alertDao().insert(Arrays.asList(old, recent, otherGroup, otherCode, outOfRange))).get();

        LinxupRepo repo = new LinxupRepo(app);
        // The non-empty predicate waits past an empty first emission.
        List<Alert> alerts = await(repo.getFilteredAlerts(0L, 5_000L, Collections.singletonList("SPEED"),
                Collections.singletonList(100L), Collections.singletonList(7L)), list -> !list.isEmpty());

        assertEquals(2, alerts.size());
        // Newest first: recent (date 3000) comes before old (date 1000).
        assertEquals(Long.valueOf(2L), alerts.get(0).getId());
        assertEquals(Long.valueOf(1L), alerts.get(1).getId());
        assertNotNull(alerts.get(0).getAlertCode());
    }

    private static Alert alert(Long id, String code, Long groupId, Long vehicleDriverId, Long date) {
        Alert alert = new Alert();
        alert.setId(id);
        alert.setAlertCode(code);
        alert.setGroupId(groupId);
        alert.setVehicleDriverId(vehicleDriverId);
        alert.setDate(date);
        return alert;
    }
}
