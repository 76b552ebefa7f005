/*
 * Callback that receives an alert fetched for a notification.
 */
package jalsania.activities.logged_in_tabs.alerts;

import jalsania.database.entities.alerts.Alert;

public interface SelectAlertFromNotificationListener
{
    void selectAlertFromNotification(Alert alert);
}
