/*
 * Backs the reorderable list of tabs. The adapter keeps its own copy of the tab list, and
 * ItemTouchHelper drags reorder that copy through moveTab. The owner reads the new order back with
 * getTabs. Dragging starts only from a row's handle, through the helper passed to
 * setItemTouchHelper.
 */
package jalsania.activities.logged_in_tabs.more;

import jalsania.database.PreferenceTabItem;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All tabs in their order; a tab is moved by dragging its handle. The first four are the bottom bar's.
 */
public class EditableTabAdapter extends RecyclerView.Adapter<EditableTabAdapter.ViewHolder> {

    private List<PreferenceTabItem> tabs = new ArrayList<>();
    /**
     * Null until setItemTouchHelper is called; touching a handle before then starts no drag.
     */
    private ItemTouchHelper itemTouchHelper;

    void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper;
    }

    void update(List<PreferenceTabItem> tabs) {
        if (tabs != null) {
            // Copied so drags reorder the adapter's list and not the caller's; null input leaves
            // the current list.
            this.tabs = new ArrayList<>(tabs);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, which later drags keep changing; MoreTabFragment copies it before
     * saving.
     */
    List<PreferenceTabItem> getTabs() {
        return tabs;
    }

    /**
     * Adjacent swaps move one tab and shift the tabs between by one place, like a remove and
     * insert. Moving position 0 to 2 in [A,B,C,D] swaps 0↔1 then 1↔2, giving [B,C,A,D]. Equal
     * positions change nothing but still notify.
     */
    void moveTab(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(tabs, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(tabs, i, i - 1);
            }
        }
        // A single move notification lets RecyclerView animate the row instead of rebinding the
        // whole list.
        notifyItemMoved(fromPosition, toPosition);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_editable_tabs_list_layout, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PreferenceTabItem tab = tabs.get(position);
        holder.tabIconImageView.setImageResource(tab.iconRes);
        holder.tabTitleTextView.setText(tab.title);
        // The listener is set again on every bind, so a recycled holder starts dragging its
        // current row. Returning false leaves the touch for the view's other handling.
        holder.handleImageView.setOnTouchListener((v, event) -> {
            // Only the initial press starts the drag; later move events are handled by
            // ItemTouchHelper.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && itemTouchHelper != null) {
                itemTouchHelper.startDrag(holder);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView tabIconImageView;
        TextView tabTitleTextView;
        ImageView handleImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tabIconImageView = itemView.findViewById(R.id.ic_tab_item);
            tabTitleTextView = itemView.findViewById(R.id.tv_editable_tab);
            handleImageView = itemView.findViewById(R.id.ic_tab_handle);
        }
    }
}
