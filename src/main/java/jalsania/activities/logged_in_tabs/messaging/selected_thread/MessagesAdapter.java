/*
 * Binds a list of Message objects to RecyclerView rows. The view type chosen in getItemViewType
 * decides which layout onCreateViewHolder inflates. The holder's optional author view then decides
 * in onBindViewHolder whether a name is filled, so these three steps rely on the same two layouts.
 */
package jalsania.activities.logged_in_tabs.messaging.selected_thread;

import jalsania.webservice._old_services.models.Message;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The messages of a thread, oldest first: the user's own on one side, the others' (with their author) on the other.
 */
public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.ViewHolder> {

    private static final int VIEW_TYPE_MY_MESSAGE = 0;
    private static final int VIEW_TYPE_OTHER_PERSON_MESSAGE = 1;
    /**
     * Gives month and day without padding, a two-digit year and 12-hour clock time; the US locale
     * keeps the AM/PM marker in English whatever the device language.
     */
    private static SimpleDateFormat SHORT_DATE_FORMATTER = new SimpleDateFormat("M/d/yy h:mm a", Locale.US);

    private List<Message> messages = new ArrayList<>();
    /**
     * Fixed at construction; every row's layout choice is compared against it.
     */
    private Long myPersonId;

    public MessagesAdapter(Long myPersonId) {
        this.myPersonId = myPersonId;
    }

    /**
     * The list is kept by reference, not copied; a null list leaves the current rows in place.
     */
    public void update(List<Message> messages) {
        if (messages != null) {
            this.messages = messages;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        Message message = messages.get(position);
        // A null author id, or a null own id, never matches, so such messages get the other-person
        // layout.
        if (message.getCreatedByPersonId() != null && message.getCreatedByPersonId().equals(myPersonId)) {
            return VIEW_TYPE_MY_MESSAGE;
        }
        return VIEW_TYPE_OTHER_PERSON_MESSAGE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int layout = viewType == VIEW_TYPE_MY_MESSAGE ? R.layout.my_message_list_item_layout : R.layout.other_person_message_list_item_layout;
        return new ViewHolder(layoutInflater.inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Message message = messages.get(position);
        holder.messageBodyTextView.setText(message.getBody());
        // A missing date is set to empty text, so a recycled row does not keep a previous
        // message's date.
        if (message.getCreatedDate() != null) {
            holder.dateMessageCreatedTextView.setText(SHORT_DATE_FORMATTER.format(new Date(message.getCreatedDate())));
        } else {
            holder.dateMessageCreatedTextView.setText("");
        }
        // Rows inflated from the own-message layout have no such view and skip this step.
        if (holder.messageCreatorNameTextView != null) {
            holder.messageCreatorNameTextView.setText(message.getCreatedByName());
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView messageBodyTextView;
        TextView dateMessageCreatedTextView;
        /** only in the other people's messages */
        TextView messageCreatorNameTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            messageBodyTextView = itemView.findViewById(R.id.message_body);
            dateMessageCreatedTextView = itemView.findViewById(R.id.date_message_created);
            messageCreatorNameTextView = itemView.findViewById(R.id.message_creator_name);
        }
    }
}
