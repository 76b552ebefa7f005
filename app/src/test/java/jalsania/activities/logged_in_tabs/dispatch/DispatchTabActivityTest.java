/*
 * Drives the dispatch tab through creating, reassigning and working on jobs against a backend
 * shared by the whole class. A manager fills in a new job form through the assignee and state
 * pickers, sends it and finds it under the second tab. A second test sends a reassignment the
 * backend refuses, and a third checks that a state picked while the screen is recreated is kept. A
 * driver opens his job and moves it to working and then to complete. Each test waits on toasts and
 * visibility changes through await, because the backend answers asynchronously.
 */
package jalsania.activities.logged_in_tabs.dispatch;

import static jalsania.TestPhone.*;
import jalsania.TestPhone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.tabs.TabLayout;



import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** Dispatch jobs: a manager creates one for a driver; a driver opens his job and marks it working, then complete. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTabActivityTest {
    /**
     * Started once for the class; each test starts from a cleared session but sees any changes
     * earlier tests made on it.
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
    public void forgetTheLastTestsSession() throws Exception {
        TestPhone.forgetTheLastTestsSession();
    }


    /**
     * Binds TestPhone.signIn to this class's backend so tests pass only the account.
     */
    private void signIn(String user, String password) throws InterruptedException {
        TestPhone.signIn(backend, user, password);
    }

    /** The view under root showing exactly this text, or null. */


    @Test
    public void aManagerCreatesAJobForADriverAndItIsListedUnderAllJobs() throws Exception {
        signIn("manager@fleet.example", "manager-pass");
        DispatchTabActivity tab = Robolectric.buildActivity(DispatchTabActivity.class).setup().get();
        tab.findViewById(R.id.new_dispatch_job_button).performClick();
        await(() -> tab.findViewById(R.id.job_assignee_button_layout));

        tab.findViewById(R.id.job_assignee_button_layout).performClick();
        // The picker list may exist before it has bound rows; waiting for at least one child keeps
        // getChildAt(0) from returning null.
        RecyclerView drivers = await(() -> {
            RecyclerView list = tab.findViewById(R.id.drivers_recyclerview);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        drivers.getChildAt(0).performClick();
        // The name is read from the row rather than hard-coded, so the assertion holds for
        // whichever driver the backend lists first.
        String driver = ((TextView) drivers.getChildAt(0).findViewById(R.id.option_title)).getText().toString();
        ((Toolbar) tab.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        // Once saved, the picker's list leaves the view tree, and the form is current again before
        // its fields are read.
        await(() -> tab.findViewById(R.id.drivers_recyclerview) == null ? true : null);
        assertEquals(driver, ((TextView) tab.findViewById(R.id.job_assignee_selected_text_view)).getText().toString());

        // The state picker reuses the drivers_recyclerview id, so the same wait-for-rows and
        // wait-for-close steps apply to it.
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
        // Sending is asynchronous; the toast is the only sign the backend accepted the job.
        await(() -> "Job created".equals(ShadowToast.getTextOfLatestToast()) ? true : null);

        TabLayout tabs = tab.findViewById(R.id.tabs);
        // Index 1 is the tab that lists all jobs; the new job is looked for there.
        tabs.selectTab(tabs.getTabAt(1));
        RecyclerView jobs = tab.findViewById(R.id.jobs_recyclerview);
        View created = await(() -> row(jobs, "Replace the pressure valve"));
        // The created row must also show the assigned driver's name somewhere under it.
        assertNotNull(withText(created, driver));
    }

    @Test
    public void aReassignTheBackendRefusesKeepsTheFormOpenAndSaysSo() throws Exception {
        signIn("manager@fleet.example", "manager-pass");
        DispatchTabActivity tab = Robolectric.buildActivity(DispatchTabActivity.class).setup().get();
        TabLayout tabs = tab.findViewById(R.id.tabs);
        tabs.selectTab(tabs.getTabAt(1));
        RecyclerView jobs = tab.findViewById(R.id.jobs_recyclerview);
        await(() -> row(jobs, "Pick up permits")).performClick();
        // The explicit View type argument fixes await's result type, so performClick can be called
        // on it directly.
        TestPhone.<View>await(() -> tab.findViewById(R.id.reassign_button)).performClick();

        TestPhone.<View>await(() -> tab.findViewById(R.id.job_assignee_button_layout)).performClick();
        RecyclerView drivers = await(() -> {
            RecyclerView list = tab.findViewById(R.id.drivers_recyclerview);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        drivers.getChildAt(0).performClick();
        ((Toolbar) tab.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        await(() -> tab.findViewById(R.id.drivers_recyclerview) == null ? true : null);
        ((Toolbar) tab.findViewById(R.id.dispatch_toolbar)).getMenu().performIdentifierAction(R.id.send, 0);
        // The backend refuses this save, and the screen reports it with this toast.
        await(() -> "Not able to save the job".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // The subject still reads the job's text, so the form was not closed or cleared by the
        // failed send.
        assertEquals("Pick up permits", ((EditText) tab.findViewById(R.id.subject_field_edit_text)).getText().toString());
    }

    @Test
    public void aStatePickedAfterTheScreenTurnsIsSetOnTheNewJob() throws Exception {
        signIn("manager@fleet.example", "manager-pass");
        // The controller is kept rather than the activity, because recreate replaces the activity
        // and screen.get() must be read again after it.
        ActivityController<DispatchTabActivity> screen = Robolectric.buildActivity(DispatchTabActivity.class).setup();
        screen.get().findViewById(R.id.new_dispatch_job_button).performClick();
        String state = null;
        // Pass 0 picks the first state normally; pass 1 recreates the screen with the picker open
        // and then picks the second state.
        for (int pick = 0; pick < 2; pick++) {
            // the second time a state is already chosen when the screen turns
            TestPhone.<View>await(() -> screen.get().findViewById(R.id.address_state_line_button)).performClick();
            await(() -> screen.get().findViewById(R.id.drivers_recyclerview));
            // Recreated after the picker is showing, so the picker and its result must survive the
            // new activity.
            if (pick == 1) screen.recreate();
            RecyclerView states = await(() -> {
                RecyclerView list = screen.get().findViewById(R.id.drivers_recyclerview);
                // At least two rows are needed because the second pass clicks the row at index 1.
                return list != null && list.getChildCount() > 1 ? list : null;
            });
            states.getChildAt(pick).performClick();
            state = ((TextView) states.getChildAt(pick).findViewById(R.id.option_title)).getText().toString();
            ((Toolbar) screen.get().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
            await(() -> screen.get().findViewById(R.id.drivers_recyclerview) == null ? true : null);
        }
        // state holds the pick from the second pass, so this shows that the choice made after
        // recreation reached the form.
        assertEquals(state, ((TextView) screen.get().findViewById(R.id.state_selected_text_view)).getText().toString());
    }

    @Test
    public void aDriverMarksHisJobWorkingThenComplete() throws Exception {
        // Signed in as a driver, whose jobs list shows without choosing a tab.
        signIn("driver@fleet.example", "driver-pass");
        DispatchTabActivity tab = Robolectric.buildActivity(DispatchTabActivity.class).setup().get();
        RecyclerView jobs = tab.findViewById(R.id.jobs_recyclerview);
        await(() -> row(jobs, "Inspect water heater")).performClick();

        View working = await(() -> tab.findViewById(R.id.mark_as_working_button));
        working.performClick();
        await(() -> "Job Marked Working".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        await(() -> tab.findViewById(R.id.working_layout).getVisibility() == View.VISIBLE ? true : null);
        // The same button view is checked, so it is hidden rather than replaced once the job is
        // working.
        assertEquals(View.GONE, working.getVisibility());

        tab.findViewById(R.id.mark_as_complete_button).performClick();
        await(() -> "Job Completed".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        await(() -> tab.findViewById(R.id.completed_layout).getVisibility() == View.VISIBLE ? true : null);
        // After completion the complete button is hidden as well.
        assertEquals(View.GONE, tab.findViewById(R.id.mark_as_complete_button).getVisibility());
    }
}
