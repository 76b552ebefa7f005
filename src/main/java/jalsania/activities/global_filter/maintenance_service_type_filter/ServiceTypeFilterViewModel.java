/*
 * Holds the service type filter state between the repository and ServiceTypeAdapter.
 * getCurrentFilterNoLiveData asks the repository for the current preset. onFinished caches that
 * preset, pushes all options and the selected options into the adapter, and updates the All
 * checkmark flag. Later selection changes, from the adapter or from selectAll, are written into
 * the cached preset and saved with repo.update. The adapter field must be set, and onFinished must
 * have run, before these calls.
 */
package jalsania.activities.global_filter.maintenance_service_type_filter;

import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.service_type_filter.ServiceType;
import jalsania.repositories.LinxupRepo;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class ServiceTypeFilterViewModel
	extends AndroidViewModel
	implements
	LinxupRepo.GetCurrentFilterNoLiveDataAsyncTask.CurrentFilterCallback,
	ServiceTypeAdapter.ServiceTypeSelectionListener {

	private LinxupRepo repo;
	/**
	 * Null until onFinished runs; updateSelectedServiceTypes and selectAll dereference it.
	 */
	private GlobalFilterPreset currentFilter;

	public ServiceTypeAdapter adapter;

	private MutableLiveData<Boolean> isAllCheckmarkVisible = new MutableLiveData<>(false);

	public ServiceTypeFilterViewModel(Application application) {
		super(application);
		this.repo = LinxupRepo.getInstance(application);
	}

	/**
	 * Uses setValue, so it must be called on the main thread.
	 */
	public void setIsAllCheckmarkVisible(Boolean isVisible) { isAllCheckmarkVisible.setValue(isVisible); }
	public LiveData<Boolean> getIsAllCheckmarkVisible()     { return isAllCheckmarkVisible; }


	public void getCurrentFilterNoLiveData() {
		this.repo.getCurrentFilterNoLiveData(this);
	}

	@Override
	public void onFinished(GlobalFilterPreset result) {
		currentFilter = result;

		this.adapter.setAllOptions(
			result.serviceTypeFilter.getAllServiceTypeOptions()
		);

		this.adapter.setSelectedOptions(
			result.serviceTypeFilter.getSelectedServiceTypeOptions()
		);

		this.setIsAllCheckmarkVisible(currentFilter.serviceTypeFilter.isAllOptionsSelected());
	}

	@Override
	public void updateSelectedServiceTypes(List<ServiceType> selectedTypes) {
		currentFilter.serviceTypeFilter.setSelectedServiceTypeOptions(selectedTypes);
		repo.update(currentFilter);

		this.setIsAllCheckmarkVisible(currentFilter.serviceTypeFilter.isAllOptionsSelected());
	}

	public void selectAll() {
		// The adapter and the preset are given the same list of every option, which is then saved.
		List<ServiceType> selectedTypes = currentFilter.serviceTypeFilter.getAllServiceTypeOptions();
		this.adapter.setSelectedOptions(selectedTypes);
		currentFilter.serviceTypeFilter.setSelectedServiceTypeOptions(selectedTypes);
		repo.update(currentFilter);

		this.setIsAllCheckmarkVisible(currentFilter.serviceTypeFilter.isAllOptionsSelected());
	}
}
