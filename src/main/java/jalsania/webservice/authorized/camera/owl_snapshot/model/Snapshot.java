package jalsania.webservice.authorized.camera.owl_snapshot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A camera's reply to a thumbnail request: {"type": "thumbnail", "data": <base64 image>, "exact", "timestamp"}.
 */
public class Snapshot {

    /**
     * Base64 text of the image, which must be decoded before display. If exact or timestamp is
     * absent, it stays null.
     */
    @SerializedName("data")
    @Expose
    private String data;
    @SerializedName("exact")
    @Expose
    private Long exact;
    @SerializedName("timestamp")
    @Expose
    private Long timestamp;

    public String getData() {
        return data;
    }

    public Long getExact() {
        return exact;
    }

    public Long getTimestamp() {
        return timestamp;
    }
}
