/*
 * Holds one alert tied to a media item and lets Android pass it between components as a
 * Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so the two must change together.
 */
package jalsania.webservice.authorized.videos

import android.os.Parcel
import android.os.Parcelable

class VideoAlert(
    val mediaId: String?,
    val alertId: Long,
    val alertType: String?,
    val trackerName: String?,
    val driverName: String?,
    val description: String?,
    val shortDescription: String?,
    val longitude: Double,
    val latitude: Double,
    val alertDate: Long,
    val expireDate: Long,
    var isDarkBackground: Boolean = true
) : Parcelable {
    /**
     * Reads the eleven data fields in writeToParcel's order, then turns the trailing byte back
     * into isDarkBackground; any reordering shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mediaId)
        parcel.writeLong(alertId)
        parcel.writeString(alertType)
        parcel.writeString(trackerName)
        parcel.writeString(driverName)
        parcel.writeString(description)
        parcel.writeString(shortDescription)
        parcel.writeDouble(longitude)
        parcel.writeDouble(latitude)
        parcel.writeLong(alertDate)
        parcel.writeLong(expireDate)
        // Stored as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        parcel.writeByte(if (isDarkBackground) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The name CREATOR lets the Android framework find this factory when rebuilding single objects
     * or arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<VideoAlert> {
        override fun createFromParcel(parcel: Parcel): VideoAlert {
            return VideoAlert(parcel)
        }

        override fun newArray(size: Int): Array<VideoAlert?> {
            return arrayOfNulls(size)
        }
    }
}
