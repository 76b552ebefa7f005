/*
 * View type codes for visit rows (0) and daily header rows (1), kept apart from the default row
 * codes 997–999.
 */
@file:JvmName("GeofenceActivityInfiteScrollAdapterKt")

package jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity

internal const val GEOFENCE_ACTIVITY = 0

internal const val HEADER = 1
