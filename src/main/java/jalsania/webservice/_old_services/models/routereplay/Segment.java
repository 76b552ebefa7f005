/*
 * Holds one route-replay segment: start and end time, position and address, distance, durations,
 * speed and event counts, an authorization flag and lists of events and path points. Gson reads
 * and writes it through the annotated fields, each JSON key matching its field name, and Android
 * passes it between components as a Parcelable. writeToParcel and the Parcel constructor must stay
 * in lockstep: the constructor reads every value in exactly the order and type it was written, so
 * adding, removing or reordering a field means changing both.
 */
package jalsania.webservice._old_services.models.routereplay;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Segment implements Parcelable {
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("startDateTime")
    private long startDateTime;
    @Expose
    @SerializedName("startLatitude")
    private double startLatitude;
    @Expose
    @SerializedName("startLongitude")
    private double startLongitude;
    @Expose
    @SerializedName("startAddress")
    private String startAddress;
    @Expose
    @SerializedName("endDateTime")
    private long endDateTime;
    @Expose
    @SerializedName("endLatitude")
    private double endLatitude;
    @Expose
    @SerializedName("endLongitude")
    private double endLongitude;
    @Expose
    @SerializedName("endAddress")
    private String endAddress;
    @Expose
    @SerializedName("distance")
    private long distance;
    @Expose
    @SerializedName("travelDuration")
    private long travelDuration;
    @Expose
    @SerializedName("idleDuration")
    private long idleDuration;
    @Expose
    @SerializedName("topSpeed")
    private long topSpeed;
    @Expose
    @SerializedName("majorSpeedingCount")
    private long majorSpeedingCount;
    @Expose
    @SerializedName("minorSpeedingCount")
    private long minorSpeedingCount;
    @Expose
    @SerializedName("brakeCount")
    private long brakeCount;
    @Expose
    @SerializedName("accelerationCount")
    private long accelerationCount;
    @Expose
    @SerializedName("authorized")
    private boolean authorized;
    /**
     * Starts as null, and Gson leaves it null when the JSON has no events key, so callers must
     * null-check both lists before iterating.
     */
    @Expose
    @SerializedName("events")
    private ArrayList<Event> events = null;
    @Expose
    @SerializedName("pathPoints")
    private ArrayList<PathPoint> pathPoints = null;
    @Expose
    @SerializedName("speedingCount")
    private long speedingCount;

    /**
     * Gson uses this constructor before setting fields, so absent JSON keys leave the primitives
     * at 0 or false and the lists at null.
     */
    public Segment() {
    }

    protected Segment(Parcel in) {
        // The leading byte is the presence flag written by writeToParcel: 0 means id was null, any
        // other value means a long follows. A null id takes only that one byte, so reading a long
        // unconditionally would shift every later field.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        startDateTime = in.readLong();
        startLatitude = in.readDouble();
        startLongitude = in.readDouble();
        startAddress = in.readString();
        endDateTime = in.readLong();
        endLatitude = in.readDouble();
        endLongitude = in.readDouble();
        endAddress = in.readString();
        distance = in.readLong();
        travelDuration = in.readLong();
        idleDuration = in.readLong();
        topSpeed = in.readLong();
        majorSpeedingCount = in.readLong();
        minorSpeedingCount = in.readLong();
        brakeCount = in.readLong();
        accelerationCount = in.readLong();
        // authorized travels as one byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        authorized = in.readByte() != 0;
        // createTypedArrayList returns null where writeTypedList was given null, so null lists
        // survive the round trip; Event and PathPoint must supply matching CREATORs.
        events = in.createTypedArrayList(Event.CREATOR);
        pathPoints = in.createTypedArrayList(PathPoint.CREATOR);
        // Read last because writeToParcel writes it last, after both lists.
        speedingCount = in.readLong();
    }

    /**
     * Android finds this public static CREATOR by reflection to rebuild Segment objects; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<Segment> CREATOR = new Creator<Segment>() {
        @Override
        public Segment createFromParcel(Parcel in) {
            return new Segment(in);
        }

        @Override
        public Segment[] newArray(int size) {
            return new Segment[size];
        }
    };

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getStartDateTime() {
        return startDateTime;
    }

    /**
     * The boxed parameter is unboxed on assignment, so passing null throws NullPointerException;
     * the same holds for the other setters taking Long, Double or Boolean.
     */
    public void setStartDateTime(Long startDateTime) {
        this.startDateTime = startDateTime;
    }

    public double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(Double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(Double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public long getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Long endDateTime) {
        this.endDateTime = endDateTime;
    }

    public double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public long getDistance() {
        return distance;
    }

    /**
     * The Integer is unboxed and widened into the long field, so values outside the int range
     * cannot be set here, and null throws NullPointerException.
     */
    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public long getTravelDuration() {
        return travelDuration;
    }

    public void setTravelDuration(long travelDuration) {
        this.travelDuration = travelDuration;
    }

    public long getIdleDuration() {
        return idleDuration;
    }

    public void setIdleDuration(long idleDuration) {
        this.idleDuration = idleDuration;
    }

    public long getTopSpeed() {
        return topSpeed;
    }

    public void setTopSpeed(long topSpeed) {
        this.topSpeed = topSpeed;
    }

    public long getMajorSpeedingCount() {
        return majorSpeedingCount;
    }

    public void setMajorSpeedingCount(long majorSpeedingCount) {
        this.majorSpeedingCount = majorSpeedingCount;
    }

    public long getMinorSpeedingCount() {
        return minorSpeedingCount;
    }

    public void setMinorSpeedingCount(long minorSpeedingCount) {
        this.minorSpeedingCount = minorSpeedingCount;
    }

    public long getBrakeCount() {
        return brakeCount;
    }

    public void setBrakeCount(long brakeCount) {
        this.brakeCount = brakeCount;
    }

    public long getAccelerationCount() {
        return accelerationCount;
    }

    public void setAccelerationCount(long accelerationCount) {
        this.accelerationCount = accelerationCount;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getAuthorized() {
        return authorized;
    }

    public void setAuthorized(Boolean authorized) {
        this.authorized = authorized;
    }

    public ArrayList<Event> getEvents() {
        return events;
    }

    public void setEvents(ArrayList<Event> events) {
        this.events = events;
    }

    public ArrayList<PathPoint> getPathPoints() {
        return pathPoints;
    }

    public void setPathPoints(ArrayList<PathPoint> pathPoints) {
        this.pathPoints = pathPoints;
    }

    public long getSpeedingCount() {
        return speedingCount;
    }

    public void setSpeedingCount(long speedingCount) {
        this.speedingCount = speedingCount;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A presence byte goes before the optional id so the reader can tell null from a real
        // value.
        if (id == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(id);
        }
        dest.writeLong(startDateTime);
        dest.writeDouble(startLatitude);
        dest.writeDouble(startLongitude);
        dest.writeString(startAddress);
        dest.writeLong(endDateTime);
        dest.writeDouble(endLatitude);
        dest.writeDouble(endLongitude);
        dest.writeString(endAddress);
        dest.writeLong(distance);
        dest.writeLong(travelDuration);
        dest.writeLong(idleDuration);
        dest.writeLong(topSpeed);
        dest.writeLong(majorSpeedingCount);
        dest.writeLong(minorSpeedingCount);
        dest.writeLong(brakeCount);
        dest.writeLong(accelerationCount);
        dest.writeByte((byte) (authorized ? 1 : 0));
        // writeTypedList writes the list size, or -1 for a null list, then each element through
        // its own writeToParcel.
        dest.writeTypedList(events);
        dest.writeTypedList(pathPoints);
        dest.writeLong(speedingCount);
    }
}
