/*
 * Lets a stored Alert act as an EventMarker, so alerts can be placed like route replay events.
 * Each accessor reads one alert field, the icon comes from the alert code through StatusIconUtil,
 * and getEvent returns null because no Event backs an alert. Parceling is generated from the alert
 * constructor property.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model

import jalsania.database.entities.alerts.Alert
import jalsania.util.StatusIconUtil
import jalsania.webservice._old_services.models.routereplay.Event

import android.os.Parcelable

import com.google.android.gms.maps.model.LatLng

import kotlinx.parcelize.Parcelize

@Parcelize
class AlertMarker(
    val alert: Alert
) : EventMarker(), Parcelable {
    override fun getAddress(): String? = alert.address
    override fun getTimeMilliseconds(): Long = alert.date
    override fun getPosition(): LatLng = LatLng(alert.latitude, alert.longitude)
    override fun getTrackerName(): String? = alert.driverName
    override fun getDescription(): String? = alert.longDescription
    override fun getMarkerAsset(): Int = StatusIconUtil.getResourceVectorWithAlertCode(alert.alertCode)
    override fun getEventType(): EventMarkerType = EventMarkerType.ALERT
    override fun getEvent(): Event? = null
}
