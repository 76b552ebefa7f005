package jalsania.activities.logged_in_tabs.maintenance;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** Maintenance tab: the seed's reminders; completing a mileage reminder is recorded and its next due follows. */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTabActivityTest {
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
            if (holder.itemView.findViewById(R.id.service_type) != null) rows.add(holder.itemView);
        }
        return rows;
    }

    private static View row(RecyclerView list, String serviceType) {
        for (View row : rows(list)) {
            if (serviceType.equals(((TextView) row.findViewById(R.id.service_type)).getText().toString())) return row;
        }
        return null;
    }

    private static String due(View row) {
        return ((TextView) row.findViewById(R.id.due_time)).getText().toString();
    }

    @Test
    public void listsTheRemindersAndCompletingAMileageReminderMovesItsNextDue() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdit)).setText("u:manager@fleet.example");
        ((EditText) login.findViewById(R.id.customServer)).setText(backend.baseUrl());
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText("manager-pass");
        login.findViewById(R.id.loginButton).performClick();
        await(() -> shadowOf(login).getNextStartedActivity());

        MaintenanceTabActivity tab = Robolectric.buildActivity(MaintenanceTabActivity.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.maintenance_reminder_recycler_view);
        await(() -> rows(list).size() >= 4 ? true : null);
        View oilChange = row(list, "Oil Change");
        // tracker odometer 45210, last service 41000 every 5000 miles
        assertEquals("790 miles to go", due(oilChange));

        oilChange.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment reminder = tab.getSupportFragmentManager().findFragmentByTag("Reminder");
        ((EditText) reminder.getView().findViewById(R.id.current_odometer_edit_text)).setText("45300");
        reminder.getView().findViewById(R.id.complete_button).performClick();
        assertEquals("Successfully Completed Reminder", await(ShadowToast::getTextOfLatestToast));

        // serviced at 45300, next service as the form proposes it (45210 + 5000): 4910 to go
        await(() -> due(row(list, "Oil Change")).equals("790 miles to go") ? null : true);
        assertEquals("4,910 miles to go", due(row(list, "Oil Change")));
    }
}
