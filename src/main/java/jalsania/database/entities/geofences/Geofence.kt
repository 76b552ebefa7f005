/*
 * Parcelable settings for one geofence: name, colour, type, status, points or radius, and the
 * tracker, driver and group ids it covers. Every property is nullable and defaults to null.
 */
package jalsania.database.entities.geofences

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class Geofence @JvmOverloads constructor(
    var name: String? = null,
    var color: String? = null,
    var type: String? = null,
    var fenceGroup: String? = null,
    var status: String? = null,
    var points: List<Point>? = null,
    var radius: Float? = null,
    var trackers: List<Long>? = null,
    var drivers: List<Long>? = null,
    var groups: List<Long>? = null,
    var id: String? = null
) : Parcelable
