/*
 * Shows a dialog of tracker-status checkboxes, ticked to match the status filter of the current
 * preset in the activity-scoped GlobalFilterViewModel. The host activity must implement
 * OnTrackerStatusSelectedListener. onAttach casts the activity to it, and onActivityCreated hands
 * it, with an analytics logger, to TrackerStatusListViewAdapter, which reports each new selection
 * back. onAttach must run before onActivityCreated reads mListener, and onCreateView must create
 * toolbar and recyclerView before they are wired up.
 */
package jalsania.activities.global_filter.tracker_status_selection_fragment;

import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.google_analytics.JalsaniaGAEventLogger;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;

public class TrackerStatusFragment extends DialogFragment {
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private GlobalFilterViewModel globalFilterViewModel;
    private TrackerStatusListViewAdapter trackerStatusAdapter;
    private OnTrackerStatusSelectedListener mListener;

    @SuppressWarnings("unused")
    public static TrackerStatusFragment newInstance(OnTrackerStatusSelectedListener listener) {
        TrackerStatusFragment fragment = new TrackerStatusFragment();
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public TrackerStatusFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_row_item_list, container, false);
        toolbar = view.findViewById(R.id.global_filter_row_detail_toolbar_view);
        toolbar.setTitle("Tracker Status");
        recyclerView = view.findViewById(R.id.global_filter_row_detail_list_view);
        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than in onCreateView because it needs the activity's Application for
        // the logger and the listener set in onAttach.
        trackerStatusAdapter = new TrackerStatusListViewAdapter(new JalsaniaGAEventLogger(getActivity().getApplication()), mListener);
        recyclerView.setAdapter(trackerStatusAdapter);

        // Activity scope gives this dialog the same ViewModel instance as other fragments of the
        // activity, so all of them see one current preset.
        globalFilterViewModel = ViewModelProviders
                .of(getActivity())
                .get(GlobalFilterViewModel.class);
        // Create the observer which updates the UI.
        final Observer<GlobalFilterPreset> presetObserver = new Observer<GlobalFilterPreset>() {
            @Override
            public void onChanged(@Nullable final GlobalFilterPreset selectedFilter) {
                // Replaces the adapter's selection and redraws all rows, so a preset change made
                // while the dialog is open updates the ticks.
                trackerStatusAdapter.setSelectedOptions(selectedFilter.trackerStatusFilter.getSelectedOptions());
            }
        };
        // The view lifecycle owner drops the observer when the view is destroyed, so a recreated
        // view never leaves an old observer on the discarded adapter.
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(getViewLifecycleOwner(), presetObserver);

        toolbar.setNavigationOnClickListener(b -> dismiss());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the interface fails here on attach, with the context
            // named in the message.
            mListener = (OnTrackerStatusSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnTrackerStatusSelectedListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnTrackerStatusSelectedListener {
        /**
         * Receives the whole current selection after each checkbox change, not just the option
         * that was toggled.
         */
        void onTrackerStatusSelectedListener(ArrayList<String> selectedOption);
    }
}
