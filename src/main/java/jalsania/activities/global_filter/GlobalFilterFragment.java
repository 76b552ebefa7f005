package jalsania.activities.global_filter;

import jalsania.activities.global_filter.view_model.GlobalFilterRow;
import jalsania.activities.global_filter.view_model.GlobalFilterSection;
import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evneza.R;
import com.evneza.databinding.ANewFragmentGlobalFilterBinding;
import com.evneza.databinding.ANewPresetNewDialogBinding;

import java.util.ArrayList;

/**
 * The Global Filter screen: the sections of the selected preset (presets, groups, tracker types and
 * status, date range, trackers, alert types). A tapped row goes to the listener passed to
 * {@link #newInstance(OnListFragmentInteractionListener)} (an activity or a fragment), which opens
 * that filter's screen. The toolbar closes the screen and clears the filter; the button saves the
 * current choices as a new preset.
 */
public class GlobalFilterFragment extends Fragment {

    private OnListFragmentInteractionListener mListener;
    private ANewFragmentGlobalFilterBinding binding;
    private GlobalFilterViewModel globalFilterViewModel;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public GlobalFilterFragment() {
    }

    /**
     * The listener is kept in a field, not in the arguments Bundle, so it is lost when the
     * fragment manager recreates the fragment; onAttach then looks for one again.
     */
    public static GlobalFilterFragment newInstance(OnListFragmentInteractionListener listener) {
        GlobalFilterFragment fragment = new GlobalFilterFragment();
        fragment.mListener = listener;
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only used when newInstance set no listener. The parent fragment wins over the activity.
        // If neither implements the interface, mListener stays null and goes to the adapter as
        // null.
        if (mListener == null) {
            if (getParentFragment() instanceof OnListFragmentInteractionListener) {
                mListener = (OnListFragmentInteractionListener) getParentFragment();
            } else if (context instanceof OnListFragmentInteractionListener) {
                mListener = (OnListFragmentInteractionListener) context;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ANewFragmentGlobalFilterBinding.inflate(inflater, container, false);

        binding.toolbar.setTitle("Filters");
        // Back arrow just pops the back stack; hosts add this fragment with addToBackStack.
        binding.toolbar.setNavigationOnClickListener(v -> getParentFragmentManager().popBackStack());
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.clear_filters) {
                // globalFilterViewModel is assigned in onActivityCreated, which runs before the
                // view can be tapped.
                globalFilterViewModel.clearPresets();
                return true;
            }
            return false;
        });

        binding.list.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.createPresetButton.setOnClickListener(v -> {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.JalsaniaModalTheme));
            alertDialog.setTitle("New Preset");
            ANewPresetNewDialogBinding dialogBinding = ANewPresetNewDialogBinding.inflate(getLayoutInflater());
            alertDialog.setView(dialogBinding.getRoot());
            alertDialog.setPositiveButton("Save", (dialogInterface, i) -> {
                String presetTitle = dialogBinding.editText.getText().toString();
                // A blank or whitespace-only title is dropped without feedback. Any other title is
                // saved untrimmed, so "  Night " keeps its spaces.
                if (!presetTitle.trim().isEmpty()) {
                    globalFilterViewModel.createNewPreset(presetTitle);
                }
            });
            // A null listener means Cancel only dismisses the dialog.
            alertDialog.setNegativeButton("Cancel", null);
            alertDialog.create().show();
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so the host activity and the single filter screens see the same
        // selected preset.
        globalFilterViewModel = ViewModelProviders.of(getActivity()).get(GlobalFilterViewModel.class);

        // Every emission builds a new adapter instead of updating the old one, which resets the
        // list's scroll position.
        final Observer<ArrayList<GlobalFilterSection>> sectionsObserver = sections ->
                binding.list.setAdapter(new GlobalFilterSectionRecyclerViewAdapter(getContext(), sections, mListener));
        // The view lifecycle owner drops this observer in onDestroyView, before binding is nulled,
        // so no emission reaches a null binding.
        globalFilterViewModel.getSections().observe(getViewLifecycleOwner(), sectionsObserver);

        // rebuild the sections whenever the selected preset (or one of its filters) changes
        final Observer<GlobalFilterPreset> presetObserver = selectedPreset -> {
            // A null preset leaves the sections as they are.
            if (selectedPreset != null) {
                globalFilterViewModel.updateSections(selectedPreset);
            }
        };
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(getViewLifecycleOwner(), presetObserver);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the view hierarchy be released while the fragment waits on the back stack.
        binding = null;
    }

    /**
     * This interface must be implemented by the activities and fragments that open this fragment:
     * they open the screen of the tapped filter row.
     */
    public interface OnListFragmentInteractionListener {
        /**
         * Called with the tapped row; the implementer opens that filter's screen.
         */
        void onListFragmentInteraction(GlobalFilterRow row);
    }
}
