/*
 * Stand-in for the Places SDK's AutocompleteActivityMode (com.google.android.libraries.places:places; the served 6.x
 * releases no longer have it). The app asks for FULLSCREEN, which the stand-in AutocompleteActivity always is.
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    /**
     * The Places SDK also has OVERLAY; this stub leaves it out.
     */
    FULLSCREEN
}
