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
    override val address: String
        get() = alert.address
    override val timeMilliseconds: Long
        get() = alert.date
    override val position: LatLng
        get() = LatLng(alert.latitude, alert.longitude)
    override val trackerName: String
        get() = alert.driverName
    override val description: String
        get() = alert.longDescription
    override val markerAsset: Int
        get() = StatusIconUtil.getResourceVectorWithAlertCode(alert.alertCode)
    override val eventType: EventMarkerType
        get() = EventMarkerType.ALERT
    override val event: Event?
        get() = null
}
