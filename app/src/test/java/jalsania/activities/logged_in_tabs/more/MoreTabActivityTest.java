/*
 * Checks drag-to-reorder on the More tab under a fixed 360x640dp xxhdpi configuration, so rows get
 * real sizes and positions. The test opens More from My Account, finds one row's handle and feeds
 * the list a down, two moves and an up. Each event is followed by 50 ms of main-looper idling. The
 * bottom bar's menu titles are then read through bar to see the dragged tab take the fourth slot.
 */
package jalsania.activities.logged_in_tabs.more;

import static jalsania.TestPhone.*;
import jalsania.TestPhone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import jalsania.activities.logged_in_tabs.my_account.MyAccountTabActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendStandIn;

/** More: dragging a tab by its handle reorders the tabs, and the bottom bar follows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MoreTabActivityTest {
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

    private static List<String> bar(MoreTabActivity tab) {
        // Titles of the bottom navigation menu in menu order, for example the five starting titles
        // ending with More.
        Menu menu = ((BottomNavigationView) tab.findViewById(R.id.nav_view)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        return titles;
    }

    private static void touch(RecyclerView list, int action, float x, float y) {
        // Down time and event time are both the current uptime, with no meta state. Idling the
        // main looper 50 ms afterwards runs the work the list posts before the next event.
        list.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void draggingATabByItsHandleAboveAnotherPutsItInTheBottomBar() throws Exception {
        TestPhone.signIn(backend, "manager@fleet.example", "manager-pass");
        MoreTabActivity more = (MoreTabActivity) openTab(Robolectric.buildActivity(MyAccountTabActivity.class).setup().get(), "More");
        // Before the drag, Geofences holds the fourth slot and Driver Mgmt is not in the bar.
        assertEquals(List.of("Map", "Reports", "Alerts", "Geofences", "More"), bar(more));

        RecyclerView tabs = more.findViewById(R.id.moreEditableTabListView);
        await(() -> row(tabs, "Geofences"));
        View driverManagement = await(() -> row(tabs, "Driver Mgmt"));
        View handle = driverManagement.findViewById(R.id.ic_tab_handle);
        // The touch point is the handle's centre in list coordinates. The handle's top is relative
        // to its row, so the row's top is added to y, while x uses the handle's left alone.
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = driverManagement.getTop() + handle.getTop() + handle.getHeight() / 2f;
        int rowHeight = driverManagement.getHeight();
        touch(tabs, MotionEvent.ACTION_DOWN, x, y);
        // Moves up by three quarters of a row and then by a row and a half. With rows 168 px tall,
        // for example, y falls by 126 and then 252 px, ending over the row above.
        touch(tabs, MotionEvent.ACTION_MOVE, x, y - rowHeight * 0.75f);
        touch(tabs, MotionEvent.ACTION_MOVE, x, y - rowHeight * 1.5f);
        touch(tabs, MotionEvent.ACTION_UP, x, y - rowHeight * 1.5f);

        // Waits for index 3, the fourth slot, then checks the whole order: Geofences has left the
        // bar and More is still last.
        await(() -> bar(more).get(3).equals("Driver Mgmt") ? true : null);
        assertEquals(List.of("Map", "Reports", "Alerts", "Driver Mgmt", "More"), bar(more));
    }
}
