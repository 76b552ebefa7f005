/*
 * Bundles alert query filters. appDriverIds is the only list that may be null, and every other
 * field must be supplied.
 */
package jalsania.webservice.authorized.alerts.getAlerts

data class GetAlertsPostBody (
    val startDate : Long,
    val endDate : Long,
    val limit : Long,
    val alertTypeCodes : List<String>,
    val fleetIds: List<Long>,
    val vehicleDriverIds: List<Long>,
    val appDriverIds: List<Long>?,
    val descending: Boolean
)
