/*
 * Shows the group filter screen: a toolbar, an All checkbox and a list driven by
 * GroupFilterListViewAdapter. Once the activity exists, the fragment builds the adapter, loads the
 * saved filter from the repository into it, and keeps the All checkbox checked and disabled
 * whenever every group is selected. Leaving through the toolbar's navigation button or the back
 * key writes the adapter's selected ids into the activity-scoped GlobalFilterViewModel and pops
 * the back stack.
 */
package jalsania.activities.global_filter.group_selection_fragment;

import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.google_analytics.JalsaniaGAEventLogger;
import jalsania.repositories.LinxupRepo;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

public class GroupFilterListViewFragment extends Fragment {

	/**
	 * A fragment representing a list of tracker GROUPS
	 */
	private Toolbar toolbar;
	private CheckBox allButtonCheckBox;

	private GroupFilterListViewAdapter groupAdapter;
	private GlobalFilterViewModel globalFilterViewModel;

	private RecyclerView recyclerView;

	public GroupFilterListViewFragment() {
	}

	public static GroupFilterListViewFragment newInstance() {
		return new GroupFilterListViewFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(
		LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState
	) {
		View view = inflater.inflate(R.layout.tracker_filter_fragment_layout, container, false);

		toolbar = view.findViewById(R.id.global_filter_row_detail_toolbar_view);
		toolbar.setTitle("Groups");
		recyclerView = view.findViewById(R.id.global_filter_row_detail_list_view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		allButtonCheckBox = view.findViewById(R.id.all_checkbox);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Mirrors the adapter's all-selected state onto the All checkbox; keeping it disabled
		// while checked means All can only be left by tapping a single row. Calling setChecked
		// here also fires the All listener registered below, so a true value runs selectAll once
		// more.
		groupAdapter = new GroupFilterListViewAdapter(new JalsaniaGAEventLogger(getActivity().getApplication()),(selected) -> {
			allButtonCheckBox.setChecked(selected);
			allButtonCheckBox.setEnabled(!selected);
		});
		recyclerView.setAdapter(groupAdapter);
		// This allows it to have an already saved viewModel that can persist data
		globalFilterViewModel = ViewModelProviders.of(getActivity()).get(GlobalFilterViewModel.class);
		LinxupRepo repo = new LinxupRepo(getActivity().getApplication());
		repo.checkForGroupFilterUpdate();
		// Selected ids are set before the group list; setAllGroups then rebuilds the id list that
		// the adapter's all-selected size check compares against.
		repo.getSelectedFilterNoLiveData((globalFilter)->{
			groupAdapter.setSelectedOptions(globalFilter.groupFilter.selectedGroupIds);
			groupAdapter.setAllGroups(globalFilter.groupFilter.allGroups);
			allButtonCheckBox.setChecked(globalFilter.groupFilter.areAllSelected());
			allButtonCheckBox.setEnabled(!globalFilter.groupFilter.areAllSelected());
			return null;
		});

		// Only a check acts on the adapter; an uncheck just re-enables the box, which happens when
		// a row tap breaks the all-selected state.
		allButtonCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (isChecked) {
				groupAdapter.selectAll();
			}
			allButtonCheckBox.setEnabled(!isChecked);
		});

		toolbar.setNavigationOnClickListener(
			view -> {
				// With group filtering, there is a guarantee of some kind of filter
				globalFilterViewModel.updateGroupSelectedOptions(groupAdapter.getSelectedGroupIds());
				getActivity().getSupportFragmentManager().popBackStack();
			}
		);

		// The back key saves and pops the same way as the toolbar. Tying the callback to the view
		// lifecycle removes it when the view is destroyed.
		OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
			@Override
			public void handleOnBackPressed() {
				globalFilterViewModel.updateGroupSelectedOptions(groupAdapter.getSelectedGroupIds());
				getActivity().getSupportFragmentManager().popBackStack();
			}
		};
		requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Receives whether every group is selected, after each row tap.
	 */
	public interface OnGroupItemSelectedListener {
		void selectAllCheckBox(Boolean selected);
	}

}
