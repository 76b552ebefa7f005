package jalsania.activities.global_filter.preset_selection_fragment;

import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;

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

import java.util.List;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnPresetItemSelectedListener}
 * interface.
 */
public class PresetListViewFragment extends DialogFragment {

    private OnPresetItemSelectedListener mListener;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private GlobalFilterViewModel globalFilterViewModel;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public PresetListViewFragment() {
    }

    public static PresetListViewFragment newInstance(OnPresetItemSelectedListener presetListener) {
        PresetListViewFragment fragment = new PresetListViewFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_row_item_list, container, false);

        String title = "Saved Presets";
        toolbar = view.findViewById(R.id.global_filter_row_detail_toolbar_view);
        toolbar.setTitle(title);

        // The navigation icon only dismisses. Each pick has already been reported to the listener
        // when it was made.
        toolbar.setNavigationOnClickListener(v -> dismiss());

        recyclerView = view.findViewById(R.id.global_filter_row_detail_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the fragment shares one GlobalFilterViewModel instance with
        // the activity and its other fragments.
        globalFilterViewModel = ViewModelProviders.of(getActivity()).get(GlobalFilterViewModel.class);

        // Each emission builds a fresh adapter around the emitted list. Row state comes from each
        // preset's isSelected flag, and the adapter rewrites those flags on the emitted objects
        // themselves.
        Observer<List<GlobalFilterPreset>> presetObserver = filters -> {
            PresetListViewAdapter adapter = new PresetListViewAdapter(filters, mListener);
            recyclerView.setAdapter(adapter);
        };

        // Observing with the view lifecycle owner stops updates once the view is destroyed, so
        // recyclerView isn't touched after onDestroyView. This runs after onCreateView, so
        // recyclerView is already set.
        globalFilterViewModel.getAllPresets().observe(getViewLifecycleOwner(), presetObserver);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement OnPresetItemSelectedListener. Otherwise attaching fails with
            // a ClassCastException naming the host.
            mListener = (OnPresetItemSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnPresetItemSelectedListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Adapters built before detaching keep the listener they were given at construction.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnPresetItemSelectedListener {
        void onPresetItemSelectedListener(GlobalFilterPreset selectedPreset);
    }

}
