/*
 * Declares the camera storage operations: bulk insert, reading every camera, and finding a
 * driver's camera either once or as LiveData.
 */
package jalsania.database.entities.cameras;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface CameraDao {
    void insertCameras(List<Camera> cameras);

    List<Camera> getAllCameras();

    Camera getCameraAssignedToDriver(Long driverId);

    LiveData<Camera> getCameraAssignedToDriverAsync(Long driverId);
}
