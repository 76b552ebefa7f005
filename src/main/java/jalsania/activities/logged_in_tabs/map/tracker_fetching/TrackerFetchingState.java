/*
 * Stages of fetching tracker locations, each paired with the text shown to the user. Only the
 * Failed states carry a message, and they separate a rejected request, a server error, no
 * connection and an unknown cause.
 */
package jalsania.activities.logged_in_tabs.map.tracker_fetching;

public enum TrackerFetchingState {
    Default(""),
    Fetching(""),
    Success(""),
    FailedError400("The request for your trackers' locations was not accepted. Please log out and log back in."),
    FailedError500("The server could not load your trackers' locations. If this keeps happening, please contact support at "),
    FailedUnknown("Your trackers' locations could not be loaded. If this keeps happening, please contact support at "),
    FailedNoInternetConnection("No internet connection. Your trackers' locations will update when the connection is back.");

    public String errorMessage;

    TrackerFetchingState(String errorMsg) {
        this.errorMessage = errorMsg;
    }
}
