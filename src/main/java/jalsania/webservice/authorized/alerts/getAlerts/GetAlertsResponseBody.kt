/*
 * The full get-alerts reply: a status code string plus the AlertsDataWrapper holding the alerts.
 */
package jalsania.webservice.authorized.alerts.getAlerts

data class GetAlertsResponseBody (
    val statusCode: String,
    val data: AlertsDataWrapper
)
