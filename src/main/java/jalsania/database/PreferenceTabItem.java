/*
 * Describes one navigation tab: its title, icon drawable, view id, default position and current
 * position, all derived from a TAB_ORDER_KEYS value. It also works as a Comparator that sorts tabs
 * by orderIndex. Static helpers map a key to the Intent for its tab activity, and pick the launch
 * screen from the first saved tab, or the map when nothing is saved.
 */
package jalsania.database;

import jalsania.activities.logged_in_tabs.alerts.all_trackers_all_alerts.AlertsTabActivity;
import jalsania.activities.logged_in_tabs.dispatch.DispatchTabActivity;
import jalsania.activities.logged_in_tabs.driver_management.manager_driver_management.DriverManagementTabActivity;
import jalsania.activities.logged_in_tabs.driver_management.self_driver_management.SelfDriverManagementTabActivity;
import jalsania.activities.logged_in_tabs.geofences.GeofencesTabActivity;
import jalsania.activities.logged_in_tabs.maintenance.MaintenanceTabActivity;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.activities.logged_in_tabs.messaging.MessagingTabActivity;
import jalsania.activities.logged_in_tabs.my_account.MyAccountTabActivity;
import jalsania.activities.logged_in_tabs.report_card.ReportCardTabActivity;
import jalsania.activities.logged_in_tabs.reports.ReportsTabActivity;
import jalsania.activities.logged_in_tabs.setup.SetupTabActivity;
import jalsania.activities.logged_in_tabs.videos.VideosTabActivity;
import jalsania.webservice._old_services.util.SharedPrefManager;

import android.app.Activity;
import android.content.Intent;

import com.evneza.R;

import java.util.ArrayList;
import java.util.Comparator;

public class PreferenceTabItem implements Comparator<PreferenceTabItem> {
    /**
     * Display name, also returned by toString.
     */
    public String title;

    public TAB_ORDER_KEYS key;

    /**
     * Current position; the only field that compare looks at.
     */
    public int orderIndex;

    /**
     * Drawable resource for the tab icon.
     */
    public int iconRes;

    /**
     * View id of the tab item for this key.
     */
    public int iconId;

    /**
     * Fixed position set by initAttrs, for example 0 for MAP and 12 for MY_ACCOUNT.
     */
    public int defaultOrderIndex;

    public PreferenceTabItem(TAB_ORDER_KEYS key) {
        this.key = key;
        // initAttrs must run before the copy below; otherwise orderIndex would take the field
        // default of 0 instead of, for example, 1 for REPORTS.
        initAttrs(key);
        this.orderIndex = this.defaultOrderIndex;
    }

    /**
     * Keeps the given order; initAttrs never writes orderIndex, so the order of these calls does
     * not matter here.
     */
    public PreferenceTabItem(TAB_ORDER_KEYS key, int order) {
        this.key = key;
        this.orderIndex = order;
        initAttrs(key);
    }

    /**
     * Sorts ascending by orderIndex, and ignores the instance it is called on. Integer.compare
     * avoids subtraction overflow. For example, 2 against 5 gives a negative result, so the first
     * item sorts earlier, and equal indexes return 0.
     */
    @Override
    public int compare(PreferenceTabItem first, PreferenceTabItem second) {
        return Integer.compare(first.orderIndex, second.orderIndex);
    }

    @Override
    public String toString() {
        return this.title;
    }

