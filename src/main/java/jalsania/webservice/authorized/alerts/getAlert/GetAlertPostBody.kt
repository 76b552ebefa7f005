/*
 * Carries one non-null numeric alert id, the only field of this body.
 */
package jalsania.webservice.authorized.alerts.getAlert

data class GetAlertPostBody(
        val alertId: Long
)
