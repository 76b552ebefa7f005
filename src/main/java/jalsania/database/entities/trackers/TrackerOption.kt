/*
 * Selectable tracker entry built from Tracker records, holding tracker, driver, group, type and
 * IMEI values. convertTrackersToOptions maps each Tracker, in order, to one option.
 */
package jalsania.database.entities.trackers

class TrackerOption(
    val trackerId: Long,
    val trackerName: String,
    val driverId: Long?,
    val driverName: String?,
    val groupId: Long,
    val type: String,
    val imei: String
) {
    /**
     * Two options are equal when their trackerIds match, whatever the other fields hold.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrackerOption

        return trackerId == other.trackerId
    }

    companion object {

        @JvmStatic
        fun convertTrackersToOptions(trackers: List<Tracker>): List<TrackerOption> {
            val trackerOptions = arrayListOf<TrackerOption>()

            trackers.forEach {
                // Each !! field must be non-null; a Tracker lacking driverId, trackerName,
                // groupId, type or deviceNumber throws NullPointerException and aborts the whole
                // conversion.
                trackerOptions.add(
                    TrackerOption(
                        it.driverId!!,
                        it.trackerName!!,
                        it.appDriverId,
                        it.appDriverName,
                        it.groupId!!,
                        it.type!!,
                        it.deviceNumber!!
                    )
                )
            }

            return trackerOptions
        }

    }
}
