package jalsania.activities.logged_in_tabs.maintenance;

import static jalsania.TestPhone.*;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evneza.R;

import jalsania.TestPhone;
import jalsania.activities.logged_in_tabs.maintenance.selected_reminder.mileage_based.MileageReminderViewModel;
import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.concurrent.CountDownLatch;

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

    @Before
    public void signInAsManager() throws Exception {
        TestPhone.forgetTheLastTestsSession();
        signIn(backend, "manager@fleet.example", "manager-pass");
    }

    private static String due(View row) {
        return ((TextView) row.findViewById(R.id.due_time)).getText().toString();
    }

    /** The reminder's row in the tab's list, once it shows. */
    private static View reminderRow(MaintenanceTabActivity tab, String name) throws Exception {
        RecyclerView list = tab.findViewById(R.id.maintenance_reminder_recycler_view);
        try {
            return await(() -> row(list, name));
        } catch (AssertionError empty) {
            // Room 2.3 can miss the reminders stored while the list's query is swapped for the updated preset's;
            // the list stays empty until the user pulls to refresh, as a user then does
            Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
            pull.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) pull.get(tab.findViewById(R.id.swipe_refresh))).onRefresh();
            return await(() -> row(list, name));
        }
    }

    @Test
    public void listsTheRemindersAndCompletingAMileageReminderMovesItsNextDue() throws Exception {
        MaintenanceTabActivity tab = Robolectric.buildActivity(MaintenanceTabActivity.class).setup().get();
        RecyclerView list = tab.findViewById(R.id.maintenance_reminder_recycler_view);
        View oilChange = reminderRow(tab, "Oil Change");
        // tracker odometer 45210, last service 41000 every 5000 miles
        assertEquals("790 miles to go", due(oilChange));

        oilChange.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment reminder = tab.getSupportFragmentManager().findFragmentByTag("Reminder");
        ((EditText) reminder.getView().findViewById(R.id.current_odometer_edit_text)).setText("45300");
        reminder.getView().findViewById(R.id.complete_button).performClick();
        assertEquals("Successfully Completed Reminder", await(ShadowToast::getTextOfLatestToast));

        // serviced at 45300, next service as the form proposes it (45210 + 5000): 4910 to go
        assertEquals("4,910 miles to go", due(await(() -> {
            View row = row(list, "Oil Change");
            return "790 miles to go".equals(due(row)) ? null : row;
        })));
    }

    @Test
    public void aReminderOpenWhileTheScreenTurnsIsStillCompleted() throws Exception {
        ActivityController<MaintenanceTabActivity> screen = Robolectric.buildActivity(MaintenanceTabActivity.class).setup();
        View registration = reminderRow(screen.get(), "Registration Renewal");
        String dueBefore = due(registration);
        registration.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.recreate();

        Fragment reminder = await(() -> screen.get().getSupportFragmentManager().findFragmentByTag("Reminder"));
        reminder.getView().findViewById(R.id.complete_button).performClick();
        assertEquals("Successfully Completed Reminder", await(ShadowToast::getTextOfLatestToast));
        // its next due moves on in the list
        await(() -> {
            View row = row(screen.get().findViewById(R.id.maintenance_reminder_recycler_view), "Registration Renewal");
            return row == null || dueBefore.equals(due(row)) ? null : row;
        });
        // leaving the tab: its list no longer follows the database the next test signs in to
        screen.pause().stop().destroy();
    }

    @Test
    public void aReminderClosedBeforeItsRefusedUploadEndsSaysItFailed() throws Exception {
        ActivityController<MaintenanceTabActivity> screen = Robolectric.buildActivity(MaintenanceTabActivity.class).setup();
        reminderRow(screen.get(), "Oil Change").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment reminder = screen.get().getSupportFragmentManager().findFragmentByTag("Reminder");
        // completed tomorrow, as picked in the form's calendar: the server refuses a date in the future
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_YEAR, 1);
        new ViewModelProvider(screen.get()).get(MileageReminderViewModel.class).selectedDate = tomorrow.getTime();
        // the upload waits in the background queue until the form is closed
        CountDownLatch closed = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                closed.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        reminder.getView().findViewById(R.id.complete_button).performClick();
        reminder.getView().findViewById(R.id.back_arrow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        closed.countDown();

        assertEquals("Reminder failed to upload. Please try again.", await(ShadowToast::getTextOfLatestToast));
        screen.pause().stop().destroy();
    }
}
