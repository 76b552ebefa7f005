/*
 * Holds the replacement screen's state, set directly by the activity, and turns it into display
 * strings from the application's resources. The areMultipleDevicesBeingReplaced flag picks the
 * single or multiple variant in every getter, and getMessageTitle also branches on deviceType,
 * compared against four fixed codes.
 */
package jalsania.activities.device_3g_replacement;

import jalsania.webservice.authorized.rma_devices.RMA_3G_Response;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.evneza.R;

public class DeviceReplacementViewModel extends AndroidViewModel {

    /**
     * Stays false when the activity receives no response, so the single-device texts are used by
     * default.
     */
    public boolean areMultipleDevicesBeingReplaced = false;
    /**
     * Compared against the constants below in getMessageTitle and also sent back unchanged in the
     * order request body.
     */
    public String deviceType;
    public RMA_3G_Response response;

    public DeviceReplacementViewModel(Application application) {
        super(application);
    }

    /**
     * Resolves through the Application held by AndroidViewModel, so strings are available without
     * an activity reference.
     */
    private String getStringResource(int res) {
        return getApplication().getResources().getString(res);
    }

    /**
     * Picks a title from the flag and the device code, for example flag true with "WIRED" gives
     * replace_multiple_wired, and flag false with "AT3" gives replace_single_at3; any code outside
     * the four returns null.
     */
    public String getMessageTitle() {
        if (areMultipleDevicesBeingReplaced) {
            switch (deviceType) {
                case AT3:
                    return getStringResource(R.string.replace_multiple_at3);
                case PLUGIN:
                    return getStringResource(R.string.replace_multiple_plugin);
                case WIRED:
                    return getStringResource(R.string.replace_multiple_wired);
                case ATS:
                    return getStringResource(R.string.replace_multiple_ats);
                default:
                    return null;
            }
        } else {
            switch (deviceType) {
                case AT3:
                    return getStringResource(R.string.replace_single_at3);
                case PLUGIN:
                    return getStringResource(R.string.replace_single_plugin);
                case WIRED:
                    return getStringResource(R.string.replace_single_wired);
                case ATS:
                    return getStringResource(R.string.replace_single_ats);
                default:
                    return null;
            }
        }
    }

    /**
     * String switch cases compare by equals, so codes must match exactly in case: "PLUGIN"
     * matches, "plugin" falls to the default branch.
     */
    private static final String
            PLUGIN = "PLUGIN",
            AT3 = "AT3",
            ATS = "ATS",
            WIRED = "WIRED";

    /**
     * Unlike the title, the body depends only on the multiple-device flag, not on the device type.
     */
    public String getMessageBody() {
        if (areMultipleDevicesBeingReplaced) {
            return getStringResource(R.string.replace_multiple_body);
        } else {
            return getStringResource(R.string.replace_single_body);
        }
    }

    /**
     * Read by the activity only after a successful order response, paired with
     * getSuccessfulSendMessageBody for the confirmation alert.
     */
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
}
