package jalsania.activities.logged_in_tabs.messaging;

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

/** Messaging: the threads of the user, one thread's messages, and a reply the server then holds. */
@RunWith(RobolectricTestRunner.class)
public class MessagingTabActivityTest {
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
    public void aDriverOpensAThreadAndRepliesAndTheThreadListShowsTheReply() throws Exception {
        signIn("driver@fleet.example", "driver-pass");
        MessagingTabActivity tab = Robolectric.buildActivity(MessagingTabActivity.class).setup().get();
        RecyclerView threads = tab.findViewById(R.id.message_threads_listView);
        await(() -> row(threads, "Holiday schedule"));
        await(() -> row(threads, "Dock 4 pickup")).performClick();

        RecyclerView messages = await(() -> tab.findViewById(R.id.messages_recycler_view));
        await(() -> row(messages, "Thanks! The customer expects you before noon."));
        EditText reply = tab.findViewById(R.id.reply_edit_text);
        reply.setText("Leaving the yard now");
        tab.findViewById(R.id.send_message_button).performClick();
        await(() -> row(messages, "Leaving the yard now"));
        assertEquals("", reply.getText().toString());

        RecyclerView threadsAgain = Robolectric.buildActivity(MessagingTabActivity.class).setup().get()
                .findViewById(R.id.message_threads_listView);
        View thread = await(() -> row(threadsAgain, "Dock 4 pickup"));
        await(() -> withText(thread, "Leaving the yard now"));
    }
}
