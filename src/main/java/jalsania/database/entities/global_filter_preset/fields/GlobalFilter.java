/*
 * Base type for every global filter. It keeps a String list of all options and of selected
 * options, and asks each subclass for its filter type and current title. getTitle and toString
 * both read the title of the filter type the subclass returns. Setters keep the passed list object
 * instead of copying it.
 */
package jalsania.database.entities.global_filter_preset.fields;

import jalsania.activities.global_filter.GlobalFilterUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable lets filters travel whole, for example between Android components.
 */
public abstract class GlobalFilter implements Serializable {
    private ArrayList<String> selectedOptions = new ArrayList<>();
    private ArrayList<String> allOptions = new ArrayList<>();

    private String currentlySelectedTitle;

    public String getTitle() {
        return getFilterType().title;
    }

    public void setAllOptions(ArrayList<String> options) {
        this.allOptions = options;
    }

    public void clearSelectedOptions() {
        selectedOptions.clear();
    }

    public ArrayList<String> getAllOptions() {
        return allOptions;
    }

    public ArrayList<String> getSelectedOptions() {
        return selectedOptions;
    }

    /**
     * Keeps the passed list itself; the converters use this to install a list read from JSON.
     */
    public void setSelectedOptions(ArrayList<String> selectedOption) {
        this.selectedOptions = selectedOption;
    }

    public void addToAlldOptions(String optionToAdd) {
        this.allOptions.add(optionToAdd);
    }

    /**
     * Appends without checking for duplicates, so calling it twice with "All" stores two entries.
     */
    public void addToSelectedOptions(String optionToAdd) {
        this.selectedOptions.add(optionToAdd);
    }

    /**
     * ArrayList.remove(Object) removes only the first equal entry and does nothing when there is
     * none.
     */
    public void removeSelectedOption(String optionToRemove) {
        this.selectedOptions.remove(optionToRemove);
    }

    @Override
    public String toString() {
        return getFilterType().title;
    }

    public abstract String getCurrentlySelectedItemTitle();

    public abstract GlobalFilterUtil.GLOBAL_FILTERS getFilterType();

}
