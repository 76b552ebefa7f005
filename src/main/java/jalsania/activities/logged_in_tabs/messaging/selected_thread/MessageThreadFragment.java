/*
 * Shows one message thread and lets the user reply to it or delete it. The thread and refetch
 * listener arrive through the constructor and are copied into MessageThreadViewModel in onCreate;
 * every later step reads them from the view model. onCreateView builds the toolbar, message list
 * and reply controls and observes the view model's messages, then onActivityCreated starts the
 * fetch and the mark-read request. Reply and delete results return through
 * onMessagingWebserviceActionCompleted, which re-enables sending, shows any message and closes the
 * screen when asked to.
 */
package jalsania.activities.logged_in_tabs.messaging.selected_thread;

import jalsania.activities.logged_in_tabs.messaging.MessagingWebserviceActionListener;
import jalsania.activities.logged_in_tabs.messaging.RefetchMessageThreadsListener;
import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice._old_services.models.MessageThread;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * One message thread: its messages, a reply field, and "Delete" in the toolbar. Opening it marks it read.
 */
public class MessageThreadFragment extends Fragment implements MessagingWebserviceActionListener {

    MessageThreadViewModel vm;
    MessageThread messageThread;
    /**
     * Used only to seed the view model; close() reads vm.listener instead.
     */
    RefetchMessageThreadsListener listener;

    MaterialToolbar toolbar;
    RecyclerView messagesRecyclerView;
    MessagesAdapter messagesAdapter;
    EditText replyEditText;
    AppCompatImageButton sendMessageButton;

    public MessageThreadFragment() {
    }

    /**
     * The arguments are held only until onCreate hands them to the view model.
     */
    public MessageThreadFragment(RefetchMessageThreadsListener listener, MessageThread messageThread) {
        this.listener = listener;
        this.messageThread = messageThread;
    }

    public static MessageThreadFragment newInstance(RefetchMessageThreadsListener listener, MessageThread messageThread) {
        return new MessageThreadFragment(listener, messageThread);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is scoped to this fragment, so it keeps the thread when the fragment is
        // rebuilt through the empty constructor; the null check stops that rebuild from
        // overwriting it.
        vm = ViewModelProviders.of(this).get(MessageThreadViewModel.class);
        if (messageThread != null) {
            vm.setMessageThread(messageThread);
            vm.listener = listener;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.message_thread_layout, container, false);
        // Without a thread there is nothing to show, so the screen closes and the bare layout is
        // returned; onActivityCreated makes the same check and skips the network calls.
        if (vm.getMessageThread() == null) {
            close();
            return view;
        }

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(vm.getMessageThread().getSubject());
        toolbar.setSubtitle(vm.getMessageThread().getRecipients());
        toolbar.setNavigationIcon(R.drawable.ic_previous_arrow_light);
        toolbar.setNavigationOnClickListener(clickedView -> close());
        toolbar.inflateMenu(R.menu.menu_delete);
        // Returning true reports every menu click as handled, including ids other than delete.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.delete) {
                showDeleteWarning();
            }
            return true;
        });

        // The signed-in person's id lets the adapter tell the user's own messages from others'.
        messagesAdapter = new MessagesAdapter(UserCredentialRepo.getInstance(requireActivity().getApplication()).getPersonId());
        messagesRecyclerView = view.findViewById(R.id.messages_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short thread at the bottom, next to the reply field.
        layoutManager.setStackFromEnd(true);
        messagesRecyclerView.setLayoutManager(layoutManager);
        messagesRecyclerView.setAdapter(messagesAdapter);

        replyEditText = view.findViewById(R.id.reply_edit_text);
        sendMessageButton = view.findViewById(R.id.send_message_button);
        sendMessageButton.setOnClickListener(v -> {
            // Blank or whitespace-only replies are ignored. Otherwise the button stays disabled
            // until the completion callback, so the same text cannot be sent twice while the first
            // send is pending.
            String reply = replyEditText.getText().toString().trim();
            if (reply.isEmpty()) {
                return;
            }
            sendMessageButton.setEnabled(false);
            vm.replyToThread(getContext(), reply, this);
        });

        // Tied to the view's lifecycle so the observer goes away with the view. Each new list
        // scrolls to its last item, which is the newest message.
        vm.getMessages().observe(getViewLifecycleOwner(), messages -> {
            messagesAdapter.update(messages);
            if (messages != null && !messages.isEmpty()) {
                messagesRecyclerView.scrollToPosition(messages.size() - 1);
            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (vm.getMessageThread() == null) {
            return;
        }
        // Both calls start independent tasks, and the order in which they finish is not fixed.
        vm.fetchMessages(getContext());
        vm.markThreadRead(getContext());
    }

    private void close() {
        // The listener is told before the back stack is popped on every exit path: the navigation
        // icon, a missing thread, and a completed action that asks to close.
        if (vm.listener != null) {
            vm.listener.onRefetchMessageThreads();
        }
        getActivity().getSupportFragmentManager().popBackStack();
    }

    private void showDeleteWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(requireContext(), R.style.JalsaniaModalTheme));
        // OK starts deleteThread with this fragment as the callback; Cancel only dismisses the
        // dialog.
        builder.setTitle("Delete Thread")
                .setMessage("Are you sure you want to delete \"" + vm.getMessageThread().getSubject() + "\"?")
                .setPositiveButton(R.string.ok, (dialog, id) -> vm.deleteThread(getContext(), this))
                .setNegativeButton(R.string.cancel, (dialog, id) -> {
                });
        builder.create().show();
    }

    @Override
    public void onMessagingWebserviceActionCompleted(Boolean shouldCloseFragment, String message) {
        // A null context means the fragment is no longer attached, so the result is dropped
        // without touching the views.
        if (getContext() == null) {
            return;
        }
        sendMessageButton.setEnabled(true);
        // A null message means a reply went through, so the field is cleared. A failed reply
        // arrives as (false, "Message not sent"): a toast appears and the typed text and screen
        // stay. A deletion arrives as (true, "Thread deleted"): a toast, then close.
        if (message != null) {
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            replyEditText.setText("");
        }
        if (shouldCloseFragment) {
            close();
        }
    }
}
