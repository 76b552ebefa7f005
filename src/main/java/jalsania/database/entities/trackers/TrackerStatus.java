/*
 * Lists the four tracker statuses, each with the display text that Tracker stores and compares as
 * its status.
 */
package jalsania.database.entities.trackers;

public class TrackerStatus
{
    public enum STATUS {
        MOVING("Moving"),
        IDLING("Idling"),
        STOPPED("Stopped"),
        OFFLINE_NOT_ACTIVE("Offline/Not Active");

        public String stringValue;

        STATUS(String stringValue) {
            this.stringValue = stringValue;
        }
    }
}
