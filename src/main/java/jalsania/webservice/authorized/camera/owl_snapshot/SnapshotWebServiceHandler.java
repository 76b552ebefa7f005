/*
 * Gets per-camera credentials from a web service, then fetches camera thumbnails over MQTT and
 * reports progress to a callback on the main looper. Connecting by serial number first looks up
 * camera details and then requests a token; connecting by camera id requests the token directly. A
 * successful credentials response replaces the MQTT manager, connects, subscribes to the reply
 * topic and requests an outside snapshot. Each requestSnapshot publishes a thumbnail request whose
 * reply arrives on that topic and is decoded into a Snapshot. Two 15-second timers report TimedOut
 * or a camera failure unless a thumbnail reply or an error cancels them first.
 */
package jalsania.webservice.authorized.camera.owl_snapshot;

import jalsania.webservice.authorized.camera.owl_snapshot.model.CameraCredentialProvider;
import jalsania.webservice.authorized.camera.owl_snapshot.model.CameraCredentials;
import jalsania.webservice.authorized.camera.owl_snapshot.model.CameraDetails;
import jalsania.webservice.authorized.camera.owl_snapshot.model.Snapshot;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SnapshotWebServiceHandler implements AWSIotMqttMessageDeliveryCallback, Callback<CameraCredentials> {

    /**
     * Tags passed as userData with each publish so that statusChanged can tell which request a
     * delivery status belongs to.
     */
    private enum SNAPSHOT_REQUEST_ID { intial_outside, inside, outside }

    /**
     * The value string is sent as the "camera" field of the thumbnail request.
     */
    public enum CAMERA_POSITION {
        INSIDE("inside"),
        OUTSIDE("outside");

        public String value;
        CAMERA_POSITION(String value) { this.value = value; }
    }

    public enum ConnectionStatus {
        Requesting("Requesting"),
        Connected("Connected"),
        TimedOut("TimedOut"),
        Error("Error");

        public String value;

        ConnectionStatus(String value) {
            this.value = value;
        }
    }

    /**
     * The value strings are readable messages, so a callback can show them directly.
     */
    public enum SnapshotStatus {
        Success("Success"),
        Fetching("Fetching"),
        InsideFailed("Unable to retrieve inside camera."),
        OutsideFailed("Unable to retrieve outside camera.");

        public String value;

        SnapshotStatus(String value) {
            this.value = value;
        }
    }

    private AWSIotMqttManager mqttManager;
    private CameraCredentialProvider credentialProvider;
    /**
     * Set only by a successful credentials response; requestCameraSnapshot publishes nothing while
     * this or mqttManager is null.
     */
    private CameraCredentials credentials;
    private SnapshotCameraAPI snapshotService;
    SnapshotWebServiceCallback callback;

    private Timer connectionTimeoutTimer;
    private Timer snapshotTimeoutTimer;
    /**
     * These flags guard cancel calls, because the timer fields stay null until the first start.
     */
    private boolean didStartConnectionTimer = false;
    private boolean didStartSnapshotTimer = false;
    /**
     * Delay in milliseconds for both timeout timers.
     */
    private final long _15_seconds = 15000;
    private final long _1_seconds = 1000;

    public SnapshotWebServiceHandler(Application applicaton, SnapshotWebServiceCallback callback) {
        this.callback = callback;
        this.snapshotService = SnapshotServiceGenerator.createService(applicaton, SnapshotCameraAPI.class);
    }

    private void startConnectionTimeoutTimer() {
        // A new Timer each time, because a cancelled java.util.Timer rejects further schedule
        // calls.
        connectionTimeoutTimer = new Timer();
        final Handler handler = new Handler(Looper.getMainLooper());
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The TimerTask runs on the timer's own thread, so the status is posted to the
                // main looper before reaching the callback.
                handler.post(() -> callback.updateConnectionStatus(ConnectionStatus.TimedOut));
            }
        };
        connectionTimeoutTimer.schedule(timerTask, _15_seconds);
        didStartConnectionTimer = true;
    }

    private void startSnapshotTimeoutTimer(CAMERA_POSITION position) {
        // Cancels the previous snapshot timer, so only the latest request can report a failure.
        if (didStartSnapshotTimer) {
            snapshotTimeoutTimer.cancel();
        }
        snapshotTimeoutTimer = new Timer();
        final Handler handler = new Handler(Looper.getMainLooper());

        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    // The position captured at start picks the message, for example INSIDE gives
                    // InsideFailed.
                    if (position.equals(CAMERA_POSITION.INSIDE)) {
                        callback.updateSnapshotStatus(SnapshotStatus.InsideFailed);
                    } else {
                        callback.updateSnapshotStatus(SnapshotStatus.OutsideFailed);
                    }
                });
            }
        };
        snapshotTimeoutTimer.schedule(timerTask, _15_seconds);
        didStartSnapshotTimer = true;
    }

    /**
     * Stops both pending timeouts and clears their flags; called once a thumbnail arrives or a
     * credentials or subscription step fails.
     */
    final void cancelRequestTimeout() {
        if (didStartConnectionTimer) {
            connectionTimeoutTimer.cancel();
            didStartConnectionTimer = false;
        }
        if (didStartSnapshotTimer) {
            snapshotTimeoutTimer.cancel();
            didStartSnapshotTimer = false;
        }
    }

    public void requestSnapshot(CAMERA_POSITION cameraPosition) {
        // The timer starts even if nothing is published below, so a request made before
        // credentials arrive ends in InsideFailed or OutsideFailed after 15 seconds.
        startSnapshotTimeoutTimer(cameraPosition);
        runOnMainThread(() -> callback.updateSnapshotStatus(SnapshotStatus.Fetching));
        if (cameraPosition.equals(CAMERA_POSITION.INSIDE)) {
            requestCameraSnapshot(CAMERA_POSITION.INSIDE, SNAPSHOT_REQUEST_ID.inside);
        } else {
            requestCameraSnapshot(CAMERA_POSITION.OUTSIDE, SNAPSHOT_REQUEST_ID.outside);
        }
    }

    public void disconnect() {
        if (mqttManager == null) {
            return;
        }

        // Timers keep running here; only cancelRequestTimeout stops them.
        mqttManager.disconnect();
    }

    private void requestCameraSnapshot(CAMERA_POSITION position, SNAPSHOT_REQUEST_ID requestId) {
        // Without credentials there is no topic to publish to or reply on, so the method returns
        // quietly.
        if (mqttManager == null || credentials == null) {
            return;
        }
        try {
            // The request carries type "thumbnail", the camera position and the replyTo topic on
            // which the reply is expected.
            JSONObject obj = new JSONObject();
            obj.put("type", "thumbnail");
            obj.put("camera", position.value);
            obj.put("replyTo", credentials.getSubscriptionTopic());
            byte[] bytes = obj.toString().getBytes(StandardCharsets.UTF_8);
            new Handler(Looper.getMainLooper()).post(() -> {
                // delivery status is reported to statusChanged, tagged with requestId
                mqttManager.publishData(bytes, credentials.getPublishTopic(), AWSIotMqttQos.QOS0, this, requestId);
            });
        } catch (JSONException e) {
            e.printStackTrace();
            // The error is posted to the main looper like the other callback events.
            runOnMainThread(() -> callback.errorFetchingSnapshot("Something went wrong"));
        }
    }

    public void connectToCameraBySerialNumber(String serialNumber) {
        // Covers the whole chain of details lookup, token request, MQTT connect and first
        // snapshot.
        startConnectionTimeoutTimer();
        this.snapshotService.fetchCameraDetails(serialNumber).enqueue(new Callback<CameraDetails>() {
            @Override
            public void onResponse(Call<CameraDetails> call, Response<CameraDetails> response) {
                // A reply without a cameraId cannot be turned into a token request, so it is
                // reported as an error.
                if (!response.isSuccessful() || response.body() == null || response.body().getCameraId() == null) {
                    runOnMainThread(() -> callback.errorFetchingSnapshot("Something went wrong"));
                    return;
                }

                CameraDetails details = response.body();
                // The credentials response is handled by this class's own onResponse and
                // onFailure.
                snapshotService.getAuthToken(details.getCameraId()).enqueue(SnapshotWebServiceHandler.this);
            }

            @Override
            public void onFailure(Call<CameraDetails> call, Throwable t) {
                runOnMainThread(() -> callback.errorFetchingSnapshot("Something went wrong"));
            }
        });
    }

    public void connectToCameraByCameraId(String cameraId) {
        startConnectionTimeoutTimer();
        this.snapshotService.getAuthToken(cameraId).enqueue(this);
    }

    @Override
    public void onResponse(Call<CameraCredentials> call, Response<CameraCredentials> response) {

        // Both timers are cancelled so a TimedOut or camera failure doesn't follow this error.
        if (!response.isSuccessful() || response.body() == null) {
            cancelRequestTimeout();
            callback.errorFetchingSnapshot("Something went wrong");
            return;
        }

        credentials = response.body();
        credentialProvider = new CameraCredentialProvider(credentials);

        // Any earlier connection is closed before the manager is replaced, since credentials may
        // carry another client id or host.
        if (mqttManager != null) {
            mqttManager.disconnect();
        }

        mqttManager = new AWSIotMqttManager(credentials.getClientId(), credentials.getHost());
        mqttManager.setAutoResubscribe(true);
        mqttManager.setAutoReconnect(true);

        // Other client statuses fall to the default branch and are ignored; each time Connected is
        // reported, the topic is subscribed again and an outside snapshot is requested.
        mqttManager.connect(credentialProvider, (status, throwable) -> {
            switch (status) {
                case Connected:
                    mqttManager.subscribeToTopic(credentials.getSubscriptionTopic(), AWSIotMqttQos.QOS0,
                            new AWSIotMqttSubscriptionStatusCallback() {
                                @Override
                                public void onSuccess() {
                                    // The first snapshot is always the outside camera, which also
                                    // starts its 15-second timer.
                                    requestSnapshot(CAMERA_POSITION.OUTSIDE);
                                }

                                @Override
                                public void onFailure(Throwable exception) {
                                    cancelRequestTimeout();
                                    runOnMainThread(() -> callback.updateConnectionStatus(ConnectionStatus.Error));
                                    callback.errorFetchingSnapshot("Something went wrong");
                                }
                            },
                            new AWSIotMqttNewMessageCallback() {
                                @Override
                                public void onMessageArrived(String topic, byte[] data) {
                                    String response = new String(data);

                                    JsonObject jsonObject =
                                            JsonParser.parseString(response).getAsJsonObject();
                                    // Messages whose type is not "thumbnail" are ignored and leave
                                    // the timers running.
                                    String type = jsonObject.get("type").getAsString();

                                    if (type.equals("thumbnail")) {
                                        cancelRequestTimeout();
                                        try {
                                            Gson gson = new Gson();
                                            Snapshot snapshot = gson.fromJson(response, Snapshot.class);

                                            // A reply without image data is reported as a null
                                            // snapshot followed by an error.
                                            if (snapshot.getData() == null) {
                                                runOnMainThread(() -> callback.receivedSnapshot(null));
                                                runOnMainThread(() -> callback.errorFetchingSnapshot("Something went wrong"));
                                                return;
                                            }

                                            runOnMainThread(() -> callback.receivedSnapshot(snapshot));
                                            // Connected is reported only once a thumbnail has
                                            // arrived, not when the MQTT connection opens; the
                                            // three posts run in this order.
                                            runOnMainThread(() -> callback.updateConnectionStatus(ConnectionStatus.Connected));
                                            runOnMainThread(() -> callback.updateSnapshotStatus(SnapshotStatus.Success));
                                        } catch (Exception exception) {
                                            // Any failure while mapping the reply to Snapshot is
                                            // reported the same way as missing data.
                                            runOnMainThread(() -> callback.receivedSnapshot(null));
                                            runOnMainThread(() -> callback.errorFetchingSnapshot("Something went wrong"));
                                        }
                                    }
                                }
                            });
                    break;
                default:
                    break;
            }
        });
    }

    final void runOnMainThread(Runnable runnable) {
        // Handler.post always queues the runnable, so it runs later even when the caller is
        // already on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    @Override
    public void onFailure(Call<CameraCredentials> call, Throwable t) {
        // A failed token request ends the attempt, so both timers are cancelled before the error
        // is reported.
        cancelRequestTimeout();
        runOnMainThread(() ->  callback.errorFetchingSnapshot("Something went wrong"));
    }

    @Override
    public void statusChanged(MessageDeliveryStatus status, Object userData) {
        // Only failed deliveries of the inside and outside requests are reported; successful
        // deliveries and other tags are ignored.
        if (status.equals(MessageDeliveryStatus.Fail)
                && (userData.equals(SNAPSHOT_REQUEST_ID.outside) || userData.equals(SNAPSHOT_REQUEST_ID.inside))) {
            runOnMainThread(() -> callback.errorFetchingSnapshot("Something went wrong"));
        }
    }
}
