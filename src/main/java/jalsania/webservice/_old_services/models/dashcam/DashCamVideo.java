/*
 * Holds one dashcam media item as read by Gson and adjusts some values on the way out. The
 * thumbnail getters prepend a fixed REST path to the stored relative value, and the capture time
 * can be read as a Date or as raw milliseconds. The outside-video flag turns null into false,
 * while the inside-video flag is returned as stored.
 */
package jalsania.webservice._old_services.models.dashcam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class DashCamVideo implements Serializable {


    @SerializedName("mediaId")
    @Expose
    private String mediaId;
    @SerializedName("alertType")
    @Expose
    private String alertType;
    @SerializedName("alertTitle")
    @Expose
    private String alertTitle;

    /**
     * Filled from the JSON key insideThumbnail; the outside key goes to backThumbnail.
     */
    @SerializedName("insideThumbnail")
    @Expose
    private String frontThumbnail;
    @SerializedName("outsideThumbnail")
    @Expose
    private String backThumbnail;
    @SerializedName("dateCaptured")
    @Expose
    private Long dateCaptured;

    @SerializedName("dateExpires")
    @Expose
    private Long dateExpires;

    @SerializedName("hasInsideVideo")
    @Expose
    private Boolean hasInsideVideo;

    @SerializedName("hasOutsideVideo")
    @Expose
    private Boolean hasOutsideVideo;

    public String getMediaId() {
            return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getAlertType(){
        return alertType;
    }
    public void setAlertType(String alertType){
        this.alertType= alertType;
    }

    public String getAlertTitle(){
        return alertTitle;
    }
    public void setAlertTitlelertTitle(String alertTitle){
        this.alertTitle= alertTitle;
    }

    public String getFrontThumbnail() {
        if (frontThumbnail == null)
            return null;
        // Builds the path by prefixing, so a stored "a/b.jpg" gives "/ibis/rest/a/b.jpg". A null
        // value stays null, so callers must check it before loading.
        return "/ibis/rest/" + frontThumbnail;
    }

    public void setFrontThumbnail(String frontThumbnail) {
        this.frontThumbnail = frontThumbnail;
    }

    public String getBackThumbnail() {
        if (backThumbnail == null)
            return null;
        return "/ibis/rest/" + backThumbnail;
    }

    /**
     * Stores the raw back-thumbnail path, without the prefix that getBackThumbnail adds.
     */
    public void setExpirationDateTime(String backThumbnail) {
        this.backThumbnail = backThumbnail;
    }

    public Date getDateCaptured() {
        // new Date(long) reads the value as milliseconds since the epoch.
        if (dateCaptured != null)
            return new Date(dateCaptured);
        return null;
    }

    public Long getDateCapturedInMillis() {
        if (dateCaptured != null)
            return dateCaptured;
        return null;
    }

    public void setDateCaptured(Long dateCaptured) {
        this.dateCaptured = dateCaptured;
    }

    public Long getDateExpires() {
        return dateExpires;
    }

    public void setDateExpires(Long dateExpires) {
        this.dateExpires = dateExpires;
    }

    public boolean getHasOutsideVideo() {
        // Comparing against TRUE maps both null and false to false, so this never throws on a
        // missing key.
        return Boolean.TRUE.equals(hasOutsideVideo);
    }

    public void setHasOutsideVideo(boolean hasOutsideVideo) {
        this.hasOutsideVideo = hasOutsideVideo;
    }


    /**
     * May return null when the key was absent, and unboxing it straight to boolean would then
     * throw.
     */
    public Boolean getHasInsideVideo() {
        return hasInsideVideo;
    }

    public void setHasInsideVideo(Boolean hasInsideVideo) {
        this.hasInsideVideo = hasInsideVideo;
    }


}
