/*
 * Builds the More tab's two lists from the activity-scoped TabViewModel. The first is a plain list
 * of overflow tabs that opens the chosen tab's screen. The second is a RecyclerView of all tabs,
 * reordered by dragging. Both lists follow the view model's LiveData for the lifetime of the view,
 * and the end of each drag writes the adapter's order back with updateTabs.
 */
package jalsania.activities.logged_in_tabs.more;

import jalsania.activities.logged_in_tabs._tab_generic.TabViewModel;
import jalsania.database.PreferenceTabItem;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;

/**
 * Start destination of the More tab: the tabs beyond the bottom bar's four (tap to open one), and all tabs in their
 * order (drag a tab's handle to reorder; the bottom bar follows).
 */
public class MoreTabFragment extends Fragment {

    private TabViewModel tabViewModel;
    private ArrayAdapter<PreferenceTabItem> overflowTabsAdapter;
    private EditableTabAdapter editableTabAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.a_new_fragment_more_tab, container, false);

        // the activity's view model: the bottom bar observes the same tabs
        tabViewModel = ViewModelProviders.of(requireActivity()).get(TabViewModel.class);

        // ---- Overflow tabs ----

        ListView moreNavigationTabListView = view.findViewById(R.id.moreNavigationTabListView);
        // Starts empty; the overflow observer below fills it.
        overflowTabsAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        moreNavigationTabListView.setAdapter(overflowTabsAdapter);
        moreNavigationTabListView.setOnItemClickListener((parent, itemView, position, id) -> {
            PreferenceTabItem tab = overflowTabsAdapter.getItem(position);
            // The flags bring an existing instance of the tab's activity to the front without a
            // transition, rather than stacking a new copy.
            Intent intent = PreferenceTabItem.createNavigationIntent(tab.key, requireActivity());
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        });
        tabViewModel.getOverflowTabs().observe(getViewLifecycleOwner(), overflowTabs -> {
            // Cleared first so each emission replaces the rows; a null emission leaves the list
            // empty.
            overflowTabsAdapter.clear();
            if (overflowTabs != null) {
                overflowTabsAdapter.addAll(overflowTabs);
            }
        });

        // ---- All tabs, reorderable ----

        RecyclerView moreEditableTabListView = view.findViewById(R.id.moreEditableTabListView);
        moreEditableTabListView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // The app's divider drawable replaces the decoration's default one.
        itemDecoration.setDrawable(requireContext().getResources().getDrawable(R.drawable.divider, null));
        moreEditableTabListView.addItemDecoration(itemDecoration);

        editableTabAdapter = new EditableTabAdapter();
        // Drag directions are up and down only; the zero swipe flags turn swiping off, leaving
        // onSwiped empty.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // The adapter swaps the entries and notifies the move; returning true tells
                // ItemTouchHelper the move happened, and it calls again for each further row
                // crossed.
                editableTabAdapter.moveTab(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // tabs are moved by their handle
                return false;
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Runs whenever a drag interaction ends, moved or not. The saved list is a copy,
                // so later drags do not change the list handed to updateTabs.
                super.clearView(recyclerView, viewHolder);
                // the drag ended: save the new order
                tabViewModel.updateTabs(requireContext(), new ArrayList<>(editableTabAdapter.getTabs()));
            }
        });
        itemTouchHelper.attachToRecyclerView(moreEditableTabListView);
        // The adapter needs the helper so touches on a handle can call startDrag.
        editableTabAdapter.setItemTouchHelper(itemTouchHelper);
        moreEditableTabListView.setAdapter(editableTabAdapter);

        // Each emission is copied into the adapter and the whole list is redrawn.
        tabViewModel.getAllTabs().observe(getViewLifecycleOwner(), allTabs -> editableTabAdapter.update(allTabs));

        return view;
    }
}
