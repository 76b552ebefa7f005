/*
 * Turns a sunset-device response and a multiple-device flag into the texts the replacement screen
 * shows: title, body, send button and the success alert. The activity writes both public fields
 * before it calls any getter, and the view model keeps them across configuration changes. Title
 * and body map the response's RMA type to the _3G or _2G string. The title also adds a device
 * phrase chosen by device type.
 */
package jalsania.activities.device_sunsetting;

import jalsania.webservice.authorized.rma_devices.DeviceSunsetResponse;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.evneza.R;

public class DeviceSunsettingViewModel extends AndroidViewModel {
    /**
     * Null when the launching intent carried no response; the title and body then use generic
     * fallbacks.
     */
    public DeviceSunsetResponse response;
    /**
     * Set true by the activity when more than one device is being replaced, and selects the
     * multiple-device wording in the text getters.
     */
    public boolean areMultipleDevicesBeingReplaced = false;

    public DeviceSunsettingViewModel(@NonNull Application application) {
        super(application);
    }

    private String getStringResource(int resourceId) {
        return getApplication().getResources().getString(resourceId);
    }

    /**
     * Example: RMA type 2G, one device and device type ATS give the Your string, a space, the _2G
     * string, a space and replace_single_ats. An RMA type other than null, BASIC or 2G adds no
     * type word, and an unknown device type returns the generic literal.
     */
    public String getMessageTitle() {
        if (response == null) {
            return "Your Trackers Need Replacing";
        }

        String title = getStringResource(R.string.Your);
        String rmaType;

        // A missing RMA type is treated as 3G
        if (response.getRmaType() == null || response.getRmaType().equals(RMA_Type._3G_RMA.title)) {
            rmaType = getStringResource(R.string._3G);
            title = title + " " + rmaType;
        }

        else if (response.getRmaType().equals(RMA_Type._2G_RMA.title)) {
            rmaType = getStringResource(R.string._2G);
            title = title + " " + rmaType;
        }

        if (areMultipleDevicesBeingReplaced) {
            switch (response.getDeviceType()) {
                case ATS:
                    title = title + " " + getStringResource(R.string.replace_multiple_ats);
                    break;
                case AT3:
                    title = title + " " + getStringResource(R.string.replace_multiple_at3);
                    break;
                case WIRED:
                    title = title + " " + getStringResource(R.string.replace_multiple_wired);
                    break;
                case PLUGIN:
                    title = title + " " + getStringResource(R.string.replace_multiple_plugin);
                    break;
                default:
                    return "Your Trackers Need Replacing";
            }
        } else {
            switch (response.getDeviceType()) {
                case ATS:
                    title = title + " " + getStringResource(R.string.replace_single_ats);
                    break;
                case AT3:
                    title = title + " " + getStringResource(R.string.replace_single_at3);
                    break;
                case WIRED:
                    title = title + " " + getStringResource(R.string.replace_single_wired);
                    break;
                case PLUGIN:
                    title = title + " " + getStringResource(R.string.replace_single_plugin);
                    break;
                default:
                    return "Your Trackers Need Replacing";
            }
        }

        return title;
    }

    public String getMessageBody() {
        // Defaults to the _3G string, so an RMA type other than BASIC or 2G still gets it here,
        // whereas the title leaves the type word out in that case.
        String rmaType = getStringResource(R.string._3G);

        // Without a response the multiple-device body is used, with the _3G string in both slots.
        if (response == null) {
            return getStringResource(R.string.replace_multiple_body_part_1) + " " + rmaType + " " +
                    getStringResource(R.string.replace_multiple_body_part_2) + " " + rmaType + " " +
                    getStringResource(R.string.replace_multiple_body_part_3);
        }

        if (response.getRmaType() == null || response.getRmaType().equals(RMA_Type._3G_RMA.title)) {
            rmaType = getStringResource(R.string._3G);
        }

        else if (response.getRmaType().equals(RMA_Type._2G_RMA.title)) {
            rmaType = getStringResource(R.string._2G);
        }

        // The type word fills two slots between three resource parts, each joined by a single
        // space.
        if (areMultipleDevicesBeingReplaced) {
            return getStringResource(R.string.replace_multiple_body_part_1) + " " + rmaType + " " +
                    getStringResource(R.string.replace_multiple_body_part_2) + " " + rmaType + " " +
                    getStringResource(R.string.replace_multiple_body_part_3);
        } else {
            return getStringResource(R.string.replace_single_body_part_1) + " " + rmaType + " " +
                    getStringResource(R.string.replace_single_body_part_2) + " " + rmaType + " " +
                    getStringResource(R.string.replace_single_body_part_3);
        }
    }

    public String getSuccessfulSendTitle() {
        if (areMultipleDevicesBeingReplaced) {
            return getStringResource(R.string.successful_send_multiple);
        } else {
            return getStringResource(R.string.successful_send_single);
        }
    }

    public String getSuccessfulSendMessageBody() {
        if (areMultipleDevicesBeingReplaced) {
            return getStringResource(R.string.confirmation_multiple);
        } else {
            return getStringResource(R.string.confirmation_single);
        }
    }

    public String getSendButtonText() {
        if (areMultipleDevicesBeingReplaced) {
            return getStringResource(R.string.button_send_multiple);
        } else {
            return getStringResource(R.string.button_send_single);
        }
    }

    /**
     * Each title is the raw RMA type value that response.getRmaType() is compared against: BASIC
     * selects the _3G string and 2G selects the _2G string.
     */
    enum RMA_Type {
        _3G_RMA("BASIC"),
        _2G_RMA("2G");

        private final String title;

        private RMA_Type(String title) {
            this.title = title;
        }
    }

    /**
     * Case labels for the device-type switches; a String switch needs compile-time constants like
     * these, and each value picks one replace_single or replace_multiple resource.
     */
    private static final String ATS = "ATS";
    private static final String AT3 = "AT3";
    private static final String WIRED = "WIRED";
    private static final String PLUGIN = "PLUGIN";
}
