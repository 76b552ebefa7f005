/*
 * A dialog that lists the alert types of the currently selected preset filter and lets the user
 * toggle them. onAttach takes the listener from the host, and onCreateView then hands it to a new
 * adapter, so attach must come first. onActivityCreated observes the activity-scoped
 * GlobalFilterViewModel and, on each change, pushes the preset's option list and selected list
 * into the adapter. Choices reach the host through OnAlertTypeSelectedListener, and the toolbar's
 * navigation button closes the dialog.
 */
package jalsania.activities.global_filter.alert_type_fragment;

import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.AlertType;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.List;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link AlertTypeListViewFragment.OnAlertTypeSelectedListener}
 * interface.
 */
public class AlertTypeListViewFragment extends DialogFragment {
    private AlertTypeListViewAdapter alertTypeAdapter;
    private OnAlertTypeSelectedListener mListener;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private GlobalFilterViewModel globalFilterViewModel;

    /**
     * The listener argument is ignored; the listener is taken from the host context in onAttach
     * instead.
     */
    public static AlertTypeListViewFragment newInstance(OnAlertTypeSelectedListener listener) {
        return new AlertTypeListViewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_row_item_list, container, false);

        toolbar = (Toolbar) view.findViewById(R.id.global_filter_row_detail_toolbar_view);
        toolbar.setTitle("Alert Types");

        recyclerView = (RecyclerView) view.findViewById(R.id.global_filter_row_detail_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter keeps this reference from now on, so clearing mListener in onDetach does not
        // clear the adapter's copy.
        alertTypeAdapter = new AlertTypeListViewAdapter(mListener);
        recyclerView.setAdapter(alertTypeAdapter);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Getting the ViewModel through the activity shares one instance, and its selected preset,
        // with the other fragments of that activity.
        globalFilterViewModel = ViewModelProviders.of(getActivity()).get(GlobalFilterViewModel.class);
        final Observer<GlobalFilterPreset> observer = selectedFilter -> {
            // Options are set before the selection, and each setter calls notifyDataSetChanged, so
            // the list rebinds twice for every preset update.
            alertTypeAdapter.setAllAlertTypes(selectedFilter.alertTypeFilter.getAlertTypeOptions());
            alertTypeAdapter.setSelectedOptions(selectedFilter.alertTypeFilter.getAlertTypeSelectedOptions());
        };
        // Tying the observer to the view's lifecycle stops updates once the view is destroyed, and
        // avoids adding a second observer when the view is created again.
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(getViewLifecycleOwner(), observer);

        // The navigation button dismisses the dialog; no confirm step is shown here, since each
        // tap already reports its choice to the host.
        toolbar.setNavigationOnClickListener(b -> {
            dismiss();
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other context fails at attach time with a
        // RuntimeException that names the context.
        if (context instanceof OnAlertTypeSelectedListener) {
            mListener = (OnAlertTypeSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnAlertTypeSelectedListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The reference is dropped on detach so the fragment no longer holds the activity once it
        // has left it.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnAlertTypeSelectedListener {
        void onAlertTypeSelectedListener(List<AlertType> alertTypes);
    }
}
