package jalsania.activities.logged_in_tabs._tab_generic;

import jalsania.database.PreferenceTabItem;
import jalsania.webservice._old_services.util.SharedPrefManager;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab repository is the central location for tab management.
 *
 * It controls the overall data storage, retrieval and manipulation for tabs.
 */
public class TabRepository {
    /**
     * The instance is created lazily without synchronization, so use it only from the main thread,
     * which setValue requires anyway.
     */
    private static TabRepository INSTANCE;

    /** LiveData objects for each list of tabs */
    private MutableLiveData<List<PreferenceTabItem>> mPreferenceTabs = new MutableLiveData<>();
    private MutableLiveData<List<PreferenceTabItem>> mTopFourTabs = new MutableLiveData<>();
    private MutableLiveData<List<PreferenceTabItem>> mOverflowTabs = new MutableLiveData<>();

    /**
     * @return singleton instance of repository
     */
    public static TabRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TabRepository();
        }
        return INSTANCE;
    }

    /**
     * @return LiveData object for items inside top nav bar
     */
    MutableLiveData<List<PreferenceTabItem>> getTopFourTabs() {
        // The getters read through INSTANCE, so getInstance must have run before they are called.
        return INSTANCE.mTopFourTabs;
    }

    /**
     * @return LiveData object for items inside overflow menu on nav bar
     */
    MutableLiveData<List<PreferenceTabItem>> getOverflowTabs() {
        return INSTANCE.mOverflowTabs;
    }

    /**
     * @return LiveData for all tabs
     */
    MutableLiveData<List<PreferenceTabItem>> getAllTabs() {
        return INSTANCE.mPreferenceTabs;
    }

    /**
     * Performs retrieving all PreferenceTabItems saved inside shared prefs and updating
     * the backing MutableLiveData objects (overflow, top four, all) when the order changed
     *
     * @param application context to use for loading shared prefs
     */
    void loadTabsFromPreferences(Application application) {
        SharedPrefManager pref = new SharedPrefManager(application);
        ArrayList<PreferenceTabItem> loadedTabs = pref.loadAllTabsFromPreferences(application);

        // A reload republishes only when the key sequence differs, so returning to a tab does not
        // rebuild every menu. On the first load the existing value is null, so the loaded list is
        // always published.
        if (!isOrderTheSame(INSTANCE.mPreferenceTabs.getValue(), loadedTabs)) {
            INSTANCE.updateTabs(application, loadedTabs);
        }
    }

    /**
     * Determines whether the existing tab display order is the same as the loaded tab's order.
     *
     * @param existingTabs List of PreferenceTabItem representing current order
     * @param loadedList ArrayList of PreferenceTabItem representing loaded order
     * @return boolean value representing whether order is the same
     */
    private Boolean isOrderTheSame(List<PreferenceTabItem> existingTabs,
                                ArrayList<PreferenceTabItem> loadedList) {
        // A missing list on either side counts as a change and forces an update.
        if (existingTabs == null || loadedList == null) return false;
        if (existingTabs.size() != loadedList.size()) return false;

        for (int i = 0; i < existingTabs.size(); i++) {
            if (existingTabs.get(i).key != loadedList.get(i).key) {
                return false;
            }
        }

        return true;
    }

    /**
     * Updates LiveData objects for top four, overflow and all tab objects to contain values
     * from allTabItems parameter and persists the order to the device preferences
     *
     * @param context context to use when making SharedPrefManager instance
     * @param allTabItems list of all tab items to find top four and overflow value from
     */
    void updateTabs(Context context, List<PreferenceTabItem> allTabItems) {

        // Renumbering mutates the passed items in place, so orderIndex equals list position before
        // the list is saved and split.
        List<PreferenceTabItem> tabs = updateOrderIndex(allTabItems);
        INSTANCE.mPreferenceTabs.setValue(tabs);

        /* Save the order */
        INSTANCE.save(context, tabs);

        /* Inform view of overflow menu change */
        List<PreferenceTabItem> topFourTabs = new ArrayList<>();
        List<PreferenceTabItem> overflowTabs = new ArrayList<>();

        // The first four items become bar tabs and the rest go to overflow. With four or fewer
        // items, overflow is empty.
        for (int i = 0; i < tabs.size(); i++) {
            if (i < 4) {
                topFourTabs.add(tabs.get(i));
            } else {
                overflowTabs.add(tabs.get(i));
            }
        }
        INSTANCE.mTopFourTabs.setValue(topFourTabs);
        INSTANCE.mOverflowTabs.setValue(overflowTabs);
    }

    /**
     * Updates OrderIndex value of each tab in supplied list of tabs. The index
     * values are used from top to bottom (0, 1, 2, 3, etc..)
     *
     * @param tabs List of tabs to re-index
     * @return ordered List of tabs
     */
    private List<PreferenceTabItem> updateOrderIndex(List<PreferenceTabItem> tabs) {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).orderIndex = i;
        }
        return tabs;
    }

    /**
     * Persists a List of tabs to shared preferences
     *
     * @param context to use when making SharedPrefManager instance
     * @param tabs List of tab items to persist
     */
    public void save(Context context, List<PreferenceTabItem> tabs) {
        // A null list is ignored. Indices are reassigned here too, because save is public and may
        // receive a list that was never renumbered.
        if (tabs == null) return;

        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).orderIndex = i;
        }

        /* Save tabs to preferences */
        SharedPrefManager pref = new SharedPrefManager(context);
        pref.saveTabOrderToPreferences(tabs);
    }
}
