/*
 * Pairs a status code string with the wrapped alert, and neither may be null.
 */
package jalsania.webservice.authorized.alerts.getAlert

data class GetAlertResponseBody(
        val statusCode:String,
        val data:AlertDataWrapper
)
