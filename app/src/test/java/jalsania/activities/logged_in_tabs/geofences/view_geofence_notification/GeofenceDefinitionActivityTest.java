/*
 * Opens seeded geofences from the Geofences tab and checks the notification settings shown on
 * their screen. It then edits those settings in editor fragments and reads them back from the
 * backend through the V2 geofence API. Each test signs in afresh against the class's
 * BackendStandIn server, after clearing the last session and the recorded maps. open waits until
 * the settings are filled in, editor returns the newest fragment's view, and save presses the
 * editor's first toolbar action. The expected counts and IDs depend on what the backend holds for
 * each named geofence when a test begins.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;

import jalsania.TestPhone;
import jalsania.activities.logged_in_tabs.geofences.GeofencesTabActivity;
import jalsania.database.entities.geofences.GeofenceNotification;
import jalsania.webservice.authorized.AuthorizedServiceGenerator;
import jalsania.webservice.authorized.geofences.GeofenceAPI;

import java.util.List;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;
import standin.maps.StandInMap;

/** A geofence's screen (opened from the Geofences tab): its notification settings, and their editors saving to the backend. */
@RunWith(RobolectricTestRunner.class)
public class GeofenceDefinitionActivityTest {
    /**
     * Backend IDs of the seeded geofences, used to query their notification settings directly
     * rather than through the screen.
     */
    private static final String MAIN_YARD = "3f0c2a7e-5101-4c1e-9a11-0000000a5101";
    private static final String CUSTOMER_LOT = "3f0c2a7e-5102-4c1e-9a11-0000000a5102";
    private static final String FUEL_STOP = "3f0c2a7e-5103-4c1e-9a11-0000000a5103";
    /**
     * Started once for the class and shared by all its tests.
     */
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void signIn() throws Exception {
        // Clears the previous test's session and map records before signing in, so counts and the
        // first recorded map belong to this test.
        TestPhone.forgetTheLastTestsSession();
        standin.maps.ShadowMapView.reset();
        TestPhone.signIn(backend, "manager@fleet.example", "manager-pass");
    }

    @After
    public void forgetTheMaps() {
        standin.maps.ShadowMapView.reset();
    }

    /** The geofences tab, then a click on the geofence's row: its screen, once its notification settings are shown. */
    static GeofenceDefinitionActivity open(String name) throws Exception {
        GeofencesTabActivity tab = Robolectric.buildActivity(GeofencesTabActivity.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.geofence_list_recycler_view);
        // Waits for the named row to be bound and clicks it. The tab then starts the geofence
        // screen, and Robolectric records the intent instead of launching it.
        TestPhone.await(() -> TestPhone.row(list, name)).performClick();
        Intent open = shadowOf(tab).getNextStartedActivity();
        // The screen is built from the recorded intent. visible() attaches it to a window so that
        // its views are laid out and can be clicked.
        GeofenceDefinitionActivity screen = Robolectric.buildActivity(GeofenceDefinitionActivity.class, open).setup().visible().get();
        // Returns null while either summary text is still empty, so await keeps polling until the
        // settings have loaded.
        TestPhone.await(() -> text(screen, R.id.selected_email_text).isEmpty() || text(screen, R.id.selected_trackers_text).isEmpty() ? null : true);
        return screen;
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static GeofenceNotification onTheBackend(String uuid) throws Exception {
        GeofenceAPI api = AuthorizedServiceGenerator.createV2Service(GeofenceAPI.class, RuntimeEnvironment.getApplication());
        // execute() blocks, so the request runs on a separate thread and get() waits for the
        // decoded body.
        return Executors.newSingleThreadExecutor().submit(() -> api.getGeofenceNotifications(uuid).execute().body()).get();
    }

    private static void save(View fragmentRoot) {
        MaterialToolbar toolbar = fragmentRoot.findViewById(R.id.toolbar);
        // The editor's first toolbar menu item is its save action.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
    }

    /** The editor the row opened over the screen. */
    private static View editor(GeofenceDefinitionActivity screen) throws Exception {
        return TestPhone.await(() -> {
            // The newest fragment is last in the manager's list. While none is added, or its view
            // is not created yet, the lambda returns null so await keeps waiting.
            List<androidx.fragment.app.Fragment> fragments = screen.getSupportFragmentManager().getFragments();
            return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1).getView();
        });
    }

