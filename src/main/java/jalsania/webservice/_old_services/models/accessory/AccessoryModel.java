/*
 * Carries four string fields that can be built from JSON or sent through an Android Parcel.
 * fromJson fills an instance from one JSONObject, or a list from a JSONArray, using the KEY_
 * constants. writeToParcel and the Parcel constructor write and read the fields, and CREATOR lets
 * the platform rebuild instances.
 */
package jalsania.webservice._old_services.models.accessory;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AccessoryModel implements Parcelable {

    /**
     * JSON keys read by both fromJson overloads; the field names match them except that each key
     * is looked up here.
     */
    private static final String KEY_TRACKER = "tracker";
    private static final String KEY_TRACKER_ID = "trackerId";
    private static final String KEY_ACCESSORY = "accessory";
    private static final String KEY_SERIAL_NUMBER = "serialNumber";

    private String tracker;
    private String trackerId;
    private String accessory;
    private String serialNumber;

    public AccessoryModel() {

    }

    /**
     * Reads the strings in the same order writeToParcel writes them; if either order changes
     * without the other, values land in the wrong fields.
     */
    protected AccessoryModel(Parcel in) {
        tracker = in.readString();
        trackerId = in.readString();
        accessory = in.readString();
        serialNumber = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(tracker);
        parcel.writeString(trackerId);
        parcel.writeString(accessory);
        parcel.writeString(serialNumber);
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable: the platform calls createFromParcel to rebuild an instance and
     * newArray to size typed arrays.
     */
    public static final Creator<AccessoryModel> CREATOR = new Creator<AccessoryModel>() {
        @Override
        public AccessoryModel createFromParcel(Parcel in) {
            return new AccessoryModel(in);
        }

        @Override
        public AccessoryModel[] newArray(int size) {
            return new AccessoryModel[size];
        }
    };

    /**
     * optString returns an empty string for a missing key, so fields built here are empty rather
     * than null when the JSON lacks them.
     */
    public static AccessoryModel fromJson(JSONObject jsonObject) {
        AccessoryModel ret = new AccessoryModel();
        ret.setAccessory(jsonObject.optString(KEY_ACCESSORY));
        ret.setTrackerId(jsonObject.optString(KEY_TRACKER_ID));
        ret.setTracker(jsonObject.optString(KEY_TRACKER));
        ret.setSerialNumber(jsonObject.optString(KEY_SERIAL_NUMBER));
        return ret;
    }

    /**
     * Does the same mapping as the single-object overload for each element, in index order; an
     * empty array gives an empty list.
     */
    public static ArrayList<AccessoryModel> fromJson(JSONArray jsonArray) {
        ArrayList<AccessoryModel> ret = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            AccessoryModel accessoryModel = new AccessoryModel();
            accessoryModel.setAccessory(jsonArray.optJSONObject(i).optString(KEY_ACCESSORY));
            accessoryModel.setTrackerId(jsonArray.optJSONObject(i).optString(KEY_TRACKER_ID));
            accessoryModel.setTracker(jsonArray.optJSONObject(i).optString(KEY_TRACKER));
            accessoryModel.setSerialNumber(jsonArray.optJSONObject(i).optString(KEY_SERIAL_NUMBER));
            ret.add(accessoryModel);
        }

        return ret;
    }

    public String getTracker() {
        return tracker;
    }

    public void setTracker(String tracker) {
        this.tracker = tracker;
    }

    public String getTrackerId() {
        return trackerId;
    }

    public void setTrackerId(String trackerId) {
        this.trackerId = trackerId;
    }

    public String getAccessory() {
        return accessory;
    }

    public void setAccessory(String accessory) {
        this.accessory = accessory;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
