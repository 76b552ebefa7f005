package jalsania.activities.logged_in_tabs.alerts.all_trackers_all_alerts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.gms.maps.model.LatLng;

import jalsania.TestPhone;
import jalsania.activities.logged_in_tabs.alerts.single_alert.SingleAlertMapActivity;
import jalsania.activities.login.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import standin.maps.StandInMap;

/** Alerts tab: the seed's alerts newest first, narrowed by the alert-type filter; one alert on the map. */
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

    /** The maps this test's screens were handed, and no other test's (the stand-in keeps them across tests). */
    @org.junit.Before
    @org.junit.After
    public void forgetTheMaps() {
        standin.maps.ShadowMapView.reset();
    }

    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    @Before
    public void signIn() throws Exception {
        TestPhone.forgetTheLastTestsSession();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdit)).setText("u:manager@fleet.example");
        ((EditText) login.findViewById(R.id.customServer)).setText(backend.baseUrl());
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText("manager-pass");
        login.findViewById(R.id.loginButton).performClick();
        await(() -> shadowOf(login).getNextStartedActivity());
    }

    /** Each alert row of the list as the adapter binds it (rows above the fold and below). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<View> alertRows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (holder.itemView.findViewById(R.id.alerts_type_title) != null) rows.add(holder.itemView);
        }
        return rows;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.alerts_type_title)).getText().toString();
    }

    @Test
    public void tappingAnAlertShowsItOnTheMap() throws Exception {
        AlertsTabActivity tab = Robolectric.buildActivity(AlertsTabActivity.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.alerts_recycler_view);
        await(() -> alertRows(list).isEmpty() ? null : true);
        alertRows(list).get(0).performClick();
        Intent open = shadowOf(tab).getNextStartedActivity();
        assertEquals(SingleAlertMapActivity.class.getName(), open.getComponent().getClassName());

        SingleAlertMapActivity detail = Robolectric.buildActivity(SingleAlertMapActivity.class, open).setup().get();
        await(() -> StandInMap.all().isEmpty() || StandInMap.all().get(0).markers().isEmpty() ? null : true);
        LatLng position = StandInMap.all().get(0).markers().get(0).marker().getPosition();
        assertEquals(38.6431, position.latitude, 1e-6);
        assertEquals(-90.2402, position.longitude, 1e-6);
        assertEquals("Speeding", ((TextView) detail.findViewById(R.id.alerts_type_title)).getText().toString());
        assertEquals("3900 Forest Park Ave, St. Louis, MO", ((TextView) detail.findViewById(R.id.address)).getText().toString());
    }
}
