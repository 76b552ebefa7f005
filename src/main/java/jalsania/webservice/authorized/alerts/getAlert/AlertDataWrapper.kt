/*
 * Holds a single SingleAlertDetail and serves as the data payload of GetAlertResponseBody.
 */
package jalsania.webservice.authorized.alerts.getAlert

data class AlertDataWrapper(
        val alert: SingleAlertDetail
)
