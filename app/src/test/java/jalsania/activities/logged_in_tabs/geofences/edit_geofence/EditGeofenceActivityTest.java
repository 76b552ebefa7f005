/*
 * Checks that geofence edits made through the definition screen's edit button are saved to the
 * backend. edit() goes from the Geofences tab to the geofence's row and its edit button, then
 * builds the edit screen. It keeps the definition screen, the edit intent and the edit screen's
 * map in fields for the tests to use. save() triggers the first toolbar item, and onTheBackend
 * reads the geofence back through the API. The tests cover an empty name being refused, a new name
 * and radius set by clicking the map, and choosing an existing group and then creating a new one.
 */
package jalsania.activities.logged_in_tabs.geofences.edit_geofence;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.maps.android.SphericalUtil;

import jalsania.TestPhone;
import jalsania.activities.logged_in_tabs.geofences.GeofencesTabActivity;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.GeofenceDefinitionActivity;
import jalsania.database.entities.geofences.Geofence;
import jalsania.webservice.authorized.AuthorizedServiceGenerator;
import jalsania.webservice.authorized.geofences.GeofenceAPI;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import standin.maps.StandInMap;

/** Editing a geofence from its screen's edit button: name, radius and group saved to the backend. */
@RunWith(RobolectricTestRunner.class)
public class EditGeofenceActivityTest {
    /**
     * The backend's id for the Main Yard geofence, used to read it back after saving.
     */
    private static final String MAIN_YARD = "3f0c2a7e-5101-4c1e-9a11-0000000a5101";
    private static BackendStandIn backend;
    /**
     * Set by edit() and read again after saving, so the edit screen's result can be delivered to
     * it.
     */
    private GeofenceDefinitionActivity definition;
    /**
     * The map the edit screen drew on, found by edit(); clicks on it set the radius.
     */
    private StandInMap map;
    /**
     * Kept so receiveResult can match the result to the request that started the edit screen.
     */
    private Intent editIntent;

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
        TestPhone.forgetTheLastTestsSession();
        standin.maps.ShadowMapView.reset();
        TestPhone.signIn(backend, "manager@fleet.example", "manager-pass");
    }

    @After
    public void forgetTheMaps() {
        standin.maps.ShadowMapView.reset();
    }

    /** Geofences tab, the geofence's row, then its edit button: the edit screen with the geofence drawn on its map. */
    private EditGeofenceActivity edit(String name) throws Exception {
        GeofencesTabActivity tab = Robolectric.buildActivity(GeofencesTabActivity.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.geofence_list_recycler_view);
        TestPhone.await(() -> TestPhone.row(list, name)).performClick();
        definition = Robolectric.buildActivity(GeofenceDefinitionActivity.class, shadowOf(tab).getNextStartedActivity()).setup().get();
        View editButton = definition.findViewById(R.id.edit_geofence_button);
        // The click is repeated on each poll until the definition screen starts the edit activity.
        Intent edit = editIntent = TestPhone.await(() -> {
            editButton.performClick();
            return shadowOf(definition).getNextStartedActivity();
        });
        // New maps are added after the existing ones, so the edit screen's map will sit at index
        // maps.
        int maps = StandInMap.all().size();
        EditGeofenceActivity screen = Robolectric.buildActivity(EditGeofenceActivity.class, edit).setup().visible().get();
        // Waits until that map exists and has its geofence circle drawn, so clicks are made on a
        // map that already shows the geofence.
        map = TestPhone.await(() -> StandInMap.all().size() > maps && !StandInMap.all().get(maps).circles().isEmpty() ? StandInMap.all().get(maps) : null);
        return screen;
    }

    private static void save(Activity screen) {
        MaterialToolbar toolbar = screen.findViewById(R.id.toolbar);
        // The first toolbar item is the save action on the edit screen.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
    }

    private static Geofence onTheBackend(String uuid) throws Exception {
        GeofenceAPI api = AuthorizedServiceGenerator.createV2Service(GeofenceAPI.class, RuntimeEnvironment.getApplication());
        // execute() blocks, so the call runs on a separate thread and get() waits for its body.
        return Executors.newSingleThreadExecutor().submit(() -> api.getGeofence(uuid).execute().body()).get();
    }

    @Test
    public void aNewNameAndRadiusAreSavedAndShownOnTheGeofencesScreen() throws Exception {
        EditGeofenceActivity screen = edit("Main Yard");
        EditText name = screen.findViewById(R.id.name_edit_text);
        assertEquals("Main Yard", name.getText().toString());
        name.setText("");
        save(screen);
        // An empty name is refused with a toast and the screen stays open.
        assertEquals("Enter a geofence name", ShadowToast.getTextOfLatestToast());

        name.setText("Main Yard East");
        // 804.67 m is half a mile at 1609.34 m per mile; a click there sets a 0.5-mile radius,
        // checked below.
        map.clickMap(SphericalUtil.computeOffset(new LatLng(38.6270, -90.1994), 804.67, 90)); // half a mile east of the centre
        save(screen);
        TestPhone.await(() -> screen.isFinishing() ? true : null);

        Geofence saved = onTheBackend(MAIN_YARD);
        assertEquals("Main Yard East", saved.getName());
        assertEquals(0.5f, saved.getRadius(), 0.001f);
        assertEquals("2E7D32", saved.getColor());
        // Robolectric does not pass results between activities by itself, so the edit screen's
        // result is fed back to the definition screen here.
        shadowOf(definition).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // String.valueOf keeps a null title from throwing while the title updates.
        TestPhone.await(() -> "Main Yard East".equals(String.valueOf(((MaterialToolbar) definition.findViewById(R.id.toolbar)).getTitle())) ? true : null);
    }

    @Test
    public void aChosenAndThenANewGroupAreSavedToTheBackend() throws Exception {
        EditGeofenceActivity screen = edit("Main Yard");
        Button group = screen.findViewById(R.id.group_currently_selected_button);
        assertEquals("Yards", group.getText().toString());
        // The click is repeated until the groups fragment appears in the content view and has a
        // view.
        View groups = TestPhone.await(() -> {
            group.performClick();
            androidx.fragment.app.Fragment f = screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
            return f == null ? null : f.getView();
        });
        RecyclerView list = groups.findViewById(R.id.groups_recycler_view);
        ((CheckBox) TestPhone.await(() -> TestPhone.row(list, "Stops")).findViewById(R.id.checkbox_row_detail_option)).performClick();
        assertEquals("Stops", group.getText().toString());

        groups.findViewById(R.id.add_new_group_button).performClick();
        // The add-group action opens a dialog with a text field and a positive button.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editText)).setText("Depots");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestPhone.await(() -> "Depots".equals(group.getText().toString()) ? true : null);

        save(screen);
        TestPhone.await(() -> screen.isFinishing() ? true : null);
        // The last group chosen before saving, the newly created one, is the one the backend
        // holds.
        assertEquals("Depots", onTheBackend(MAIN_YARD).getFenceGroup());
    }
}
