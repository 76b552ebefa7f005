/*
 * Holds one dashcam video as display-ready data. The constructor copies raw DashCamVideo fields
 * and computes the alert name, time, date and expiry strings once, so the adapters and the detail
 * panel only set text. Parcelable lets a Video travel in a Parcel; the parcel constructor must
 * read the fields in exactly the order writeToParcel writes them.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.model;

import jalsania.database.entities.global_filter_preset.fields.AlertTypeFilter;
import jalsania.webservice._old_services.models.dashcam.DashCamVideo;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Video implements Parcelable
{
    public String alertTypeDisplay;     // Custom
    public String alertCode;             // DashCamVideo
    public String trackerDriverName;   // Custom

    public String captureDayTimeDisplay; // Custom
    /**
     * This formatter uses the default locale and time zone, so a capture at 15:05 shows as
     * something like "3:05 PM". Field initialisers run before the constructor body, so it is ready
     * when the constructor formats the date.
     */
    private SimpleDateFormat TimeFormatter = new SimpleDateFormat("h:mm aa");

    public String captureDateDisplay;    // Custom
    private SimpleDateFormat DayFormatter = new SimpleDateFormat("MM/dd/yyyy");

    public Date dateCaptured;           // DashCamVideo
    public String description;           // DashCamVideo
    public String frontThumbnailUrl;     // DashCamVideo
    public String backThumbnailUrl;      // DashCamVideo
    public Boolean hasInsideVideo;       // DashCamVideo
    public Boolean hasOutsideVideo;      // DashCamVideo
    public String mediaId;               // DashCamVideo
    public String daysExpiredString;     // DashCamVideo

    /**
     * The coordinates are boxed so null can be told apart from a value in the Parcel; the
     * coordinator treats 0 as unknown.
     */
    public Double longitude;
    public Double latitude;

    /**
     * Chooses the dark or light cell background in VideosAdapter. It is not written to the Parcel
     * and is always false after unparcelling.
     */
    public boolean isDarkBackground;

    public Video(DashCamVideo dashCamVideo, String trackerDriverName)
    {
        this.isDarkBackground = false;

        this.trackerDriverName = trackerDriverName;

        this.description = dashCamVideo.getAlertTitle();
        this.alertCode = dashCamVideo.getAlertType();
        this.alertTypeDisplay = new AlertTypeFilter().getDisplayStringForAlertCode(alertCode);

        this.dateCaptured = new Date(dashCamVideo.getDateCapturedInMillis());
        this.captureDayTimeDisplay = TimeFormatter.format(this.dateCaptured);
        this.captureDateDisplay = DayFormatter.format(this.dateCaptured);
        this.frontThumbnailUrl = dashCamVideo.getFrontThumbnail();
        this.backThumbnailUrl = dashCamVideo.getBackThumbnail();
        this.hasInsideVideo = dashCamVideo.getHasInsideVideo();
        this.hasOutsideVideo = dashCamVideo.getHasOutsideVideo();
        this.mediaId = dashCamVideo.getMediaId();
        // The expiry text is fixed at construction time and does not count down while the object
        // lives.
        this.daysExpiredString = daysBetweenDates(dashCamVideo.getDateExpires());

        this.longitude = 0.0d;
        this.latitude = 0.0d;
    }

    /**
     * dateCaptured is not part of the parcel format, so a Video read back from a Parcel has a null
     * dateCaptured.
     */
    protected Video(Parcel in) {
        this.isDarkBackground = false;

        alertTypeDisplay = in.readString();
        alertCode = in.readString();
        trackerDriverName = in.readString();
        description = in.readString();
        frontThumbnailUrl = in.readString();
        backThumbnailUrl = in.readString();
        mediaId = in.readString();
        captureDayTimeDisplay = in.readString();
        captureDateDisplay = in.readString();
        daysExpiredString = in.readString();
        // 0 = null, 1 = true, 2 = false
        byte hasInsideVideoVal = in.readByte();
        hasInsideVideo = hasInsideVideoVal == 0x00 ? null : hasInsideVideoVal == 0x01;
        byte hasOutsideVideoVal = in.readByte();
        hasOutsideVideo = hasOutsideVideoVal == 0x00 ? null : hasOutsideVideoVal == 0x01;
        // Each coordinate is preceded by a presence byte; 0 means null and no double follows.
        if (in.readByte() == 0x00) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        if (in.readByte() == 0x00) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
    }

    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    /**
     * A timestamp of 0 means no expiry date and returns "Expired". Any date less than one full day
     * ahead also gives 0 or fewer days and returns "Expired".
     */
    public static String daysBetweenDates(long date)
    {
        String expiredString = "Expired";

        if(date == 0)
            return expiredString;

        long currentTime = System.currentTimeMillis(); //Current time (UTC)
        // The long difference is divided by 86,400,000 ms and truncated toward zero. For example,
        // an expiry 2.5 days ahead gives 2 and "Expires in 2 days", and 0.9 days ahead gives 0.
        int daysBetween = (int)((date - currentTime ) / (1000*60*60*24));

        if(daysBetween > 0)
        {
            expiredString = "Expires in " + daysBetween + " days";
        }

        return expiredString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the parcel format and must stay in step with the Parcel constructor.
        dest.writeString(alertTypeDisplay);
        dest.writeString(alertCode);
        dest.writeString(trackerDriverName);
        dest.writeString(description);
        dest.writeString(frontThumbnailUrl);
        dest.writeString(backThumbnailUrl);
        dest.writeString(mediaId);
        dest.writeString(captureDayTimeDisplay);
        dest.writeString(captureDateDisplay);
        dest.writeString(daysExpiredString);
        dest.writeByte((byte) (hasInsideVideo == null ? 0x00 : hasInsideVideo ? 0x01 : 0x02));
        dest.writeByte((byte) (hasOutsideVideo == null ? 0x00 : hasOutsideVideo ? 0x01 : 0x02));
        if (longitude == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(longitude);
        }
        if (latitude == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeDouble(latitude);
        }
    }
}
