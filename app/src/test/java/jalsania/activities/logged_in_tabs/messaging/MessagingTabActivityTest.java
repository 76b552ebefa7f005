/*
 * Exercises the messaging tab against a BackendStandIn server shared by the class, with the
 * session cleared before each test. A driver replies to a thread, a manager starts a thread with a
 * driver, and a manager deletes a thread. Each test then opens the tab again to see that the
 * server kept the change. Rows are found by text with await because lists fill asynchronously.
 * Screens shown as fragments (the new-thread form, the recipient picker and a thread) are found
 * with screen, which returns the view of the first fragment of the given class that has one.
 */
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

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.MaterialToolbar;

import jalsania.activities.logged_in_tabs.messaging.new_thread.NewThreadFragment;
import jalsania.activities.logged_in_tabs.messaging.new_thread.select_recipients.RecipientSelectionFragment;
import jalsania.activities.logged_in_tabs.messaging.selected_thread.MessageThreadFragment;
import jalsania.activities.logged_in_tabs.my_account.MyAccountTabActivity;

import static org.junit.Assert.assertNull;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        // This test builds the tab directly, while the other tests reach it through the bottom bar
        // with openMessaging.
        MessagingTabActivity tab = Robolectric.buildActivity(MessagingTabActivity.class).setup().get();
        RecyclerView threads = tab.findViewById(R.id.message_threads_listView);
        // Both threads must load, but only the second is opened.
        await(() -> row(threads, "Holiday schedule"));
        await(() -> row(threads, "Dock 4 pickup")).performClick();

        // The messages list belongs to the thread screen that the tap opens, so it is awaited.
        RecyclerView messages = await(() -> tab.findViewById(R.id.messages_recycler_view));
        await(() -> row(messages, "Thanks! The customer expects you before noon."));
        EditText reply = tab.findViewById(R.id.reply_edit_text);
        reply.setText("Leaving the yard now");
        tab.findViewById(R.id.send_message_button).performClick();
        await(() -> row(messages, "Leaving the yard now"));
        // Once the sent reply shows in the list, the reply field must have been emptied.
        assertEquals("", reply.getText().toString());

        // A new activity loads the threads again, so the reply in the thread's row has to come
        // back from the server.
        RecyclerView threadsAgain = Robolectric.buildActivity(MessagingTabActivity.class).setup().get()
                .findViewById(R.id.message_threads_listView);
        View thread = await(() -> row(threadsAgain, "Dock 4 pickup"));
        await(() -> withText(thread, "Leaving the yard now"));
    }

    private MessagingTabActivity openMessaging() throws Exception {
        // Goes to Messaging from My Account through openTab, the way a user switches tabs. The
        // cast expects openTab to return the activity it opened.
        return (MessagingTabActivity) openTab(Robolectric.buildActivity(MyAccountTabActivity.class).setup().get(), "Messaging");
    }

    /** The view of the fragment of this class that the screen shows on top. */
    private static View screen(MessagingTabActivity tab, Class<? extends Fragment> kind) throws InterruptedException {
        return await(() -> {
            // Fragments are checked in the order the manager lists them, and ones without a view
            // are skipped. Null keeps await polling.
            for (Fragment f : tab.getSupportFragmentManager().getFragments()) if (kind.isInstance(f) && f.getView() != null) return f.getView();
            return null;
        });
    }

    @Test
    public void aManagerStartsAThreadWithADriverWhoThenHasIt() throws Exception {
        signIn("manager@fleet.example", "manager-pass");
        MessagingTabActivity tab = openMessaging();
        tab.findViewById(R.id.new_thread_button).performClick();
        View form = screen(tab, NewThreadFragment.class);
        MaterialToolbar toolbar = form.findViewById(R.id.toolbar);
        // Sending with no recipient must be refused with a toast. The toast is read at once, with
        // no waiting.
        toolbar.getMenu().performIdentifierAction(R.id.send, 0);
        assertEquals("Please select recipients", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.recipient_layout_button).performClick();
        View recipients = screen(tab, RecipientSelectionFragment.class);
        await(() -> row(recipients.findViewById(R.id.drivers_recyclerview), "Dave Driver")).performClick();
        ((MaterialToolbar) recipients.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.save, 0);
        TextView to = form.findViewById(R.id.recipient_selected_value_text_view);
        // The form's recipient text changes only after the picker closes, hence the wait.
        await(() -> "Dave Driver".equals(to.getText().toString()) ? true : null);
        ((EditText) form.findViewById(R.id.subject_edit_text)).setText("Fuel cards");
        ((EditText) form.findViewById(R.id.message_edit_text)).setText("New fuel cards are at the front desk.");
        toolbar.getMenu().performIdentifierAction(R.id.send, 0);
        await(() -> "Message sent".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // The new thread's subject must then show in the manager's own list.
        await(() -> row(tab.findViewById(R.id.message_threads_listView), "Fuel cards"));

        // Signing in as the driver without a reset switches the session inside the same test. The
        // driver's list must show the new thread with its message text.
        signIn("driver@fleet.example", "driver-pass");
        RecyclerView driversThreads = openMessaging().findViewById(R.id.message_threads_listView);
        View thread = await(() -> row(driversThreads, "Fuel cards"));
        await(() -> withText(thread, "New fuel cards are at the front desk."));
    }

    @Test
    public void aManagerDeletesAThreadAndItIsGoneForHim() throws Exception {
        signIn("manager@fleet.example", "manager-pass");
        MessagingTabActivity tab = openMessaging();
        RecyclerView threads = tab.findViewById(R.id.message_threads_listView);
        await(() -> row(threads, "Holiday schedule")).performClick();
        View thread = screen(tab, MessageThreadFragment.class);
        ((MaterialToolbar) thread.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.delete, 0);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Thread deleted".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        // Polls the same list until the deleted thread's row is gone.
        await(() -> row(threads, "Holiday schedule") == null ? true : null);

        RecyclerView threadsAgain = openMessaging().findViewById(R.id.message_threads_listView);
        // Waiting for a thread that stays makes sure the list has loaded, so the null check below
        // is not passing on an empty list.
        await(() -> row(threadsAgain, "Dock 4 pickup"));
        assertNull(row(threadsAgain, "Holiday schedule"));
    }
}
