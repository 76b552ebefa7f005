package jalsania.webservice.authorized.alerts

import jalsania.webservice.authorized.alerts.getAlert.SingleAlertDetail
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * One alert of the alert/getAlerts response; its JSON names are the lower-case ones of the old parser of the
 * same response (_old_services/models/alerts/Alert).
 */
@Parcelize
data class Alert(
    val alertcode: String?,
    val alertdate: Long,
    val vehicledrivername: String?,
    val shortdescription: String?,
    val description: String?,
    val address: String?,
    val latitude: Double?,
    val longitude: Double?,
    val mediaid: String?
) : Parcelable {

    /**
     * Builds a list alert from a getAlert detail. A missing alertDate becomes 0. isDarkBackground
     * is declared in the body, so equals, hashCode and copy ignore it.
     */
    constructor(detail: SingleAlertDetail) : this(
        alertcode = detail.alertCode,
        alertdate = detail.alertDate ?: 0L,
        vehicledrivername = detail.vehicleDriverName,
        shortdescription = detail.shortDescription,
        description = detail.description,
        address = detail.address,
        latitude = detail.latitude,
        longitude = detail.longitude,
        mediaid = detail.mediaId
    )

    // row shading of the alert list; neither sent by the server nor parcelled
    @IgnoredOnParcel
    @Transient
    var isDarkBackground: Boolean = false
}