    @Test
    public void showsTheGeofenceOnTheMapWithItsNotificationSettings() throws Exception {
        GeofenceDefinitionActivity screen = open("Fuel Stop");
        assertEquals("Fuel Stop", ((MaterialToolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        // Seeded state of this geofence: no trackers, one group, one driver and one email, no text
        // or push recipients, and the notify-me switch off.
        assertEquals("None", text(screen, R.id.selected_trackers_text));
        assertEquals("1", text(screen, R.id.selected_groups_text));
        assertEquals("1", text(screen, R.id.selected_drivers_text));
        assertEquals("1", text(screen, R.id.selected_email_text));
        assertEquals("None", text(screen, R.id.selected_text_message));
        assertEquals("None", text(screen, R.id.selected_all_push_notifications_text));
        assertFalse(((CompoundButton) screen.findViewById(R.id.notify_me_push_notification_switch)).isChecked());
        // Waits for a recorded map that already has at least one marker; the latitude is then
        // compared within 1e-6.
        StandInMap map = TestPhone.await(() -> StandInMap.all().isEmpty() || StandInMap.all().get(0).markers().isEmpty() ? null : StandInMap.all().get(0));
        assertEquals(38.6105, map.markers().get(0).marker().getPosition().latitude, 1e-6);
    }

    @Test
    public void monitoringChosenGroupsIsSavedToTheBackend() throws Exception {
        GeofenceDefinitionActivity screen = open("Customer Lot");
        // Before the edit the geofence monitors two trackers.
        assertEquals("2", text(screen, R.id.selected_trackers_text));
        screen.findViewById(R.id.monitoring_groups_list_item).performClick();
        View groups = editor(screen);
        RecyclerView list = groups.findViewById(R.id.recycler_view);
        ((CheckBox) TestPhone.await(() -> TestPhone.row(list, "North Yard")).findViewById(R.id.checkbox_row_detail_option)).performClick();
        save(groups);

        // After saving, the summary changes from two trackers to one group, and the tracker count
        // reads None. The backend shows the same: groups holds 11 and trackers is empty.
        TestPhone.await(() -> "1".equals(text(screen, R.id.selected_groups_text)) ? true : null);
        assertEquals("None", text(screen, R.id.selected_trackers_text));
        GeofenceNotification saved = onTheBackend(CUSTOMER_LOT);
        assertEquals(List.of(11L), saved.getGroups());
        assertTrue(saved.getTrackers().isEmpty());
    }

    @Test
    public void emailAndTextMessageRecipientsAreSavedToTheBackend() throws Exception {
        GeofenceDefinitionActivity screen = open("Main Yard");
        screen.findViewById(R.id.email_notifications_list_item).performClick();
        View emails = editor(screen);
        ((EditText) emails.findViewById(R.id.new_option_edit_text)).setText("yard@acme.com");
        emails.findViewById(R.id.add_button).performClick();
        RecyclerView emailList = emails.findViewById(R.id.recycler_view);
        TestPhone.row(emailList, "dispatch@fleet.example").findViewById(R.id.delete_button).performClick();
        save(emails);
        // Waits for the email editor to close before opening the next. Otherwise editor() could
        // return the email editor's view again.
        TestPhone.await(() -> screen.getSupportFragmentManager().getFragments().isEmpty() ? true : null);

        screen.findViewById(R.id.text_message_notifications_list_item).performClick();
        View texts = editor(screen);
        ((EditText) texts.findViewById(R.id.new_option_edit_text)).setText("(314) 555-0199");
        texts.findViewById(R.id.add_button).performClick();
        save(texts);

        // Adding one number brings the text count to 2. The backend stores the numbers as digits
        // only, with the new one first.
        TestPhone.await(() -> "2".equals(text(screen, R.id.selected_text_message)) ? true : null);
        assertEquals("1", text(screen, R.id.selected_email_text));
        GeofenceNotification saved = onTheBackend(MAIN_YARD);
        assertEquals(List.of("yard@acme.com"), saved.getEmailAlerts());
        assertEquals(List.of("3145550199", "3145550101"), saved.getTextAlerts());
    }

    @Test
    public void backClosesAnOpenEditorAndKeepsTheScreen() throws Exception {
        GeofenceDefinitionActivity screen = open("Fuel Stop");
        screen.findViewById(R.id.email_notifications_list_item).performClick();
        editor(screen);
        // Back is expected to pop only the editor fragment; the screen itself must not finish.
        screen.onBackPressed();
        TestPhone.await(() -> screen.getSupportFragmentManager().getFragments().isEmpty() ? true : null);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void pushRecipientsAndNotifyMeAreSavedToTheBackend() throws Exception {
        GeofenceDefinitionActivity screen = open("Fuel Stop");
        ((CompoundButton) screen.findViewById(R.id.notify_me_push_notification_switch)).setChecked(true);
        // The switch saves on its own, with no toolbar save, so this polls the backend until its
        // app alerts contain 201.
        TestPhone.await(() -> onTheBackendQuietly(FUEL_STOP).getAppAlerts().contains(201L) ? true : null);

        screen.findViewById(R.id.push_notifications_list_item).performClick();
        View push = editor(screen);
        RecyclerView list = push.findViewById(R.id.recycler_view);
        ((CheckBox) TestPhone.await(() -> TestPhone.row(list, "Lina Limited")).findViewById(R.id.checkbox_row_detail_option)).performClick();
        save(push);

        // The count reads 1 while the backend holds 201 from the switch and 203 from the ticked
        // row, in that order. The switch stays on after the editor saves.
        TestPhone.await(() -> "1".equals(text(screen, R.id.selected_all_push_notifications_text)) ? true : null);
        assertTrue(((CompoundButton) screen.findViewById(R.id.notify_me_push_notification_switch)).isChecked());
        assertEquals(List.of(201L, 203L), onTheBackend(FUEL_STOP).getAppAlerts());
    }

    /**
     * Rethrows checked exceptions as AssertionError so that this can be called inside an await
     * Supplier, which cannot throw them.
     */
    private static GeofenceNotification onTheBackendQuietly(String uuid) {
        try {
            return onTheBackend(uuid);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
