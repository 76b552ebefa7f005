package jalsania;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import jalsania.activities.logged_in_tabs._tab_generic.TabRepository;
import jalsania.activities.login.LoginActivity;
import jalsania.database.LinxupDatabase;
import jalsania.repositories.LinxupRepo;
import jalsania.repositories.UserCredentialRepo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/** What the screen tests do on the phone: wait for the program, sign in against the backend stand-in, find a row. */
public final class TestPhone {
    private TestPhone() {
    }

    /** The repositories, the database and the view models' factory are process singletons holding the application
     *  they first saw, and Room and LiveData run their queries on the
     *  architecture components' executors (earlier tests' screens keep theirs busy); a test has a new application, so
     *  start from none, as a new process would, made with this test's application. */
    public static void forgetTheLastTestsSession() throws Exception {
        // Each field name must match the singleton's own field. A rename makes getDeclaredField
        // throw, and every test that calls this fails.
        for (Field instance : new Field[] {LinxupDatabase.class.getDeclaredField("INSTANCE"), LinxupRepo.class.getDeclaredField("INSTANCE"),
                UserCredentialRepo.class.getDeclaredField("instance"), TabRepository.class.getDeclaredField("INSTANCE"),
                ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance")}) {
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // This test's Room and LiveData work then runs on a new executor, not queued behind work
        // an earlier test left running.
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor());
        // an earlier test's background work that ends later would make them again with its own application
        Application application = RuntimeEnvironment.getApplication();
        // Only the side effect matters: each call creates the singleton now, holding this test's
        // application.
        LinxupRepo.getInstance(application);
        UserCredentialRepo.getInstance(application);
        ViewModelProvider.AndroidViewModelFactory.getInstance(application);
    }

    public static <T> T await(Supplier<T> value) throws InterruptedException {
        // Polls for up to 30,000 ms. Each round moves the main looper's clock 50 ms and runs what
        // falls due, then sleeps 10 ms of real time so background threads can progress. Null means
        // "not yet", so callers turn a condition into true or null.
        long deadline = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    /** Waits until the background work the program has queued so far (AsyncTask's serial queue) is done and its
     *  results have reached the screen: a user's next tap comes once the screen has settled. */
    public static void afterQueuedBackgroundWork() throws InterruptedException {
        // SERIAL_EXECUTOR runs tasks one at a time in the order given. The latch therefore drops
        // only after every task queued before it has finished.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        await(() -> done.getCount() == 0 ? true : null);
        // Runs the results those tasks posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void signIn(BackendStandIn backend, String user, String password) throws InterruptedException {
        // The server field points the app at this test class's backend.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdit)).setText("u:" + user);
        ((EditText) login.findViewById(R.id.customServer)).setText(backend.baseUrl());
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        // Sign in is done once the login screen starts its next screen; that screen itself is not
        // built here.
        await(() -> shadowOf(login).getNextStartedActivity());
        afterQueuedBackgroundWork();
    }

    public static View withText(View root, String text) {
        // Only a shown view matches, so text inside hidden views or hidden parents is skipped. The
        // first match in depth-first order wins.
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
    public static View row(RecyclerView list, String text) {
        if (list.getAdapter() == null) return null;
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            // A row has a view holder only while bound. Each position is scrolled to, then the
            // list is measured and laid out at its current size, so that row gets bound.
            list.scrollToPosition(p);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(p);
            if (holder != null && withText(holder.itemView, text) != null) return holder.itemView;
        }
        return null;
    }

    /** Opens a tab as a user does: its item in the bottom bar, else More and the tab's row in More's list. */
    public static Activity openTab(Activity from, String title) throws Exception {
        // Selecting the item's id does what a tap does. The next screen is only recorded, so it is
        // built here from the recorded intent.
        Menu bar = ((BottomNavigationView) from.findViewById(R.id.nav_view)).getMenu();
        for (int i = 0; i < bar.size(); i++) {
            if (title.equals(bar.getItem(i).getTitle().toString())) {
                ((BottomNavigationView) from.findViewById(R.id.nav_view)).setSelectedItemId(bar.getItem(i).getItemId());
                Intent next = shadowOf(from).getNextStartedActivity();
                return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        Activity more = openTab(from, "More");
        ListView overflow = more.findViewById(R.id.moreNavigationTabListView);
        // More's rows are matched on each adapter item's toString, not on a row view's text.
        for (int p = 0; p < overflow.getAdapter().getCount(); p++) {
            if (title.equals(overflow.getAdapter().getItem(p).toString())) {
                overflow.performItemClick(overflow.getAdapter().getView(p, null, overflow), p, overflow.getAdapter().getItemId(p));
                Intent next = shadowOf(more).getNextStartedActivity();
                return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        throw new AssertionError("no tab " + title);
    }
}
