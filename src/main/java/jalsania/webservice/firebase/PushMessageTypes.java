/*
 * Integer codes carried in the push payload's type field and matched in FirebaseMessaging. For a
 * logged-in user, any value outside 1 to 9, including the 0 used for a missing type, gets the
 * default map notification.
 */
package jalsania.webservice.firebase;

public class PushMessageTypes
{
    public static final int VEHICLE_ASSIGNED = 1;
    public static final int VEHICLE_UNASSIGNED = 2;
    public static final int MESSAGE_RECEIVED = 3;
    public static final int WORK_ORDER_RECEIVED = 4;
    public static final int WORK_ORDER_UNASSIGNED = 5;
    public static final int WORK_ORDER_CANCELED = 6;
    public static final int WORK_ORDER_COMPLETED = 7;
    public static final int WORK_ORDER_REASSIGNED = 8;
    public static final int ALERT_RECEIVED = 9;

}
