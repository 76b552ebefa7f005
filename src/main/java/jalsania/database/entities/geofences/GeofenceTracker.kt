/*
 * Declares an empty GeofenceTracker class with no members.
 */
package jalsania.database.entities.geofences

class GeofenceTracker
