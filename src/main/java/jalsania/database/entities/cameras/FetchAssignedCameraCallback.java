/*
 * Callback that receives the camera found for a driver's assignment lookup.
 */
package jalsania.database.entities.cameras;

public interface FetchAssignedCameraCallback {
    void fetchedAssignedCamera(Camera camera);
}
