package jalsania.activities.logged_in_tabs.driver_management.manager_driver_management;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import jalsania.activities.login.LoginActivity;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;
import jalsania.repositories.UserCredentialRepo;
import java.lang.reflect.Field;
import androidx.lifecycle.ViewModelProvider;

/** Driver management: a manager assigns a driver to a vehicle, and the driver list then shows that vehicle. */
@RunWith(RobolectricTestRunner.class)
public class DriverManagementTabActivityTest {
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
    public void forgetTheLastTestsSession() throws Exception {
        // UserCredentialRepo and the view models' factory are process singletons holding the application they first
        // saw; a test has a new application, so start from none, as a new process would
        for (Field instance : new Field[] {UserCredentialRepo.class.getDeclaredField("instance"),
                ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance")}) {
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    private void signIn(String user, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdit)).setText("u:" + user);
        ((EditText) login.findViewById(R.id.customServer)).setText(backend.baseUrl());
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        await(() -> shadowOf(login).getNextStartedActivity());
    }

    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row of the list that shows this text, scrolling the list through its rows (a row may fill the list), or null. */
    static View row(RecyclerView list, String text) {
        if (list.getAdapter() == null) return null;
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder != null && withText(holder.itemView, text) != null) return holder.itemView;
        }
        return null;
    }

    @Test
    public void aManagerAssignsADriverToAFreeVehicle() throws Exception {
        signIn("manager@fleet.example", "manager-pass");
        DriverManagementTabActivity tab = Robolectric.buildActivity(DriverManagementTabActivity.class).setup().get();
        RecyclerView drivers = tab.findViewById(R.id.driver_recyclerview);
        await(() -> row(drivers, "Sam Spare")).performClick();

        RecyclerView trackers = await(() -> tab.findViewById(R.id.tracker_recyclerview));
        await(() -> row(trackers, "Van 7")).performClick();
        TextView assigned = tab.findViewById(R.id.selected_tracker_name);
        await(() -> "Van 7".equals(assigned.getText().toString()) ? true : null);

        RecyclerView driversAgain = Robolectric.buildActivity(DriverManagementTabActivity.class).setup().get()
                .findViewById(R.id.driver_recyclerview);
        View sam = await(() -> row(driversAgain, "Sam Spare"));
        assertEquals("Van 7", ((TextView) sam.findViewById(R.id.second_line)).getText().toString());
    }
}
