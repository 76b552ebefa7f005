/*
 * Wraps the list of Alert objects nested under a get-alerts response's data field.
 */
package jalsania.webservice.authorized.alerts.getAlerts

import jalsania.webservice.authorized.alerts.Alert

data class AlertsDataWrapper (
    val alerts: List<Alert>
)
