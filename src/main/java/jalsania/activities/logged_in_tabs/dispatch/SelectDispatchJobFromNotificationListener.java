/*
 * Receives the work order whose id matched a notification, so the implementer can open it.
 */
package jalsania.activities.logged_in_tabs.dispatch;

import jalsania.webservice._old_services.models.dispatch.GetWorkOrderData;

public interface SelectDispatchJobFromNotificationListener {
    void selectDispatchJobFromNotification(GetWorkOrderData dispatchJob);
}
