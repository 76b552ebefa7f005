/*
 * Tracks service-type choices in two lists of its own instead of the base class's string options:
 * every available type, and the subset that is picked. Callers load the full list through
 * setAllServiceTypeOptions or addToAllServiceTypeOptions, then set, clear or select-all the picks.
 * The title methods and id extractors read those lists. Both setters keep the passed list object
 * itself, so later changes by the caller show through, and clear and select-all change the stored
 * lists in place.
 */
package jalsania.database.entities.global_filter_preset.fields.service_type_filter;

import jalsania.activities.global_filter.GlobalFilterUtil;
import jalsania.database.entities.global_filter_preset.fields.GlobalFilter;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypeFilter extends GlobalFilter {
    private List<ServiceType> allServiceTypeOptions = new ArrayList<>();

    private List<ServiceType> selectedServiceTypeOptions = new ArrayList<>();

    @Override
    public String getCurrentlySelectedItemTitle() {
        // Order matters here: the single-pick check runs before the all-selected check. With only
        // one available type and that type picked, the label is its name rather than "All".
        // Picking 5 of 8 gives "5 Selected".
        if (selectedServiceTypeOptions.size() == 0) {
            return "None";
        } else if (selectedServiceTypeOptions.size() == 1) {
            return selectedServiceTypeOptions.get(0).name;
        } else if (isAllOptionsSelected()) {
            return "All";
        } else {
            return selectedServiceTypeOptions.size() + " Selected";
        }
    }

    /**
     * A shorter label than the one above: picking 3 of 8 gives just "3". A single pick is also
     * shown as a count, "1", unless it is the only type available, in which case the label is
     * "All".
     */
    public String getQuickFilterTitle() {
        if (selectedServiceTypeOptions.size() == 0) {
            return "None";
        } else if (isAllOptionsSelected()) {
            return "All";
        } else {
            return String.valueOf(selectedServiceTypeOptions.size());
        }
    }

    /**
     * Compares counts only, not contents. It holds right after selectAllServiceTypeOptions,
     * because that method copies the whole list.
     */
    public boolean isAllOptionsSelected() {
        return (selectedServiceTypeOptions.size() == allServiceTypeOptions.size());
    }

    public void clearAllSelectedOptions() {
        selectedServiceTypeOptions.clear();
    }

    public void setSelectedServiceTypeOptions(List<ServiceType> selectedServiceTypeOptions) {
        this.selectedServiceTypeOptions = selectedServiceTypeOptions;
    }

    public List<ServiceType> getSelectedServiceTypeOptions() {
        return selectedServiceTypeOptions;
    }

    /**
     * Returns ids in selection order. A fresh list is built each time, so editing the result
     * leaves the selection unchanged.
     */
    public List<Long> getSelectedServiceTypeOptionIds() {
        List<Long> result = new ArrayList<>();

        for (ServiceType serviceType : selectedServiceTypeOptions) {
            result.add(serviceType.id);
        }

        return result;
    }

    public void selectAllServiceTypeOptions() {
        // Empties the selection before copying, so repeated calls do not duplicate entries.
        // Afterwards, the selected list holds the same ServiceType objects as the full list.
        selectedServiceTypeOptions.clear();
        selectedServiceTypeOptions.addAll(allServiceTypeOptions);
    }

    public void setAllServiceTypeOptions(List<ServiceType> allServiceTypeOptions) {
        this.allServiceTypeOptions = allServiceTypeOptions;
    }

    public List<ServiceType> getAllServiceTypeOptions() {
        return allServiceTypeOptions;
    }

    /**
     * Returns the ids of every available type, in list order, as a new list.
     */
    public List<Long> getAllServiceTypeOptionIds() {
        List<Long> result = new ArrayList<>();

        for (ServiceType serviceType : allServiceTypeOptions) {
            result.add(serviceType.id);
        }

        return result;
    }

    public void addToAllServiceTypeOptions(ServiceType serviceType) {
        allServiceTypeOptions.add(serviceType);
    }

    @Override
    public GlobalFilterUtil.GLOBAL_FILTERS getFilterType() {
        return null;
    }
}
