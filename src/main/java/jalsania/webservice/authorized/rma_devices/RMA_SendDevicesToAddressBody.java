/*
 * Request body giving the device type, a name, an address and an optional RMA type; with no
 * annotations, its field names are the JSON keys.
 */
package jalsania.webservice.authorized.rma_devices;

public class RMA_SendDevicesToAddressBody {

    String deviceType;
    String name;
    String address1;
    String address2;
    String city;
    String state;
    String postalCode;
    String rmaType;

    /**
     * All eight arguments are Strings, so a swapped pair still compiles; keep the order in step
     * with every caller.
     */
    public RMA_SendDevicesToAddressBody(String deviceType, String name, String address1, String address2,
                                        String city, String state, String postalCode, String rmaType) {
        this.deviceType = deviceType;
        this.name = name;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.state = state;
        this.postalCode = postalCode;
        this.rmaType = rmaType;
    }

    // the 3G replacement screen sends no RMA type (a missing type counts as 3G)
    public RMA_SendDevicesToAddressBody(String deviceType, String name, String address1, String address2,
                                        String city, String state, String postalCode) {
        // A default Gson drops null fields, so rmaType is left out of the JSON rather than sent as
        // null.
        this(deviceType, name, address1, address2, city, state, postalCode, null);
    }
}
