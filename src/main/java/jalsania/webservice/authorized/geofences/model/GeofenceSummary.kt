/*
 * Carries a geofence's UUID, name and fence group as nullable strings, and implements Parcelable
 * so instances can be written to and rebuilt from an Android Parcel through CREATOR.
 */
package jalsania.webservice.authorized.geofences.model

import android.os.Parcel
import android.os.Parcelable

data class GeofenceSummary(
    var geofenceUUID: String?,
    var name: String?,
    var fenceGroup: String?
) : Parcelable {
    /**
     * The reads must stay in the same order as the writes in writeToParcel, or values land in the
     * wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(geofenceUUID)
        parcel.writeString(name)
        parcel.writeString(fenceGroup)
    }

    /**
     * Zero means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GeofenceSummary> {
        override fun createFromParcel(parcel: Parcel): GeofenceSummary {
            return GeofenceSummary(parcel)
        }

        override fun newArray(size: Int): Array<GeofenceSummary?> {
            return arrayOfNulls(size)
        }
    }

}
