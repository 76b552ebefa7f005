/*
 * Gson model of one route replay event that can also cross Android component boundaries as a
 * Parcelable. Gson fills it through the no-argument constructor. writeToParcel and the Parcel
 * constructor carry the same nine fields in the same order, and CREATOR lets Android rebuild
 * single objects and arrays. Every field is boxed or a String, so a key missing from the JSON
 * stays null, and the parcel code keeps that null.
 */
package jalsania.webservice._old_services.models.routereplay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One event of a route replay segment: a POSITION (dateTime, speed, heading) or a STOP (startDateTime, duration in
 * minutes). The names are those of the old parser of the same response (RouteReplayPosition / RouteReplayEvent).
 */
public class Event implements Parcelable {

    @Expose
    @SerializedName("eventType")
    private String eventType;
    @Expose
    @SerializedName("latitude")
    private Double latitude;
    @Expose
    @SerializedName("longitude")
    private Double longitude;
    @Expose
    @SerializedName("heading")
    private String heading;
    @Expose
    @SerializedName("speed")
    private Integer speed;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("dateTime")
    private Long dateTime;
    @Expose
    @SerializedName("startDateTime")
    private Long startDateTime;
    @Expose
    @SerializedName("duration")
    private Long duration;

    public Event() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; a field added or moved on one side only
     * shifts every later value into the wrong field.
     */
    protected Event(Parcel in) {
        eventType = in.readString();
        // readValue gives back the null that writeValue wrote, which readDouble could not do.
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
        heading = in.readString();
        speed = (Integer) in.readValue(Integer.class.getClassLoader());
        address = in.readString();
        dateTime = (Long) in.readValue(Long.class.getClassLoader());
        startDateTime = (Long) in.readValue(Long.class.getClassLoader());
        duration = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android finds this public static field by name when unparcelling; without it an Event cannot
     * be read back from a Parcel.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    public String getEventType() {
        return eventType;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getHeading() {
        return heading;
    }

    public Integer getSpeed() {
        return speed;
    }

    public String getAddress() {
        return address;
    }

    public Long getDateTime() {
        return dateTime;
    }

    public Long getStartDateTime() {
        return startDateTime;
    }

    /**
     * How long a STOP lasted, in minutes.
     */
    public Long getDuration() {
        return duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue instead of writeDouble or writeLong costs a type tag per value but lets null
     * through.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventType);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeString(heading);
        dest.writeValue(speed);
        dest.writeString(address);
        dest.writeValue(dateTime);
        dest.writeValue(startDateTime);
        dest.writeValue(duration);
    }
}
