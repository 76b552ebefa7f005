/*
 * Callback that receives the list of all cameras from a fetch.
 */
package jalsania.database.entities.cameras;

import java.util.List;

public interface FetchAllCamerasCallback {
    void fetchedAllCameras(List<Camera> cameras);
}
