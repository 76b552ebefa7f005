package standin.camera;

import android.os.Handler;
import android.os.Looper;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AWSSessionCredentials;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttManager;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttMessageDeliveryCallback.MessageDeliveryStatus;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos;
import com.amazonaws.mobileconnectors.iot.AWSIotMqttSubscriptionStatusCallback;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for the AWS IoT message broker and the dash cameras behind it (a device behind a cloud broker; the real
 * client would open an MQTT-over-WebSocket connection to the endpoint the backend names). The backend stand-in issues
 * the session (client id, host 127.0.0.1, topics {@code cameras/<camera>/requests} and
 * {@code cameras/<camera>/replies/<person>}, temporary credentials); this broker, in the test process:
 * <ul>
 * <li>connect: with session credentials (access key, secret and session token all given) reports Connecting, then
 *     Connected; without them Connecting, then ConnectionLost with the reason;</li>
 * <li>subscribeToTopic: reports success once connected (failure when not) and routes the topic's messages to the
 *     message callback;</li>
 * <li>publishData: reports Success to the delivery callback (Fail when not connected) and delivers to the topic's
 *     subscribers; a camera's request topic reaches the camera: {@code {"type":"thumbnail","camera":"inside"|"outside"}}
 *     is answered on the request's {@code replyTo} topic with
 *     {@code {"type":"thumbnail","camera":…,"data":<base64 PNG>,"exact":<ms>,"timestamp":<ms>}} (the shape of
 *     the app's Snapshot), a small generated picture naming the camera, side and time;</li>
 * <li>disconnect: drops the connection and its subscriptions; nothing more is delivered to it.</li>
 * </ul>
 * Everything the broker reports is posted to the main looper, after the call that caused it returns.
 */
@Implements(AWSIotMqttManager.class)
public class ShadowAWSIotMqttManager {
    private static final Pattern CAMERA_REQUESTS = Pattern.compile("cameras/([^/]+)/requests");
    private static final List<ShadowAWSIotMqttManager> CONNECTED = new CopyOnWriteArrayList<>();
    private static final List<String> REQUESTS = new CopyOnWriteArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, AWSIotMqttNewMessageCallback> subscriptions = new LinkedHashMap<>();
    private String clientId;
    private String endpoint;
    private boolean autoReconnect;
    private boolean autoResubscribe;
    private volatile boolean connected;

    @Implementation
    protected void __constructor__(String clientId, String endpoint) {
        this.clientId = clientId;
        this.endpoint = endpoint;
    }

    /**
     * Stored but never read. This broker never drops a connection by itself, so nothing reconnects
     * or resubscribes, unlike the SDK client, which retries after a lost connection.
     */
    @Implementation
    protected void setAutoReconnect(boolean enabled) {
        autoReconnect = enabled;
    }

    @Implementation
    protected void setAutoResubscribe(boolean enabled) {
        autoResubscribe = enabled;
    }

    /**
     * No network connection is opened and the endpoint appears only in the error text; the SDK
     * client connects to it and calls back on its own threads, while here every status is posted
     * to the main looper.
     */
    @Implementation
    protected void connect(AWSCredentialsProvider credentialsProvider, AWSIotMqttClientStatusCallback statusCallback) {
        main.post(() -> statusCallback.onStatusChanged(AWSIotMqttClientStatus.Connecting, null));
        AWSCredentials credentials = credentialsProvider.getCredentials();
        String missing = credentials == null ? "credentials" : empty(credentials.getAWSAccessKeyId()) ? "access key"
                : empty(credentials.getAWSSecretKey()) ? "secret key"
                : !(credentials instanceof AWSSessionCredentials) || empty(((AWSSessionCredentials) credentials).getSessionToken()) ? "session token" : null;
        if (missing != null) {
            main.post(() -> statusCallback.onStatusChanged(AWSIotMqttClientStatus.ConnectionLost,
                    new IllegalArgumentException("broker stand-in: no " + missing + " for " + clientId + " at " + endpoint)));
            return;
        }
        main.post(() -> {
            connected = true;
            CONNECTED.add(this);
            statusCallback.onStatusChanged(AWSIotMqttClientStatus.Connected, null);
        });
    }

    @Implementation
    protected void subscribeToTopic(String topic, AWSIotMqttQos qos, AWSIotMqttSubscriptionStatusCallback statusCallback,
            AWSIotMqttNewMessageCallback messageCallback) {
        main.post(() -> {
            if (!connected) {
                statusCallback.onFailure(new IllegalStateException("broker stand-in: not connected"));
                return;
            }
            synchronized (subscriptions) {
                subscriptions.put(topic, messageCallback);
            }
            statusCallback.onSuccess();
        });
    }

    /**
     * qos is ignored: each message reaches each current subscriber once, in this process, whatever
     * level is asked.
     */
    @Implementation
    protected void publishData(byte[] data, String topic, AWSIotMqttQos qos, AWSIotMqttMessageDeliveryCallback deliveryCallback,
            Object userData) {
        main.post(() -> {
            if (!connected) {
                if (deliveryCallback != null) deliveryCallback.statusChanged(MessageDeliveryStatus.Fail, userData);
                return;
            }
            if (deliveryCallback != null) deliveryCallback.statusChanged(MessageDeliveryStatus.Success, userData);
            deliver(topic, data);
            Matcher camera = CAMERA_REQUESTS.matcher(topic);
            if (camera.matches()) answer(camera.group(1), new String(data, StandardCharsets.UTF_8));
        });
    }

    @Implementation
    protected boolean disconnect() {
        connected = false;
        CONNECTED.remove(this);
        synchronized (subscriptions) {
            subscriptions.clear();
        }
        return true;
    }

    /** The requests the cameras received, oldest first (for tests). */
    public static List<String> requests() {
        return new ArrayList<>(REQUESTS);
    }

    @Resetter
    public static void reset() {
        CONNECTED.clear();
        REQUESTS.clear();
    }

    /** The broker: the topic's message to every connected client subscribed to it. */
    private static void deliver(String topic, byte[] data) {
        for (ShadowAWSIotMqttManager client : CONNECTED) {
            AWSIotMqttNewMessageCallback callback;
            synchronized (client.subscriptions) {
                callback = client.subscriptions.get(topic);
            }
            if (callback != null && client.connected) callback.onMessageArrived(topic, data);
        }
    }

    /** The camera: a thumbnail request is answered with a picture on the request's reply topic. */
    private void answer(String cameraId, String request) {
        REQUESTS.add(request);
        JsonObject json = JsonParser.parseString(request).getAsJsonObject();
        if (!json.has("type") || !"thumbnail".equals(json.get("type").getAsString()) || !json.has("replyTo")) return;
        String side = json.has("camera") ? json.get("camera").getAsString() : "outside";
        long now = System.currentTimeMillis();
        JsonObject reply = new JsonObject();
        reply.addProperty("type", "thumbnail");
        reply.addProperty("camera", side);
        reply.addProperty("data", Base64.getEncoder().encodeToString(picture(cameraId, side, now)));
        reply.addProperty("exact", now);
        reply.addProperty("timestamp", now);
        String replyTo = json.get("replyTo").getAsString();
        main.post(() -> deliver(replyTo, reply.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /** A 160x90 PNG: dark for the inside camera, blue for the outside one, with the camera, side and time written on it. */
    static byte[] picture(String cameraId, String side, long time) {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor("inside".equals(side) ? new Color(0x37474F) : new Color(0x1565C0));
        g.fillRect(0, 0, 160, 90);
        g.setColor(Color.WHITE);
        g.drawString(cameraId + " (" + side + ")", 8, 40);
        g.drawString(new SimpleDateFormat("HH:mm:ss").format(new Date(time)), 8, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
