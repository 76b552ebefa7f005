/*
 * Lists service types with a checkmark on each selected one and toggles the selection on row taps.
 * The view model fills it through setAllOptions and setSelectedOptions. Each tap edits
 * selectedOptions in place, redraws every row and hands the list to the
 * ServiceTypeSelectionListener. Membership tests and removal go through ServiceType's
 * CollectionContains and CollectionRemove rather than the list's own methods.
 */
package jalsania.activities.global_filter.maintenance_service_type_filter;

import jalsania.database.entities.global_filter_preset.fields.service_type_filter.ServiceType;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypeAdapter extends RecyclerView.Adapter<ServiceTypeAdapter.ViewHolder> {

	private List<ServiceType> selectedOptions = new ArrayList<>();
	private List<ServiceType> allOptions = new ArrayList<>();

	private ServiceTypeSelectionListener mListener;

	ServiceTypeAdapter(ServiceTypeSelectionListener listener) { mListener = listener; }

	void setSelectedOptions(List<ServiceType> options) {
		selectedOptions = options;
		notifyDataSetChanged();
	}

	void setAllOptions(List<ServiceType> options) {
		allOptions = options;
		notifyDataSetChanged();
	}

	@Override
	public ServiceTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view =
			LayoutInflater.from(parent.getContext())
				.inflate(R.layout.service_type_filter_list_item_layout, parent, false);
		return new ServiceTypeAdapter.ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ServiceTypeAdapter.ViewHolder holder, int position) {
		holder.option = allOptions.get(position);

		holder.optionNameTextView.setText(holder.option.name);

		// When every option is selected, no row shows a checkmark.
		if (this.areAllItemsSelected()) {
			holder.checkmarkView.setVisibility(View.GONE);
		} else {
			if (ServiceType.CollectionContains(this.selectedOptions, holder.option)) {
				holder.checkmarkView.setVisibility(View.VISIBLE);
			} else {
				holder.checkmarkView.setVisibility(View.GONE);
			}
		}

		holder.rootView.setOnClickListener(
			view -> {
				// A tap while all are selected narrows the selection to the tapped option;
				// otherwise the tap toggles it. Removing the last selected option leaves an empty
				// list, and this adapter does not refill it.
				if (this.areAllItemsSelected()) {
					this.selectedOptions.clear();
					this.selectedOptions.add(holder.option);
				} else {
					if (ServiceType.CollectionContains(this.selectedOptions, holder.option)) {
						ServiceType.CollectionRemove(this.selectedOptions, holder.option);
					} else {
						this.selectedOptions.add(holder.option);
					}
				}
				// A full refresh is needed because narrowing from all-selected changes every row's
				// checkmark.
				this.notifyDataSetChanged();
				mListener.updateSelectedServiceTypes(this.selectedOptions);
			}
		);
	}

	/**
	 * Compares counts only; the fragment calls it to skip selectAll when nothing would change.
	 */
	public boolean areAllItemsSelected() { return this.allOptions.size() == this.selectedOptions.size(); }

	@Override
	public int getItemCount() {
		return allOptions.size();
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	public interface ServiceTypeSelectionListener {
		void updateSelectedServiceTypes(List<ServiceType> selectedTypes);
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {

		ConstraintLayout rootView;
		TextView optionNameTextView;
		ImageView checkmarkView;
		ServiceType option;

		public ViewHolder(View view) {
			super(view);
			// The row layout's root must be a ConstraintLayout, or this cast throws.
			rootView = (ConstraintLayout) view;
			optionNameTextView = view.findViewById(R.id.service_type_name);
			checkmarkView = view.findViewById(R.id.checkmark);
		}
	}
}
