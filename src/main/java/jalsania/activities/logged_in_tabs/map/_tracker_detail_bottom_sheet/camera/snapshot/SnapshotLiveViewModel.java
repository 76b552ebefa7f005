/*
 * Keeps the latest camera snapshot, the connection status and the snapshot status where observers
 * can read them. It forwards connect, request and disconnect calls to a SnapshotWebServiceHandler,
 * which it creates with itself as the callback. Results come back through the callback methods,
 * which push them into MutableLiveData with setValue. Because setValue requires the main thread,
 * those callbacks must be called on it. The snapshot is also copied into a plain field so it can
 * be read synchronously, and disconnecting resets it to null.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.camera.snapshot;

import jalsania.webservice.authorized.camera.owl_snapshot.SnapshotWebServiceCallback;
import jalsania.webservice.authorized.camera.owl_snapshot.SnapshotWebServiceHandler;
import jalsania.webservice.authorized.camera.owl_snapshot.model.Snapshot;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class SnapshotLiveViewModel extends AndroidViewModel implements SnapshotWebServiceCallback {

    private SnapshotWebServiceHandler snapshotWebServiceHandler;

    private MutableLiveData<Snapshot> _snapshot;
    /**
     * Mirrors _snapshot so a caller can read the current snapshot directly, without observing, for
     * example when the share button is clicked.
     */
    private Snapshot latestSnapshotNotLiveData;

    private MutableLiveData<SnapshotWebServiceHandler.ConnectionStatus> _connectionStatus;

    private MutableLiveData<SnapshotWebServiceHandler.SnapshotStatus> _status;

    public SnapshotLiveViewModel(Application application) {
        super(application);
        this._snapshot = new MutableLiveData<>();
        this._connectionStatus = new MutableLiveData<>();
        this._status = new MutableLiveData<>();
        snapshotWebServiceHandler = new SnapshotWebServiceHandler(application, this);
    }

    /**
     * The only writer of both snapshot holders, which keeps the plain field and the LiveData in
     * step.
     */
    private void setSnapshot(Snapshot snapshot) {
        latestSnapshotNotLiveData = snapshot;
        _snapshot.setValue(snapshot);
    }

    public LiveData<Snapshot> getLatestSnapshot() {
        return _snapshot;
    }

    public Snapshot getLatestSnapshotNotLiveData() {
        return latestSnapshotNotLiveData;
    }

    public void connectToCameraByCameraId(final String cameraId) {
        snapshotWebServiceHandler.connectToCameraByCameraId(cameraId);
    }

    public void connectToCameraBySerialNumber(final String cameraSerialNumber) {
        snapshotWebServiceHandler.connectToCameraBySerialNumber(cameraSerialNumber);
    }

    public void requestSnapshot(SnapshotWebServiceHandler.CAMERA_POSITION cameraPositionToSend) {
        snapshotWebServiceHandler.requestSnapshot(cameraPositionToSend);
    }

    public void disconnectCamera() {
        snapshotWebServiceHandler.disconnect();
        // Observers receive this null like any other value. The viewer fragment treats a null
        // snapshot as a failed load and blanks its image.
        setSnapshot(null);
    }

    @Override
    public void receivedSnapshot(Snapshot newSnapshot) {
        setSnapshot(newSnapshot);
    }

    @Override
    public void errorFetchingSnapshot(String response) {

    }

    public LiveData<SnapshotWebServiceHandler.ConnectionStatus> getConnectionStatus() {
        return _connectionStatus;
    }

    @Override
    public void updateConnectionStatus(SnapshotWebServiceHandler.ConnectionStatus connectionStatus) {
        // Each status replaces the previous one. Observers registered later receive only the
        // latest value.
        _connectionStatus.setValue(connectionStatus);
    }

    public LiveData<SnapshotWebServiceHandler.SnapshotStatus> getSnapshotStatus() {
        return _status;
    }

    @Override
    public void updateSnapshotStatus(SnapshotWebServiceHandler.SnapshotStatus status) {
        _status.setValue(status);
    }

}
