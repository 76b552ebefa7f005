/*
 * Shows the message threads in a RecyclerView, one row per thread with its subject, recipients,
 * last message body and time, and reports a tapped row's thread to a selection listener. The whole
 * list is swapped through update, which ignores null and redraws every row. Rows whose status code
 * equals the new-message status get a dot and a bold subject.
 */
package jalsania.activities.logged_in_tabs.messaging;

import jalsania.webservice._old_services.models.MessageThread;
import jalsania.webservice._old_services.util.MessageStatuses;
import jalsania.webservice._old_services.util.TimeUtil;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;

public class MessageThreadAdapter extends RecyclerView.Adapter<MessageThreadAdapter.ViewHolder> {

    private MessageThreadSelectionListener listener;
    /**
     * Starts empty, so getItemCount returns 0 before the first update; update keeps a reference to
     * the caller's list rather than a copy.
     */
    private List<MessageThread> messageThreads = new ArrayList<>();
    private Context context;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rootView;
        ImageView newStatusDotIconImageView;
        TextView threadNameTextView;
        TextView recipientsTextView;
        TextView messageBodyTextView;
        TextView timeOfLastMessageTextView;
        /**
         * The thread bound to this row, read by the click listener when the row is tapped, so a
         * recycled row reports the thread it currently shows.
         */
        MessageThread messageThread;

        public ViewHolder(View v) {
            super(v);
            this.rootView = (ConstraintLayout) v;
            this.newStatusDotIconImageView = v.findViewById(R.id.new_status_dot);
            this.threadNameTextView = v.findViewById(R.id.thread_name);
            this.recipientsTextView = v.findViewById(R.id.recipients);
            this.messageBodyTextView = v.findViewById(R.id.message_body);
            this.timeOfLastMessageTextView = v.findViewById(R.id.time_of_last_message);
        }
    }

    public MessageThreadAdapter(Context context, MessageThreadSelectionListener listener) {
        this.listener = listener;
        this.context = context;
    }

    public void update(List<MessageThread> messageThreads) {
        // A null list is ignored and the rows already on screen stay as they are.
        if (messageThreads != null) {
            this.messageThreads = messageThreads;
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.thread_list_item_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.messageThread = messageThreads.get(position);
        // Both branches set the dot and the typeface because rows are recycled; without the else,
        // a read thread could keep the bold title and dot of a new thread shown earlier in the
        // same row.
        if (MessageStatuses.MESSAGE_STATUS_NEW.equals(holder.messageThread.getStatusCode())) {
            holder.newStatusDotIconImageView.setVisibility(View.VISIBLE);
            holder.threadNameTextView.setTypeface(null, Typeface.BOLD);
        } else {
            holder.newStatusDotIconImageView.setVisibility(View.GONE);
            holder.threadNameTextView.setTypeface(null, Typeface.NORMAL);
        }

        holder.threadNameTextView.setText(holder.messageThread.getSubject());
        holder.recipientsTextView.setText(holder.messageThread.getRecipients());
        holder.messageBodyTextView.setText(holder.messageThread.getLastMessageBody());
        // A thread with no last message date gets an empty time, which also clears a time left
        // over from the row's earlier use.
        if (holder.messageThread.getLastMessageDate() != null) {
            holder.timeOfLastMessageTextView.setText(TimeUtil.getTime(holder.messageThread.getLastMessageDate(), context));
        } else {
            holder.timeOfLastMessageTextView.setText("");
        }

        // Set again on every bind; the lambda reads holder.messageThread when tapped, so it
        // reports the thread bound most recently.
        holder.rootView.setOnClickListener(view -> listener.onMessageThreadSelected(holder.messageThread));
    }

    @Override
    public int getItemCount() {
        return messageThreads.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows a row's place in the list, not a
        // particular thread.
        return position;
    }
}
