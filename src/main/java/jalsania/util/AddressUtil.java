/*
 * Turns a latitude and longitude into one address line using the platform Geocoder in US English,
 * or returns an empty string when nothing matches.
 */
package jalsania.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AddressUtil {

    public static String reverseGeocode(Context context, double latitude, double longitude) throws IOException {
        Geocoder geocoder;
        List<Address> addresses;
        geocoder = new Geocoder(context, Locale.US);

        // Up to ten candidates are asked for, but only the top line of the first one is returned.
        addresses = geocoder.getFromLocation(latitude, longitude, 10);

        if (addresses == null || addresses.isEmpty()) return "";

        return addresses.get(0).getAddressLine(0);


    }
}
