/*
 * Shows the service type filter as a dialog with a toolbar, an All button and a list. The
 * activity-scoped ServiceTypeFilterViewModel owns the adapter and receives its selection changes.
 * It also loads the current filter into the adapter and exposes a LiveData flag, which this
 * fragment turns into the visibility of the All checkmark. The toolbar's navigation button only
 * dismisses the dialog, because the view model saves each change as it happens.
 */
package jalsania.activities.global_filter.maintenance_service_type_filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

public class ServiceTypeFilterFragment extends DialogFragment {

	private RecyclerView recyclerView;
	private ConstraintLayout allButtonView;
	private ImageView allButtonCheckmarkView;

	public ServiceTypeFilterFragment() {}

	public static ServiceTypeFilterFragment newInstance() {
		return new ServiceTypeFilterFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.service_type_filter_layout, container, false);

		Toolbar toolbar = view.findViewById(R.id.tool_bar);
		toolbar.setNavigationOnClickListener(view1 -> this.dismiss());

		recyclerView = view.findViewById(R.id.service_type_recycler_view);

		recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
		DividerItemDecoration itemDecoration = new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL);
		itemDecoration.setDrawable((requireContext().getResources().getDrawable(R.color.divider, null)));
		recyclerView.addItemDecoration(itemDecoration);

		allButtonView = view.findViewById(R.id.all_button);
		allButtonCheckmarkView = view.findViewById(R.id.checkmark);

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		ServiceTypeFilterViewModel viewModel = ViewModelProviders.of(this.getActivity()).get(ServiceTypeFilterViewModel.class);

		// The adapter must be attached to the view model before loading starts, because the view
		// model's onFinished callback writes straight into it.
		viewModel.adapter = new ServiceTypeAdapter(viewModel);
		recyclerView.setAdapter(viewModel.adapter);

		viewModel.getCurrentFilterNoLiveData();

		allButtonView.setOnClickListener(view -> {
			// Skipped when everything is already selected, so no redundant save happens.
			if (!viewModel.adapter.areAllItemsSelected()) {
				viewModel.selectAll();
			}
		});

		// Null values are ignored; the flag starts as false in the view model.
		Observer<Boolean> isAllCheckmarkVisibleObserver =
			isVisible -> {
				if(isVisible != null) {
					if (isVisible) {
						allButtonCheckmarkView.setVisibility(View.VISIBLE);
					} else {
						allButtonCheckmarkView.setVisibility(View.GONE);
					}
				}
			};
		// Bound to the view lifecycle, so observation stops when the dialog's view is destroyed.
		viewModel.getIsAllCheckmarkVisible().observe(getViewLifecycleOwner(), isAllCheckmarkVisibleObserver);
	}
}