    /**
     * TRACKERS has no case here and reaches the default, so constructing a tab with it throws
     * IllegalStateException. The two driver management keys share a title and icon but differ in
     * view id and default index (7 and 8).
     */
    private void initAttrs(TAB_ORDER_KEYS key) {
        switch (key) {
            case MAP:
                this.title = "Map";
                this.iconRes = R.drawable.ic_vector_map;
                this.iconId = R.id.tab_map;
                this.defaultOrderIndex = 0;
                break;
            case REPORTS:
                this.title = "Reports";
                this.iconRes = R.drawable.ic_vector_reports;
                this.iconId = R.id.tab_reports;
                this.defaultOrderIndex = 1;
                break;
            case REPORT_CARD:
                this.title = "Report Card";
                this.iconRes = R.drawable.ic_vector_reports;
                this.iconId = R.id.tab_report_card;
                this.defaultOrderIndex = 2;
                break;
            case ALERTS:
                this.title = "Alerts";
                this.iconRes = R.drawable.ic_vector_alerts;
                this.iconId = R.id.tab_alerts;
                this.defaultOrderIndex = 3;
                break;
            case GEOFENCES:
                this.title = "Geofences";
                this.iconRes = R.drawable.ic_geofences_tab;
                this.iconId = R.id.tab_geofences;
                this.defaultOrderIndex = 4;
                break;
            case VIDEOS:
                this.title = "Videos";
                this.iconRes = R.drawable.ic_vector_videos;
                this.iconId = R.id.tab_videos;
                this.defaultOrderIndex = 5;
                break;
            case SETUP:
                this.title = "Setup";
                this.iconRes = R.drawable.ic_vector_setup;
                this.iconId = R.id.tab_setup;
                this.defaultOrderIndex = 6;
                break;
            case MANAGER_DRIVER_MANAGEMENT:
                this.title = "Driver Mgmt";
                this.iconRes = R.drawable.ic_vector_user_management;
                this.iconId = R.id.tab_manager_driver_management;
                this.defaultOrderIndex = 7;
                break;
            case SELF_DRIVER_MANAGEMENT:
                this.title = "Driver Mgmt";
                this.iconRes = R.drawable.ic_vector_user_management;
                this.iconId = R.id.tab_self_driver_management;
                this.defaultOrderIndex = 8;
                break;
            case MAINTENANCE:
                this.title = "Maintenance";
                this.iconRes = R.drawable.ic_vector_maintenance;
                this.iconId = R.id.tab_maintenance;
                this.defaultOrderIndex = 9;
                break;
            case MESSAGING:
                this.title = "Messaging";
                this.iconRes = R.drawable.ic_vector_messaging;
                this.iconId = R.id.tab_messaging;
                this.defaultOrderIndex = 10;
                break;
            case DISPATCH:
                this.title = "Dispatch";
                this.iconRes = R.drawable.ic_vector_dispatch;
                this.iconId = R.id.tab_dispatch;
                this.defaultOrderIndex = 11;
                break;
            case MY_ACCOUNT:
                this.title = "My Account";
                this.iconRes = R.drawable.ic_vector_setup;
                this.iconId = R.id.tab_my_account;
                this.defaultOrderIndex = 12;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + key);
        }
    }

    /**
     * A null saved list opens the map; otherwise element 0 is used as stored, without sorting
     * here, and an empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public static Intent createIntentForInitialActivity(Activity activity) {
        SharedPrefManager preferences = new SharedPrefManager(activity);
        ArrayList<PreferenceTabItem> list = preferences.loadAllTabsFromPreferences(activity.getApplication());
        if (list == null) {
            return new Intent(activity, MapTabActivity.class);
        } else {
            return createNavigationIntent(list.get(0).key, activity);
        }
    }

    /**
     * Returns an Intent with no flags, so the caller decides task behaviour; TRACKERS falls to the
     * default and throws.
     */
    public static Intent createNavigationIntent(TAB_ORDER_KEYS tabKey, Activity activity) {
        Intent extrasIntent = null;
        switch (tabKey) {
            case MAP:
                extrasIntent = new Intent(activity, MapTabActivity.class);
                break;
            case REPORTS:
                extrasIntent = new Intent(activity, ReportsTabActivity.class);
                break;
            case REPORT_CARD:
                extrasIntent = new Intent(activity, ReportCardTabActivity.class);
                break;
            case ALERTS:
                extrasIntent = new Intent(activity, AlertsTabActivity.class);
                break;
            case GEOFENCES:
                extrasIntent = new Intent(activity, GeofencesTabActivity.class);
                break;
            case VIDEOS:
                extrasIntent = new Intent(activity, VideosTabActivity.class);
                break;
            case SETUP:
                extrasIntent = new Intent(activity, SetupTabActivity.class);
                break;
            case MANAGER_DRIVER_MANAGEMENT:
                extrasIntent = new Intent(activity, DriverManagementTabActivity.class);
                break;
            case SELF_DRIVER_MANAGEMENT:
                extrasIntent = new Intent(activity, SelfDriverManagementTabActivity.class);
                break;
            case MAINTENANCE:
                extrasIntent = new Intent(activity, MaintenanceTabActivity.class);
                break;
            case MESSAGING:
                extrasIntent = new Intent(activity, MessagingTabActivity.class);
                break;
            case DISPATCH:
                extrasIntent = new Intent(activity, DispatchTabActivity.class);
                break;
            case MY_ACCOUNT:
                extrasIntent = new Intent(activity, MyAccountTabActivity.class);
                break;
            default:
                throw new IllegalStateException("Key navigation not created for screen");
        }
        return extrasIntent;
    }

    /**
     * The declaration order differs from defaultOrderIndex (VIDEOS comes before GEOFENCES here,
     * but GEOFENCES is 4 and VIDEOS is 5), so ordinal is not the tab position.
     */
    public enum TAB_ORDER_KEYS {
        MAP("MAP_TAB_KEY"),
        REPORTS("REPORTS_TAB_KEY"),
        REPORT_CARD("REPORT_CARD_KEY"),
        ALERTS("ALERTS_TAB_KEY"),
        TRACKERS("TRACKERS_TAB_KE"),
        VIDEOS("VIDEOS_TAB_KEY"),
        GEOFENCES("GEOFENCES_TAB_KEY"),
        SETUP("SETUP_TAB_KEY"),
        MANAGER_DRIVER_MANAGEMENT("MANAGER_DRIVER_MANAGEMENT_TAB_KEY"),
        SELF_DRIVER_MANAGEMENT("SELF_DRIVER_MANAGEMENT_TAB_KEY"),
        MAINTENANCE("MAINTENANCE_TAB_KEY"),
        MESSAGING("MESSAGING_TAB_KEY"),
        DISPATCH("DISPATCH_TAB_KEY"),
        MY_ACCOUNT("MY_ACCOUNT_TAB_KEY");

        /**
         * A fixed text identifier for each constant, separate from its enum name.
         */
        public final String stringKey;

        TAB_ORDER_KEYS(String key) {
            this.stringKey = key;
        }
    }
}
