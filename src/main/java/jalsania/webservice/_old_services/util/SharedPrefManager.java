package jalsania.webservice._old_services.util;

import jalsania.database.PreferenceTabItem;
import jalsania.repositories.UserCredentialRepo;
import jalsania.util.PrefUtil;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the preferences from PrefUtil.getOldSharedPreferences: tab order as integers,
 * and other objects as Gson JSON strings.
 */
public class SharedPrefManager {


    private Context mContext;
    private SharedPreferences sharedpreferences;

    public SharedPrefManager(Context mContext) {
        this.mContext = mContext;
        // On a NullPointerException the field stays null, and every other method here assumes it
        // was set.
        try {
            sharedpreferences = PrefUtil.getOldSharedPreferences(mContext);
        }catch (NullPointerException e){

        }
    }

    public void clearPreferences(){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.clear();
        editor.apply();

    }

    public void setBooleanForKey(Boolean value, String key) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(key, value);
        // commit blocks until the value is written. setIntegerForKey and clearPreferences use
        // apply, which returns before the write finishes.
        editor.commit();
    }

    public void setStringForKey(String value, String key) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private void setIntegerForKey(int value, String key) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * A missing key reads as false.
     */
    public Boolean getBooleanByKey(String key) {
        if (sharedpreferences.contains(key)) {
            return sharedpreferences.getBoolean(key, false);
        } else
            return false;
    }

    /**
     * Returns null when the key is absent, and also when reading throws, for example because the
     * stored value is not a string.
     */
    public String getStringByKey(String key) {
        try {
            if (sharedpreferences.contains(key))
                return sharedpreferences.getString(key, "");

        } catch (Exception e) {
        }
        return null;
    }

    //Load all tabs that should be visible for current user, and load their ordering from shared preferences
    public ArrayList<PreferenceTabItem> loadAllTabsFromPreferences(Application application) {
        UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(application);
        //Use the  tab enum that defines which tabs exist, and override the list that we add to below
        ArrayList<PreferenceTabItem.TAB_ORDER_KEYS> allTabEnumVals = new ArrayList<PreferenceTabItem.TAB_ORDER_KEYS>(Arrays.asList(PreferenceTabItem.TAB_ORDER_KEYS.values()));
        ArrayList<PreferenceTabItem> tabOrderItems = new ArrayList<PreferenceTabItem>();
        // TRACKERS is removed for every user, whatever the role or settings.
        allTabEnumVals.remove(PreferenceTabItem.TAB_ORDER_KEYS.TRACKERS);
        if(userCredentialRepo.getGeofencesDisabled()) {
            allTabEnumVals.remove(PreferenceTabItem.TAB_ORDER_KEYS.GEOFENCES);
        }
        // Drivers keep REPORT_CARD and SELF_DRIVER_MANAGEMENT. Everyone else keeps REPORTS and
        // MANAGER_DRIVER_MANAGEMENT.
        if(userCredentialRepo.isDriver()) {
            allTabEnumVals.remove(PreferenceTabItem.TAB_ORDER_KEYS.REPORTS);
        }
        else {
            allTabEnumVals.remove(PreferenceTabItem.TAB_ORDER_KEYS.REPORT_CARD);
        }
        if(userCredentialRepo.isDriver()) {
            allTabEnumVals.remove(PreferenceTabItem.TAB_ORDER_KEYS.MANAGER_DRIVER_MANAGEMENT);
        }
        else {
            allTabEnumVals.remove(PreferenceTabItem.TAB_ORDER_KEYS.SELF_DRIVER_MANAGEMENT);
        }

        // This runs after the role checks, so with dispatch disabled neither driver management tab
        // remains for any role. Removing an absent value does nothing.
        if(!userCredentialRepo.isDispatchEnabled()){
            allTabEnumVals.remove(PreferenceTabItem.TAB_ORDER_KEYS.MESSAGING);
            allTabEnumVals.remove(PreferenceTabItem.TAB_ORDER_KEYS.DISPATCH);
            allTabEnumVals.remove(PreferenceTabItem.TAB_ORDER_KEYS.SELF_DRIVER_MANAGEMENT);
            allTabEnumVals.remove(PreferenceTabItem.TAB_ORDER_KEYS.MANAGER_DRIVER_MANAGEMENT);
        }

        //The videos tab is hidden for all users
        allTabEnumVals.remove(PreferenceTabItem.TAB_ORDER_KEYS.VIDEOS);

        // The setup tab is hidden from the menu
        allTabEnumVals.remove(PreferenceTabItem.TAB_ORDER_KEYS.SETUP);

        for (PreferenceTabItem.TAB_ORDER_KEYS tabKey : allTabEnumVals) {
            int orderOfTab = getOrderOfTab(tabKey);
            //If the order of this tab can't be found, just save to the end of all other tabs
            if (orderOfTab == -1) {
                PreferenceTabItem newTabItem = new PreferenceTabItem(tabKey);
                // The new item is stored right away, so the next load reads its saved order
                // instead of creating it again.
                savePreferenceTabItem(newTabItem);
                tabOrderItems.add(newTabItem);
            }
            else {
                //Otherwise just add a new PrefernceTabItem to commense using for sorting etc
                tabOrderItems.add(new PreferenceTabItem(tabKey, orderOfTab));
            }
        }
        //Sort to order where tabs should appear
        Collections.sort(tabOrderItems, (o1, o2) -> Integer.compare(o1.orderIndex, o2.orderIndex));
        //then just return them for use based on their order
        return tabOrderItems;
    }

    /**
     * Each item's orderIndex is written under its key's stringKey using apply.
     */
    public void saveTabOrderToPreferences(List<PreferenceTabItem> tabOrderItems) {
        //Save the index of each tab order to preferences so that its order can be retrieved when the nav menu loads
        for (PreferenceTabItem tabOrderItemToSave : tabOrderItems) {
            savePreferenceTabItem(tabOrderItemToSave);
        }
    }

    private void savePreferenceTabItem(PreferenceTabItem tabItemToSave) {
        setIntegerForKey(tabItemToSave.orderIndex, tabItemToSave.key.stringKey);
    }

    private int getOrderOfTab(PreferenceTabItem.TAB_ORDER_KEYS tabKey) {
        //-1 if this tab can't be found as will just be added to next order index in the list.
        //We need a distinct order index for each item in a list, even if tab is no longer visible to user (for example, geofence tab if geofences not enabled)
        return sharedpreferences.getInt(tabKey.stringKey, -1);
    }

    /**
     * A missing key reads as 0, unlike getOrderOfTab, which uses -1.
     */
    public int getIntegerByKey(String key) {
        if(sharedpreferences.contains(key))
            return sharedpreferences.getInt(key, 0);
        else
            return 0;
    }

    /**
     * This writes the same Gson JSON as saveObjectInSharedPref and commits it synchronously.
     */
    public void saveCollectionTOSharedPref( Object object, String key) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        setStringForKey(json, key);
    }

    /**
     * Gson rebuilds elements as its default types, such as maps for objects and doubles for
     * numbers, not the original element class. A missing key returns null.
     */
    public Collection getCollectionFromSharedPref(String key) {
        String stringInJson = getStringByKey(key);
        Gson gson = new GsonBuilder().create();
        return gson.fromJson(stringInJson, Collection.class);
    }

    public void saveObjectInSharedPref( Object object, String key) {
        Gson gson = new Gson();
        String json = gson.toJson(object);
        setStringForKey(json, key);
    }

    /**
     * A missing or empty stored string returns null; otherwise the JSON is parsed as toCast.
     */
    public Object getObjectFromSharedPref(String key,Class toCast) {
        Object object = null;
        Gson gson = new Gson();
        String stringInJson = getStringByKey(key);
        if(stringInJson !=null && !stringInJson.equals("") ) {
            object = gson.fromJson(stringInJson,toCast);
        }
        return object;
    }

}
