/*
 * Base for each bottom-tab screen: subclasses supply the layout and the menu item id of their own
 * tab, and onCreate inflates that layout, fills the bottom navigation bar and wires tab selection.
 * The bar's items come from TabViewModel's top-four LiveData, which is backed by the TabRepository
 * singleton, so each tab activity observes the same list. Choosing an item logs an analytics event
 * and starts the matching activity with flags that bring an existing instance forward.
 * GlobalFilterViewModel is created here and left public for subclasses.
 */
package jalsania.activities.logged_in_tabs._tab_generic;

import jalsania.activities.logged_in_tabs.alerts.all_trackers_all_alerts.AlertsTabActivity;
import jalsania.activities.logged_in_tabs.dispatch.DispatchTabActivity;
import jalsania.activities.logged_in_tabs.driver_management.manager_driver_management.DriverManagementTabActivity;
import jalsania.activities.logged_in_tabs.driver_management.self_driver_management.SelfDriverManagementTabActivity;
import jalsania.activities.logged_in_tabs.geofences.GeofencesTabActivity;
import jalsania.activities.logged_in_tabs.maintenance.MaintenanceTabActivity;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.activities.logged_in_tabs.messaging.MessagingTabActivity;
import jalsania.activities.logged_in_tabs.more.MoreTabActivity;
import jalsania.activities.logged_in_tabs.my_account.MyAccountTabActivity;
import jalsania.activities.logged_in_tabs.report_card.ReportCardTabActivity;
import jalsania.activities.logged_in_tabs.reports.ReportsTabActivity;
import jalsania.activities.logged_in_tabs.setup.SetupTabActivity;
import jalsania.activities.logged_in_tabs.videos.VideosTabActivity;
import jalsania.database.PreferenceTabItem;
import jalsania.google_analytics.JalsaniaGAEventLogger;
import jalsania.google_analytics.JalsaniaGAValues;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.evneza.R;
import com.evneza.databinding.ActivityAlertsTabBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

public abstract class TabActivity extends AppCompatActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener {

    protected BottomNavigationView bottomNavigationView;
    public GlobalFilterViewModel globalFilterViewModel;
    public TabViewModel tabViewModel;
    private JalsaniaGAEventLogger logger;

    /**
     * Set only when the layout is activity_alerts_tab; for every other layout it stays null.
     */
    public ActivityAlertsTabBinding alertsTabBinding;

    public abstract int contentViewLayoutResourceId();
    public abstract int navigationMenuItemId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The alerts layout is inflated through view binding so alertsTabBinding can be used; any
        // other layout is set by resource id.
        if(contentViewLayoutResourceId() == R.layout.activity_alerts_tab){
            alertsTabBinding = ActivityAlertsTabBinding.inflate(getLayoutInflater());
            setContentView(alertsTabBinding.getRoot());
        }else{
            setContentView(contentViewLayoutResourceId());
        }

        // The layout must contain nav_view; the observer and the navigation setup below use it
        // without a null check.
        bottomNavigationView = findViewById(R.id.nav_view);

        logger = new JalsaniaGAEventLogger(getApplication());

        // Both view models are scoped to this activity and survive configuration changes; the tab
        // lists still come from the shared repository.
        globalFilterViewModel = ViewModelProviders.of(this).get(GlobalFilterViewModel.class);
        tabViewModel = ViewModelProviders.of(this).get(TabViewModel.class);

        // Rebuilds the menu on each emission: clears it, adds each tab with iconId as the item id
        // and orderIndex as its order, then appends More with order 999 so it sorts after the
        // tabs. An iconId with no matching case in onNavigationItemSelected makes that tab throw
        // when tapped.
        final Observer<List<PreferenceTabItem>> observer = preferenceTabItems -> {

            Menu menu = bottomNavigationView.getMenu();
            menu.clear();

            for(PreferenceTabItem item: preferenceTabItems){
                menu.add(Menu.NONE, item.iconId, item.orderIndex, item.title)
                        .setIcon(item.iconRes);
            }

            menu.add(Menu.NONE, R.id.tab_more, 999, "More")
                    .setIcon(R.drawable.ic_vector_more);

            // Example: a screen whose tab is fifth in the stored order is not among the four
            // shown, so findItem returns null and More is checked instead.
            MenuItem currentSelection = menu.findItem(navigationMenuItemId());
            if (currentSelection != null) {
                currentSelection.setChecked(true);
            } else {
                menu.findItem(R.id.tab_more).setChecked(true);
            }
        };

        // TabRepository calls setValue only when the stored key order differs from the list it
        // holds; when it matches, this observer still receives the held list once the activity
        // starts, since LiveData delivers its latest value to a new observer.
        tabViewModel.getTopFourTabs().observe(this, observer);
        tabViewModel.loadFromPreferences(getApplication());

