package jalsania.webservice._old_services.models.dashcam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The response of media/{mediaId}: {statusCode, data: {clipId, videoInside, thumbnailInside, ...}}.
 */
public class AlertVideoModel {

    @SerializedName("data")
    @Expose
    private AlertVideoDetail data;

    /**
     * Null when "data" is missing. The clip and thumbnail fields live in AlertVideoDetail.
     */
    public AlertVideoDetail getData() {
        return data;
    }
}
