package jalsania.activities.logged_in_tabs.messaging.new_thread.select_recipients;

import java.util.ArrayList;
import java.util.List;

/**
 * Who a new thread goes to: everybody, or the chosen people and groups.
 */
public class SelectedRecipients {
    public boolean sendToAll;
    public ArrayList<Long> personIds = new ArrayList<>();
    public ArrayList<Long> groupIds = new ArrayList<>();
    public List<String> names = new ArrayList<>();

    /**
     * Empty means no recipient at all: not "All" and no ids. names is not checked.
     */
    public boolean isEmpty() {
        return !sendToAll && personIds.isEmpty() && groupIds.isEmpty();
    }

    public String getDescription() {
        if (sendToAll) {
            return "All";
        }
        // Names joined with ", ". No names give an empty text.
        return String.join(", ", names);
    }
}
