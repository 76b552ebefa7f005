/*
 * Listener for snapshot fetching: one method receives a Snapshot, one receives an error text, and
 * two report changes in SnapshotWebServiceHandler's status enums.
 */
package jalsania.webservice.authorized.camera.owl_snapshot;

import jalsania.webservice.authorized.camera.owl_snapshot.model.Snapshot;

public interface SnapshotWebServiceCallback {

    void receivedSnapshot(Snapshot snapshot);

    void errorFetchingSnapshot(String response);

    void updateConnectionStatus(SnapshotWebServiceHandler.ConnectionStatus connectionStatus);

    void updateSnapshotStatus(SnapshotWebServiceHandler.SnapshotStatus status);
}
