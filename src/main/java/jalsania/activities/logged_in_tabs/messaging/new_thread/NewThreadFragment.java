/*
 * Collects recipients, a subject and a body for a new thread and sends them through
 * NewThreadViewModel, which holds the recipients so they survive view recreation. Recipients are
 * picked in RecipientSelectionFragment, added on top of this one, and return through
 * onSaveRecipientsListener into the view model's LiveData, which redraws the To line. Send checks
 * recipients, subject and body in that order, disables itself, and waits for
 * onMessagingWebserviceActionCompleted to re-enable it, show the result and, on success, pop this
 * fragment.
 */
package jalsania.activities.logged_in_tabs.messaging.new_thread;

import jalsania.activities.logged_in_tabs.messaging.MessagingWebserviceActionListener;
import jalsania.activities.logged_in_tabs.messaging.RefetchMessageThreadsListener;
import jalsania.activities.logged_in_tabs.messaging.new_thread.select_recipients.RecipientSelectionFragment;
import jalsania.activities.logged_in_tabs.messaging.new_thread.select_recipients.SaveRecipientsListener;
import jalsania.activities.logged_in_tabs.messaging.new_thread.select_recipients.SelectedRecipients;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Starts a new message thread: recipients, subject and the first message; "Send" in the toolbar.
 */
public class NewThreadFragment extends Fragment implements SaveRecipientsListener, MessagingWebserviceActionListener {

    NewThreadViewModel vm;
    /**
     * Held only until onCreate copies it into the view model; after recreation through the
     * no-argument constructor it is null, and the listener already in the view model stays.
     */
    RefetchMessageThreadsListener listener;

    MaterialToolbar toolbar;
    TextView recipientsTextView;
    EditText subjectEditText;
    EditText messageEditText;

    /**
     * Needed by the framework to recreate the fragment; it leaves listener null.
     */
    public NewThreadFragment() {
    }

    public NewThreadFragment(RefetchMessageThreadsListener listener) {
        this.listener = listener;
    }

    public static NewThreadFragment newInstance(RefetchMessageThreadsListener listener) {
        return new NewThreadFragment(listener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vm = ViewModelProviders.of(this).get(NewThreadViewModel.class);
        // Copied only when one was passed in, so a recreated fragment doesn't overwrite the
        // listener the view model kept.
        if (listener != null) {
            vm.listener = listener;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_thread_layout, container, false);

        toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle("New Message");
        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(clickedView -> getActivity().getSupportFragmentManager().popBackStack());
        toolbar.inflateMenu(R.menu.menu_new_dispatch_job);
        // Only the item with id send triggers an action; every item click is reported as handled.
        toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.send) {
                send();
            }
            return true;
        });

        TextView recipientLabel = view.findViewById(R.id.recipient_label);
        recipientLabel.setText("To");
        recipientsTextView = view.findViewById(R.id.recipient_selected_value_text_view);
        // Observing delivers the current value once the view is started, so the To line shows the
        // stored recipients right away, including after recreation.
        vm.getSelectedRecipients().observe(getViewLifecycleOwner(), recipients -> recipientsTextView.setText(recipients.getDescription()));

        ConstraintLayout recipientButton = view.findViewById(R.id.recipient_layout_button);
        // Passes the current selection so the picker opens with it already checked.
        recipientButton.setOnClickListener(v -> {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // recipients chosen are returned in onSaveRecipientsListener()
            transaction.add(R.id.container, RecipientSelectionFragment.newInstance(this, vm.getSelectedRecipients().getValue())).addToBackStack(null).commit();
        });

        subjectEditText = view.findViewById(R.id.subject_edit_text);
        subjectEditText.setHint("Subject");
        messageEditText = view.findViewById(R.id.message_edit_text);
        messageEditText.setHint("Message");

        return view;
    }

    private void send() {
        // Trimmed, so a subject or body of only whitespace counts as empty.
        String subject = subjectEditText.getText().toString().trim();
        String body = messageEditText.getText().toString().trim();
        // Checks run in a fixed order and only the first missing field is reported; the request is
        // made only when all three are present.
        if (vm.getSelectedRecipients().getValue().isEmpty()) {
            Toast.makeText(getContext(), "Please select recipients", Toast.LENGTH_SHORT).show();
        } else if (subject.isEmpty()) {
            Toast.makeText(getContext(), "Please enter a subject", Toast.LENGTH_SHORT).show();
        } else if (body.isEmpty()) {
            Toast.makeText(getContext(), "Please enter a message", Toast.LENGTH_SHORT).show();
        } else {
            // Disabled so further taps can't start more requests while this one runs; it is
            // re-enabled when the result arrives.
            toolbar.getMenu().findItem(R.id.send).setEnabled(false);
            vm.createThread(getContext(), subject, body, this);
        }
    }

    @Override
    public void onSaveRecipientsListener(SelectedRecipients selectedRecipients) {
        vm.setSelectedRecipients(selectedRecipients);
    }

    @Override
    public void onMessagingWebserviceActionCompleted(Boolean shouldCloseFragment, String message) {
        // The result can arrive after the fragment has left its activity; with no context there is
        // nothing to update.
        if (getContext() == null) {
            return;
        }
        toolbar.getMenu().findItem(R.id.send).setEnabled(true);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        // On failure the fragment stays open with its text, so the user can send again.
        if (shouldCloseFragment) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
