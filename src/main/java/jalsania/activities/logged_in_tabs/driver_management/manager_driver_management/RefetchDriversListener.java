/*
 * Single-method callback with no arguments and no result, named onRefetchDrivers.
 */
package jalsania.activities.logged_in_tabs.driver_management.manager_driver_management;

public interface RefetchDriversListener {
    void onRefetchDrivers();
}
