/*
 * Checks the Alerts tab against a manager's seeded alerts: the order of the list, narrowing by the
 * alert-type filter, opening one alert on the map, and going from an alert push notification to
 * that alert's screen. Before each test the session singletons and the recorded maps are reset,
 * and then the manager signs in; after each test the maps are cleared again. titles binds every
 * adapter position itself rather than reading laid-out rows, so rows below the visible area count
 * too. Map checks go through StandInMap, which records the markers added to each map the screens
 * create.
 */
package jalsania.activities.logged_in_tabs.alerts.all_trackers_all_alerts;

import static jalsania.TestPhone.*;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;

import jalsania.TestPhone;
import jalsania.activities.global_filter.GlobalFilterFragment;
import jalsania.activities.global_filter._filter.FilterFragment;
import jalsania.activities.logged_in_tabs.alerts.single_alert.SingleAlertMapActivity;
import jalsania.webservice.firebase.FirebaseMessaging;
import jalsania.webservice.firebase.PushMessageTypes;

import java.util.ArrayList;
import java.util.List;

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

/** Alerts tab: the seed's alerts newest first, narrowed by the alert-type filter; one alert on the map; a push's alert. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTabActivityTest {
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
    public void signInAsManager() throws Exception {
        TestPhone.forgetTheLastTestsSession();
        // Cleared before sign in so that only maps created during this test are found by
        // StandInMap.all().
        standin.maps.ShadowMapView.reset();
        signIn(backend, "manager@fleet.example", "manager-pass");
    }

    /** The maps this test's screens were handed, and no other test's (the stand-in keeps them across tests). */
    @After
    public void forgetTheMaps() {
        standin.maps.ShadowMapView.reset();
    }

    /** The alert titles of the list, top to bottom, as the adapter binds them (rows above the fold and below). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> titles(RecyclerView list) {
        // The adapter is used raw because its view holder type is not known here; hence the
        // suppressed warnings.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creating and binding a holder for each position avoids scrolling and recycling;
            // positions whose view has no alert title are skipped, so the list can be shorter than
            // getItemCount.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView title = holder.itemView.findViewById(R.id.alerts_type_title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheAlertsNewestFirstAndTheAlertTypeFilterNarrowsThem() throws Exception {
        AlertsTabActivity tab = Robolectric.buildActivity(AlertsTabActivity.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.alerts_recycler_view);
        // Five or more titles means the alerts have loaded; only the first three are then checked
        // for newest-first order.
        await(() -> titles(list).size() >= 5 ? true : null);
        assertEquals(List.of("Speeding", "Rapid Acceleration", "Custom Video"), titles(list).subList(0, 3));

        tab.findViewById(R.id.global_filter_button).performClick();
        // The filter fragment is added after the button click is handled, so await polls until it
        // is present.
        GlobalFilterFragment filter = await(() -> (GlobalFilterFragment) tab.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof GlobalFilterFragment).findFirst().orElse(null));
        View section = await(() -> row(filter.getView().findViewById(R.id.list), "Alert Types"));
        // As in the global filter test, the section row is found first and then the "Alert Types"
        // row inside its nested list.
        row(section.findViewById(R.id.global_section_row_list), "Alert Types").performClick();
        FilterFragment types = await(() -> (FilterFragment) tab.getSupportFragmentManager().getFragments()
                .stream().filter(f -> f instanceof FilterFragment).findFirst().orElse(null));
        RecyclerView typeList = types.getView().findViewById(R.id.filter_options_recycler_view);
        // Ticks Speeding as the only selected alert type.
        await(() -> row(typeList, "Speeding")).findViewById(R.id.checkbox_row_detail_option).performClick();
        Toolbar toolbar = types.getView().findViewById(R.id.toolbar);
        // The loop clicks each ImageButton child of the toolbar, which closes the type list and
        // applies the choice.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();   // the close arrow
        }

        // Once the filter applies, only the Speeding alert remains in the list.
        await(() -> titles(list).size() == 1 ? true : null);
        assertEquals(List.of("Speeding"), titles(list));
    }

    @Test
    public void tappingAnAlertShowsItOnTheMap() throws Exception {
        AlertsTabActivity tab = Robolectric.buildActivity(AlertsTabActivity.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.alerts_recycler_view);
        // Tapping the row starts the single-alert screen; Robolectric records the Intent so the
        // test can build that screen.
        await(() -> row(list, "Speeding")).performClick();
        Intent open = shadowOf(tab).getNextStartedActivity();
        assertEquals(SingleAlertMapActivity.class.getName(), open.getComponent().getClassName());

        SingleAlertMapActivity detail = Robolectric.buildActivity(SingleAlertMapActivity.class, open).setup().get();
        // The ternary is inverted because await stops on non-null: it yields null until a map
        // exists and carries at least one marker.
        await(() -> StandInMap.all().isEmpty() || StandInMap.all().get(0).markers().isEmpty() ? null : true);
        LatLng position = StandInMap.all().get(0).markers().get(0).marker().getPosition();
        // A tolerance of 1e-6 allows for rounding in the double coordinates.
        assertEquals(38.6431, position.latitude, 1e-6);
        assertEquals(-90.2402, position.longitude, 1e-6);
        // Looked up from the window's decor view, which contains every view on the screen.
        assertEquals("Speeding", text(detail.getWindow().getDecorView(), R.id.alerts_type_title));
        assertEquals("3900 Forest Park Ave, St. Louis, MO", text(detail.getWindow().getDecorView(), R.id.address));
    }

    @Test
    public void anAlertPushOpensThatAlert() throws Exception {
        Bundle data = new Bundle();
        // Push data values are strings, so the type constant is sent as its decimal text.
        data.putString("type", String.valueOf(PushMessageTypes.ALERT_RECEIVED));
        data.putString("text", "Van 9 idled 15 minutes");
        data.putString("objectId", "9004");
        // Calls onMessageReceived directly on a created service, as a delivered push would, which
        // posts the notification.
        Robolectric.buildService(FirebaseMessaging.class).create().get().onMessageReceived(new RemoteMessage(data));

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        // getSavedIntent gives the Intent inside the notification's PendingIntent, so the tab
        // starts as it would from a tap on the notification.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        AlertsTabActivity tab = Robolectric.buildActivity(AlertsTabActivity.class, tap).setup().get();

        // The tab started from the push opens the alert itself after loading, so its next activity
        // is awaited.
        Intent open = await(() -> shadowOf(tab).getNextStartedActivity());
        assertEquals(SingleAlertMapActivity.class.getName(), open.getComponent().getClassName());
        SingleAlertMapActivity detail = Robolectric.buildActivity(SingleAlertMapActivity.class, open).setup().get();
        // This address differs from the one checked in the list-tap test, so the screen shows the
        // pushed alert and not the first alert in the list.
        assertEquals("2900 Gravois Ave, St. Louis, MO", text(detail.getWindow().getDecorView(), R.id.address));
    }
}
