/*
 * Stand-in for the Places SDK's Place (com.google.android.libraries.places:places; the served 6.x releases no longer
 * have the autocomplete widget the app uses, see widget/Autocomplete.java). A place found by the stand-in
 * AutocompleteActivity: the name and the LatLng of the Geocoder's address, as far as the caller asked for them
 * (Place.Field). The app reads getLatLng().
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    public enum Field {
        ID, NAME, LAT_LNG
    }

    private final String name;
    private final LatLng latLng;

    public Place(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public LatLng getLatLng() {
        return latLng;
    }
}
