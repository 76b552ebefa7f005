/*
 * Request body for UserAPI.getUserData. It carries push client details (platform, app,
 * registration id, device id, app version) plus a flag for including dispatch data. All six values
 * are set through the one constructor. No field has @SerializedName, so a field-name-based
 * converter such as Gson uses the Java names as JSON keys.
 */
package jalsania.webservice.authorized.user;

public class FetchUserDataBody {

    String pushClientPlatform;
    String pushClientApp;
    String pushClientRegistrationId;
    String pushClientPlatformDeviceId;
    String pushClientAppVersion;
    /**
     * The underscore spelling becomes the key sent; renaming the field changes the request. Boxed,
     * so it may be null, and default Gson then omits the key.
     */
    Boolean include_dispatch_data;

    /**
     * Five of the six parameters are Strings, so swapping two of them still compiles and sends the
     * values under the wrong keys.
     */
    public FetchUserDataBody(String pushClientPlatform, String pushClientApp, String pushClientRegistrationId, String pushClientPlatformDeviceId, String pushClientAppVersion, Boolean include_dispatch_data) {
        this.pushClientPlatform = pushClientPlatform;
        this.pushClientApp = pushClientApp;
        this.pushClientRegistrationId = pushClientRegistrationId;
        this.pushClientPlatformDeviceId = pushClientPlatformDeviceId;
        this.pushClientAppVersion = pushClientAppVersion;
        this.include_dispatch_data = include_dispatch_data;
    }

    public String getPushClientPlatform() {
        return pushClientPlatform;
    }

    public void setPushClientPlatform(String pushClientPlatform) {
        this.pushClientPlatform = pushClientPlatform;
    }

    public String getPushClientApp() {
        return pushClientApp;
    }

    public void setPushClientApp(String pushClientApp) {
        this.pushClientApp = pushClientApp;
    }

    public String getPushClientRegistrationId() {
        return pushClientRegistrationId;
    }

    public void setPushClientRegistrationId(String pushClientRegistrationId) {
        this.pushClientRegistrationId = pushClientRegistrationId;
    }

    public String getPushClientPlatformDeviceId() {
        return pushClientPlatformDeviceId;
    }

    public void setPushClientPlatformDeviceId(String pushClientPlatformDeviceId) {
        this.pushClientPlatformDeviceId = pushClientPlatformDeviceId;
    }

    public String getPushClientAppVersion() {
        return pushClientAppVersion;
    }

    public void setPushClientAppVersion(String pushClientAppVersion) {
        this.pushClientAppVersion = pushClientAppVersion;
    }

    public Boolean getInclude_dispatch_data() {
        return include_dispatch_data;
    }

    public void setInclude_dispatch_data(Boolean include_dispatch_data) {
        this.include_dispatch_data = include_dispatch_data;
    }

    /**
     * Strings are wrapped in single quotes and the flag is not, e.g. a null app prints
     * pushClientApp='null' while a null flag prints include_dispatch_data=null.
     */
    @Override
    public String toString() {
        return "FetchUserDataBody{" +
                "pushClientPlatform='" + pushClientPlatform + '\'' +
                ", pushClientApp='" + pushClientApp + '\'' +
                ", pushClientRegistrationId='" + pushClientRegistrationId + '\'' +
                ", pushClientPlatformDeviceId='" + pushClientPlatformDeviceId + '\'' +
                ", pushClientAppVersion='" + pushClientAppVersion + '\'' +
                ", include_dispatch_data=" + include_dispatch_data +
                '}';
    }
}
