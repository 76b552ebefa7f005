/*
 * Carries the details of one dashcam clip as read by Gson: an id, a capture timestamp, an expiry
 * value, and paired inside and outside video and thumbnail strings. Implementing Serializable lets
 * a whole instance go through Java object serialization, which requires every field to be
 * serializable as well; the String and long fields here are.
 */
package jalsania.webservice._old_services.models.dashcam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AlertVideoDetail implements Serializable {

    @SerializedName("clipId")
    @Expose
    private String clipId;
    /**
     * A primitive long, so a missing or null JSON value leaves 0 rather than null; callers cannot
     * tell an absent value from zero.
     */
    @SerializedName("clipTimestamp")
    @Expose
    private long clipTimestamp;

    /**
     * Unlike the thumbnails in DashCamVideo, these strings are returned exactly as stored, with no
     * path prefix.
     */
    @SerializedName("videoInside")
    @Expose
    private String videoInside;
    @SerializedName("videoOutside")
    @Expose
    private String videoOutside;

    @SerializedName("thumbnailInside")
    @Expose
    private String thumbnailInside;

    @SerializedName("thumbnailOutside")
    @Expose
    private String thumbnailOutside;
    /**
     * Also primitive, so an absent expiry reads as 0.
     */
    @SerializedName("expirationDateTime")
    @Expose
    private long expirationDateTime;


    public String getClipId() {
        return clipId;
    }

    public void setClipId(String clipId) {
        this.clipId = clipId;
    }

    public long getClipTimestamp() {
        return clipTimestamp;
    }

    public void setClipTimestamp(long clipTimestamp) {
        this.clipTimestamp = clipTimestamp;
    }

    public String getVideoInside() {
        return videoInside;
    }

    public void setVideoInside(String videoInside) {
        this.videoInside = videoInside;
    }

    public String getVideoOutside() {
        return videoOutside;
    }

    public void setVideoOutside(String videoOutside) {
        this.videoOutside = videoOutside;
    }

    public String getThumbnailInside() {
        return thumbnailInside;
    }

    public void setThumbnailInside(String thumbnailInside) {
        this.thumbnailInside = thumbnailInside;
    }

    public String getThumbnailOutside() {
        return thumbnailOutside;
    }

    public void setThumbnailOutside(String thumbnailOutside) {
        this.thumbnailOutside = thumbnailOutside;
    }

    public long getExpirationDateTime() {
        return expirationDateTime;
    }

    public void setExpirationDateTime(long expirationDateTime) {
        this.expirationDateTime = expirationDateTime;
    }
}
