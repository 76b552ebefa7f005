package jalsania.activities.logged_in_tabs.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.tabs.TabLayout;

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
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;
import jalsania.repositories.UserCredentialRepo;
import java.lang.reflect.Field;
import androidx.lifecycle.ViewModelProvider;

/** Dispatch jobs: a manager creates one for a driver; a driver opens his job and marks it working, then complete. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTabActivityTest {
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

    /** The view under root showing exactly this text, or null. */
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
    public void aManagerCreatesAJobForADriverAndItIsListedUnderAllJobs() throws Exception {
        signIn("manager@fleet.example", "manager-pass");
        DispatchTabActivity tab = Robolectric.buildActivity(DispatchTabActivity.class).setup().get();
        tab.findViewById(R.id.new_dispatch_job_button).performClick();
        await(() -> tab.findViewById(R.id.job_assignee_button_layout));

        tab.findViewById(R.id.job_assignee_button_layout).performClick();
        RecyclerView drivers = await(() -> {
            RecyclerView list = tab.findViewById(R.id.drivers_recyclerview);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        drivers.getChildAt(0).performClick();
        String driver = ((TextView) drivers.getChildAt(0).findViewById(R.id.option_title)).getText().toString();
        ((Toolbar) tab.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        await(() -> tab.findViewById(R.id.drivers_recyclerview) == null ? true : null);
        assertEquals(driver, ((TextView) tab.findViewById(R.id.job_assignee_selected_text_view)).getText().toString());

        tab.findViewById(R.id.address_state_line_button).performClick();
        RecyclerView states = await(() -> {
            RecyclerView list = tab.findViewById(R.id.drivers_recyclerview);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        states.getChildAt(0).performClick();
        String state = ((TextView) states.getChildAt(0).findViewById(R.id.option_title)).getText().toString();
        ((Toolbar) tab.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        await(() -> tab.findViewById(R.id.drivers_recyclerview) == null ? true : null);
        assertEquals(state, ((TextView) tab.findViewById(R.id.state_selected_text_view)).getText().toString());

        ((EditText) tab.findViewById(R.id.address_street_line_1_edit_text)).setText("10 Main St");
        ((EditText) tab.findViewById(R.id.address_city_line_edit_text)).setText("Clayton");
        ((EditText) tab.findViewById(R.id.address_zipcode_line_edit_text)).setText("63105");
        ((EditText) tab.findViewById(R.id.subject_field_edit_text)).setText("Replace the pressure valve");
        ((Toolbar) tab.findViewById(R.id.dispatch_toolbar)).getMenu().performIdentifierAction(R.id.send, 0);
        await(() -> "Job created".equals(ShadowToast.getTextOfLatestToast()) ? true : null);

        TabLayout tabs = tab.findViewById(R.id.tabs);
        tabs.selectTab(tabs.getTabAt(1));
        RecyclerView jobs = tab.findViewById(R.id.jobs_recyclerview);
        View created = await(() -> row(jobs, "Replace the pressure valve"));
        assertNotNull(withText(created, driver));
    }

    @Test
    public void aDriverMarksHisJobWorkingThenComplete() throws Exception {
        signIn("driver@fleet.example", "driver-pass");
        DispatchTabActivity tab = Robolectric.buildActivity(DispatchTabActivity.class).setup().get();
        RecyclerView jobs = tab.findViewById(R.id.jobs_recyclerview);
        await(() -> row(jobs, "Inspect water heater")).performClick();

        View working = await(() -> tab.findViewById(R.id.mark_as_working_button));
        working.performClick();
        await(() -> "Job Marked Working".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        await(() -> tab.findViewById(R.id.working_layout).getVisibility() == View.VISIBLE ? true : null);
        assertEquals(View.GONE, working.getVisibility());

        tab.findViewById(R.id.mark_as_complete_button).performClick();
        await(() -> "Job Completed".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        await(() -> tab.findViewById(R.id.completed_layout).getVisibility() == View.VISIBLE ? true : null);
        assertEquals(View.GONE, tab.findViewById(R.id.mark_as_complete_button).getVisibility());
    }
}
