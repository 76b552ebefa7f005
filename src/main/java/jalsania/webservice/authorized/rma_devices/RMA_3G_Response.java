/*
 * Same shape as DeviceSunsetResponse without rmaType: device count and type plus a name and postal
 * address, Serializable for Intent or Bundle extras.
 */
package jalsania.webservice.authorized.rma_devices;

import java.io.Serializable;

public class RMA_3G_Response implements Serializable {

    /**
     * An int, so a missing count reads as 0, not null.
     */
    int rmaDeviceCount;
    String deviceType;
    String name;
    String address1;
    String address2;
    String city;
    String state;
    String postalCode;

    public int getRmaDeviceCount() {
        return rmaDeviceCount;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getName() {
        return name;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getPostalCode() {
        return postalCode;
    }
}