        // These screens get a new NavController with no graph, so no nav_host_fragment is needed;
        // every other screen must have nav_host_fragment in its layout, or findNavController
        // throws.
        if (this instanceof MapTabActivity
                || this instanceof AlertsTabActivity
                || this instanceof ReportsTabActivity
                || this instanceof ReportCardTabActivity
                || this instanceof MaintenanceTabActivity
                || this instanceof MessagingTabActivity
                || this instanceof DispatchTabActivity
                || this instanceof DriverManagementTabActivity
                || this instanceof MyAccountTabActivity
                || this instanceof SelfDriverManagementTabActivity
                || this instanceof GeofencesTabActivity) {

            NavController navController = new NavController(this);

            if (getActionBar() != null) {
                NavigationUI.setupActionBarWithNavController(this, navController);
            }
            NavigationUI.setupWithNavController(bottomNavigationView, navController);
            // Set after setupWithNavController, replacing the listener that call installed, so
            // taps reach onNavigationItemSelected instead of the NavController.
            bottomNavigationView.setOnNavigationItemSelectedListener(this);
        } else {
            NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
            if (getActionBar() != null) {
                NavigationUI.setupActionBarWithNavController(this, navController);
            }
            NavigationUI.setupWithNavController(bottomNavigationView, navController);
            bottomNavigationView.setOnNavigationItemSelectedListener(this);
        }
    }

    /**
     * Maps each tab id to its activity and an analytics label; both driver-management ids log the
     * same label. Any other id throws IllegalStateException.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        Intent intent;

        switch (menuItem.getItemId()) {

            case R.id.tab_alerts:
                intent = new Intent(this, AlertsTabActivity.class);
                logger.logNavigatedTo(JalsaniaGAValues.EventLabelType.navBarAlerts);
                break;
            case R.id.tab_reports:
                intent = new Intent(this, ReportsTabActivity.class);
                logger.logNavigatedTo(JalsaniaGAValues.EventLabelType.navBarReports);
                break;
            case R.id.tab_report_card:
                intent = new Intent(this, ReportCardTabActivity.class);
                logger.logNavigatedTo(JalsaniaGAValues.EventLabelType.reportCard);
                break;
            case R.id.tab_maintenance:
                intent = new Intent(this, MaintenanceTabActivity.class);
                logger.logNavigatedTo(JalsaniaGAValues.EventLabelType.navBarMaintenance);
                break;
            case R.id.tab_messaging:
                intent = new Intent(this, MessagingTabActivity.class);
                logger.logNavigatedTo(JalsaniaGAValues.EventLabelType.navBarMessaging);
                break;
            case R.id.tab_dispatch:
                intent = new Intent(this, DispatchTabActivity.class);
                logger.logNavigatedTo(JalsaniaGAValues.EventLabelType.navBarDispatch);
                break;
            case R.id.tab_geofences:
                intent = new Intent(this, GeofencesTabActivity.class);
                logger.logNavigatedTo(JalsaniaGAValues.EventLabelType.navBarGeofences);
                break;
            case R.id.tab_setup:
                intent = new Intent(this, SetupTabActivity.class);
                logger.logNavigatedTo(JalsaniaGAValues.EventLabelType.navBarSetup);
                break;
            case R.id.tab_map:
                intent = new Intent(this, MapTabActivity.class);
                logger.logNavigatedTo(JalsaniaGAValues.EventLabelType.navBarMap);
                break;
            case R.id.tab_manager_driver_management:
                intent = new Intent(this, DriverManagementTabActivity.class);
                logger.logNavigatedTo(JalsaniaGAValues.EventLabelType.navDriverManagement);
                break;
            case R.id.tab_self_driver_management:
                intent = new Intent(this, SelfDriverManagementTabActivity.class);
                logger.logNavigatedTo(JalsaniaGAValues.EventLabelType.navDriverManagement);
                break;
            case R.id.tab_videos:
                intent = new Intent(this, VideosTabActivity.class);
                logger.logNavigatedTo(JalsaniaGAValues.EventLabelType.navVideos);
                break;
            case R.id.tab_my_account:
                intent = new Intent(this, MyAccountTabActivity.class);
                logger.logNavigatedTo(JalsaniaGAValues.EventLabelType.navBarMyAccount);
                break;
            case R.id.tab_more:
                intent = new Intent(this, MoreTabActivity.class);
                logger.logNavigatedTo(JalsaniaGAValues.EventLabelType.navMore);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + menuItem.getItemId());
        }

        // REORDER_TO_FRONT brings an existing instance of the target to the top instead of
        // creating another, and SINGLE_TOP reuses it when it is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Returning false leaves the tapped item unselected here; the started activity checks its
        // own item when its observer builds the menu.
        return false;
    }
}
