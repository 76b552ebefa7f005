package jalsania.activities.logged_in_tabs._tab_generic;

import jalsania.database.PreferenceTabItem;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

/**
 * View model for managing changes in and subscriptions to nav tabs.
 *
 * One of the primary responsibilities of this view model is providing access
 * to a LiveData objects for each list of nav tabs and when ordering items
 * updating the order of existing LiveData
 */
public class TabViewModel extends ViewModel {

    /** Repository instance for distributing and collecting tab info */
    private TabRepository tabRepositoryInstance;

    /**
     * Takes the repository singleton to emit new tab lists and receive order changes
     * */
    public TabViewModel() {
        // Every TabViewModel shares this one repository, so all tab activities observe the same
        // tab lists.
        tabRepositoryInstance = TabRepository.getInstance();
    }

    /**
     * @return LiveData object for top four navigation tabs LiveData
     */
    MutableLiveData<List<PreferenceTabItem>> getTopFourTabs() {
        return this.tabRepositoryInstance.getTopFourTabs();
    }

    /**
     * @return LiveData object for overflow navigation tabs LiveData
     */
    public MutableLiveData<List<PreferenceTabItem>> getOverflowTabs() {
        return this.tabRepositoryInstance.getOverflowTabs();
    }

    /**
     * @return LiveData with the entire list of tabs
     */
    public MutableLiveData<List<PreferenceTabItem>> getAllTabs() {
        return tabRepositoryInstance.getAllTabs();
    }


    /**
     * Transforms a list of tabs into two lists of respective sizes and store the value
     * in the repository.
     *
     * @param context reference to be used when making SharedPrefManager
     * @param allTabItems entire list of tab items
     */
    public void updateTabs(Context context, List<PreferenceTabItem> allTabItems) {
        // This also persists the new order, and it must be called on the main thread because the
        // repository uses setValue.
        this.tabRepositoryInstance.updateTabs(context, allTabItems);
    }

    /**
     * Calls repository to load tabs from shared prefs
     *
     * @param application context to use when retrieving stored tabs
     */
    void loadFromPreferences(Application application){
        // New lists are published only when the stored key order differs from the current one.
        tabRepositoryInstance.loadTabsFromPreferences(application);
    }
}
