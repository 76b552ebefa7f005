/*
 * Represents a camera assigned to a tracker as a data class that Android can pass through a
 * Parcel, writing and reading its two nullable strings in a fixed order.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.tracker_detail

import android.os.Parcel
import android.os.Parcelable

/**
 * A camera assigned to a tracker, identified by its serial number and id.
 */
data class AssignedCamera(var serialNumber: String?,var id: String?) : Parcelable {
    /**
     * Reads serialNumber and then id, the same order writeToParcel writes them; changing the order
     * on either side would swap the two values.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialNumber)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssignedCamera> {
        override fun createFromParcel(parcel: Parcel): AssignedCamera {
            return AssignedCamera(parcel)
        }

        override fun newArray(size: Int): Array<AssignedCamera?> {
            return arrayOfNulls(size)
        }
    }
}
