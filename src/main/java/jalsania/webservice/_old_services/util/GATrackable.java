package jalsania.webservice._old_services.util;

import android.app.Activity;

/**
 * Interface for classes that may need to track screen views with Google Analytics.
 */
public interface GATrackable {

    /**
     * Implementers supply the screen name and the Activity the screen view is reported against.
     */
    public String makeGAScreenViewName();
    public Activity getActivityForGA();

}
