package jalsania.webservice.authorized.camera.owl_snapshot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * What one camera's MQTT session needs: the AWS IoT endpoint and client id, the topics to publish requests to and
 * to receive replies on, and the temporary AWS credentials the connection is signed with.
 */
public class CameraCredentials {

    /**
     * clientId and host identify the MQTT connection. AWS IoT allows one connection per client id,
     * so a second session with the same id drops the first.
     */
    @SerializedName("clientId")
    @Expose
    private String clientId;
    @SerializedName("host")
    @Expose
    private String host;
    @SerializedName("subscriptionTopic")
    @Expose
    private String subscriptionTopic;
    @SerializedName("publishTopic")
    @Expose
    private String publishTopic;
    /**
     * These three are one set; the key pair cannot be used without its sessionToken.
     */
    @SerializedName("accessKeyId")
    @Expose
    private String accessKeyId;
    @SerializedName("secretAccessKey")
    @Expose
    private String secretAccessKey;
    @SerializedName("sessionToken")
    @Expose
    private String sessionToken;

    public String getClientId() {
        return clientId;
    }

    public String getHost() {
        return host;
    }

    public String getSubscriptionTopic() {
        return subscriptionTopic;
    }

    public String getPublishTopic() {
        return publishTopic;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getSecretAccessKey() {
        return secretAccessKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }
}
