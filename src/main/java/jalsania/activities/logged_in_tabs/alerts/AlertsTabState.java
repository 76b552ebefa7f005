/*
 * Lists the four display modes of the alerts tab, tracked by the view model.
 */
package jalsania.activities.logged_in_tabs.alerts;

public class AlertsTabState
{
    public enum Mode
    {
        ALL_ALERTS_RESULTS,
        ALL_ALERTS_NO_RESULTS,
        ALL_ALERTS_LOADING,
        SINGLE_ALERT
    }
}
