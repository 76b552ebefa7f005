/*
 * Parcelable latitude/longitude pair for passing points between Android components.
 */
package jalsania.database.entities.geofences

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Point(
    val latitude: Double,
    val longitude: Double
) : Parcelable
