/*
 * Exposes filter presets to a screen and rebuilds the sectioned list of filter rows shown for one
 * preset. Each update, create, clear and select method forwards straight to LinxupRepo, which
 * holds the stored presets and the current selection. getAllPresets and
 * getCurrentlySelectedPresetFilter return that repository's LiveData, so changes made through the
 * update methods reach observers through those streams, not through return values. updateSections
 * is the only method that writes to sections, and it runs only when a caller passes it a preset.
 */
package jalsania.activities.logged_in_tabs._tab_generic;

import jalsania.activities.global_filter.view_model.GlobalFilterRow;
import jalsania.activities.global_filter.view_model.GlobalFilterSection;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.AlertType;
import jalsania.database.entities.global_filter_preset.fields.PresetFilter;
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions;
import jalsania.database.entities.trackers.TrackerOption;
import jalsania.repositories.LinxupRepo;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class GlobalFilterViewModel extends AndroidViewModel {
    /**
     * Holds the last list built by updateSections; it has no value until the first call, so
     * observers receive nothing before then.
     */
    private final MutableLiveData<ArrayList<GlobalFilterSection>> sections;
    private final LinxupRepo jalsaniaRepository;

    public GlobalFilterViewModel(Application application) {
        super(application);
        sections = new MutableLiveData<>();
        jalsaniaRepository = LinxupRepo.getInstance(application);
    }

    public LiveData<ArrayList<GlobalFilterSection>> getSections() {
        return sections;
    }

    public LiveData<List<GlobalFilterPreset>> getAllPresets(){
        return jalsaniaRepository.getAllFilters();
    }

    public void updateAlertsSelectedOptions(List<AlertType> selectedAlertTypes){
        jalsaniaRepository.updateAlertsSelectedOptions(selectedAlertTypes);
    }
    public void updateTrackerSelectedOptions(List<TrackerOption> selectedTrackers){
        jalsaniaRepository.updateTrackerSelectedOptions(selectedTrackers);
    }

    public LiveData<GlobalFilterPreset> getCurrentlySelectedPresetFilter() {
        return jalsaniaRepository.getSelectedFilter();
    }

    /**
     * Builds a new list on every call: five titled sections with keyIndex 0 to 4, in display
     * order, then blank filler. The preset must not be null, since its fields are read directly.
     * The list is published with setValue, so this must run on the main thread.
     */
    public void updateSections(GlobalFilterPreset preset) {

        ArrayList<GlobalFilterSection> allSections = new ArrayList<>();

        GlobalFilterSection savedPresetsSection = new GlobalFilterSection(0, "SAVED PRESETS");
        // The saved-presets row wraps a new PresetFilter built from the preset's title alone, not
        // the preset itself.
        savedPresetsSection.rows.add(new GlobalFilterRow(new PresetFilter(preset.title)));

        GlobalFilterSection globalSection = new GlobalFilterSection(1, "GLOBAL");
        globalSection.rows.add(new GlobalFilterRow(preset.groupFilter));

        GlobalFilterSection mapTrackersSection = new GlobalFilterSection(2, "MAP & TRACKERS");
        mapTrackersSection.rows.add(new GlobalFilterRow(preset.deviceTypeFilter));
        mapTrackersSection.rows.add(new GlobalFilterRow(preset.trackerStatusFilter));

        GlobalFilterSection reportsAlertsVideosSection = new GlobalFilterSection(3, "REPORTS / ALERTS / VIDEOS");
        reportsAlertsVideosSection.rows.add(new GlobalFilterRow(preset.dateFilter));
        reportsAlertsVideosSection.rows.add(new GlobalFilterRow(preset.trackerFilter));

        GlobalFilterSection alertsVideosSection = new GlobalFilterSection(4, "ALERTS / VIDEOS");
        alertsVideosSection.rows.add(new GlobalFilterRow(preset.alertTypeFilter));

        // Empty title and no rows; the isBlankCell flag sets it apart from the five titled
        // sections.
        GlobalFilterSection blankCell = new GlobalFilterSection(5, "");
        blankCell.isBlankCell = true;

        allSections.add(savedPresetsSection);
        allSections.add(globalSection);
        allSections.add(mapTrackersSection);
        allSections.add(reportsAlertsVideosSection);
        allSections.add(alertsVideosSection);
        // The same blank section object is added twice, so the list holds seven entries and the
        // last two share one object; a change to one shows in both.
        allSections.add(blankCell);
        allSections.add(blankCell);

        sections.setValue(allSections);
    }

    public void createNewPreset(String title) {
        jalsaniaRepository.createNewPreset(title);
    }

    public void clearPresets(){
        jalsaniaRepository.clearPreset();
    }

    public void selectNewPreset(GlobalFilterPreset newlySelectedPreset) {
        jalsaniaRepository.selectNewPreset(newlySelectedPreset);
    }

    public void updateDeviceTypeSelectedOptions(ArrayList<String> updatedSelectedOptions){
        jalsaniaRepository.updateDeviceTypeSelectedOptions(updatedSelectedOptions);
    }
    public void updateGroupSelectedOptions(List<Long> updatedSelectedOptions){
        jalsaniaRepository.updateGroupSelectedOptions(updatedSelectedOptions);
    }

    public void updateTrackerStatusSelectedOptions(ArrayList<String> updatedSelectedOptions) {
        jalsaniaRepository.updateTrackerStatusSelectedOptions(updatedSelectedOptions);
    }

    public void updateDateSelected(DateFilterOptions.DATE_RANGE_OPTION newlySelectedDateOption){
        jalsaniaRepository.updateDateSelected(newlySelectedDateOption);
    }

    public void updateDateCustomValue(String dateRangeString, Long startDateMillis, Long endDateMillis){
        jalsaniaRepository.updateDateCustomValue(dateRangeString, startDateMillis, endDateMillis);
    }

    public void clearCustomDateValue(){
        jalsaniaRepository.clearCustomDateValue();
    }

    public void updateDriverSelectedOptions(List<TrackerOption> selectedTrackers) {
        jalsaniaRepository.updateDriverSelectedOptions(selectedTrackers);
    }
}
