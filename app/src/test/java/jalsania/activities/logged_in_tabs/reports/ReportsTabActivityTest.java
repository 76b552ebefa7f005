package jalsania.activities.logged_in_tabs.reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import jalsania.activities.login.LoginActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

/** Reports tab: the fleet summary cards with the totals the backend computes from the seed's trips. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTabActivityTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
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

    /** Each reminder row of the list as the adapter binds it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (holder.itemView.findViewById(R.id.subtitle) != null) rows.add(holder.itemView);
        }
        return rows;
    }

    private static String subtitle(RecyclerView list, String title) {
        for (View row : rows(list)) {
            if (title.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
                return ((TextView) row.findViewById(R.id.subtitle)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void showsTheFleetSummaryWithTheTotalsOfTheDateRange() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdit)).setText("u:manager@fleet.example");
        ((EditText) login.findViewById(R.id.customServer)).setText(backend.baseUrl());
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText("manager-pass");
        login.findViewById(R.id.loginButton).performClick();
        await(() -> shadowOf(login).getNextStartedActivity());

        ReportsTabActivity tab = Robolectric.buildActivity(ReportsTabActivity.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.all_reports_recycler);
        String miles = await(() -> subtitle(list, "Miles"));
        // the company's vehicle trips of the date range (the trailer, an asset tracker, counts under Usage Hours):
        // 7+8+14+11+21 + 6+9 + 12 + 9 + 10+8
        assertEquals("115 Miles", miles);
        assertEquals("11 Stops", subtitle(list, "Stops"));
    }
}
