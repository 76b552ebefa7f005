/*
 * A timestamped map coordinate that can be passed through a Parcel; position builds a fresh LatLng
 * on each read.
 */
package jalsania.webservice._old_services.models.routereplay

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

class PathPoint(

    val dateTime: Long,

    val latitude: Double,

    val longitude: Double

) : Parcelable {

    val position: LatLng
        get() = LatLng(latitude, longitude)

    /**
     * Reads fields in the order writeToParcel writes them: the long, then latitude, then
     * longitude. Changing one order without the other mixes up the values.
     */
    constructor(parcel: Parcel) : this(

        parcel.readLong(), parcel.readDouble(), parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dateTime)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PathPoint> {
        override fun createFromParcel(parcel: Parcel): PathPoint {
            return PathPoint(parcel)
        }

        override fun newArray(size: Int): Array<PathPoint?> {
            return arrayOfNulls(size)
        }
    }
}
