package jalsania.activities.logged_in_tabs.messaging;

import static jalsania.TestPhone.*;
import jalsania.TestPhone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;



import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendStandIn;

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
        TestPhone.forgetTheLastTestsSession();
    }


    private void signIn(String user, String password) throws InterruptedException {
        TestPhone.signIn(backend, user, password);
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
