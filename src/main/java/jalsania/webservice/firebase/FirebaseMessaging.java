/*
 * Turns Firebase push data messages into system notifications and stores the current registration
 * token in shared preferences. onMessageReceived reads the type, text and objectId fields from the
 * data map. It picks a notification slot and a destination Intent through the create…Intent
 * helpers and passes both to generateNotification, which posts on one high-importance channel.
 * Whether the type is routed at all depends on a non-empty auth token in UserCredentialRepo;
 * without one, every notification opens the login screen. A message with an empty data map is only
 * logged.
 */
package jalsania.webservice.firebase;

import jalsania.activities.logged_in_tabs.alerts.all_trackers_all_alerts.AlertsTabActivity;
import jalsania.activities.logged_in_tabs.dispatch.DispatchTabActivity;
import jalsania.activities.logged_in_tabs.driver_management.manager_driver_management.DriverManagementTabActivity;
import jalsania.activities.logged_in_tabs.driver_management.self_driver_management.SelfDriverManagementTabActivity;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.activities.logged_in_tabs.messaging.MessagingTabActivity;
import jalsania.activities.login.LoginActivity;
import jalsania.repositories.UserCredentialRepo;
import jalsania.util.PrefUtil;
import jalsania.webservice._old_services.util.StringUtil;
import jalsania.util.SystemUtil;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;

import com.evneza.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class FirebaseMessaging extends FirebaseMessagingService
{
    private static final String KEY_TYPE = "type";
    private static final String PROPERTY_KEY_REGISTRATION_ID = "gcm_registration_id";
    private static final String PROPERTY_KEY_APP_VERSION = "gcm_app_version";

    public static final String MULTIPLE_UNREAD_MESSAGES_TEXT = "You have %d unread messages.";
    public static final String KEY_JALSANIA_MESSAGE_TEXT = "text";
    public static final String KEY_JALSANIA_MESSAGE_TYPE = "type";
    public static final String KEY_JALSANIA_OBJECT_ID = "objectId";
    /**
     * Notification ids passed to NotificationManager.notify. A new notification with an id already
     * shown replaces the old one, so each category keeps at most one entry in the tray, and
     * logged-out or unrecognised pushes all share slot 0.
     */
    public final static int  VEHICLE_NOTIFICATION_ID=1,MESSAGE_NOTIFICATION_ID=2, WORK_ORDER_NOTIFICATION_ID=3, GENERIC_NOTIFICATION_ID=0, ALERT_NOTIFICATION_ID = 4;
    private String mAlert;
    private int mType;

    /**
     * Firebase calls this whenever the registration token changes. The token is saved with the app
     * version current at that moment under fixed keys, overwriting any earlier pair. apply()
     * updates the in-memory preferences at once and writes to disk in the background.
     */
    @Override
    public void onNewToken(String mToken)
    {
        super.onNewToken(mToken);
        SharedPreferences prefs = SystemUtil.getSharedPreferences(getBaseContext());
        int appVersion = SystemUtil.getAppVersion(getBaseContext());
        Log.i("MPAndroidChart","Saving registration ID for app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_KEY_REGISTRATION_ID, mToken);
        editor.putInt(PROPERTY_KEY_APP_VERSION, appVersion);
        editor.apply();

        Log.e("NEW_TOKEN","New registration token received");
    }

    /**
     * Example with a logged-in user: data {type "9", objectId "42"} gives notification id 4 and an
     * AlertsTabActivity intent carrying alertmap=42. The same data while logged out gives id 0 and
     * the login screen.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage.getData().size() > 0) {
            // A type that is present but not numeric makes parseInt throw NumberFormatException,
            // so the method ends without posting anything.
            String typeString = remoteMessage.getData().get(KEY_TYPE);

            // A missing type falls through to the default (map) notification
            int type = ((StringUtil.isNullOrEmpty(typeString))?0:Integer.parseInt(typeString));
            String message = (String) remoteMessage.getData().get(KEY_JALSANIA_MESSAGE_TEXT);
            String objectIdString = (String) remoteMessage.getData().get(KEY_JALSANIA_OBJECT_ID);
            // objectId is null when the field is absent or empty, and a non-numeric value throws
            // from Long.valueOf. The intent helpers treat null and 0 alike as meaning no specific
            // object.
            Long objectId = (StringUtil.isNullOrEmpty(objectIdString))?null:Long.valueOf(objectIdString);
            Intent intent;

            // Stays 0 on the logged-out path and for unrecognised types.
            int notificationId=GENERIC_NOTIFICATION_ID;
            UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(getApplication());

            // A missing or empty auth token counts as logged out. For message and work-order
            // pushes a preference is also set, so the next login includes dispatch data.
            if (userCredentialRepo.getAuthToken() == null || userCredentialRepo.getAuthToken().isEmpty())
            {
                System.out.println("user is logged out");
                intent = new Intent(this, LoginActivity.class);
                if(type==PushMessageTypes.MESSAGE_RECEIVED || workOrdersChanged(type))
                {
                    System.out.println("Got a message received or a work orders changed...adding the include dispatch data on login.");
                    PrefUtil.turnOnDispatchData(getApplicationContext());
                    System.out.println("wrote the login shared preference");

                }
            }
            else
            {
                // Cancelled, completed and unassigned work orders open the dispatch tab with no
                // extras. Received and reassigned go through createWorkOrderReceivedIntent so the
                // specific order can be passed. All five share slot 3.
                switch (type)
                {
                    case PushMessageTypes.MESSAGE_RECEIVED:
                        notificationId = MESSAGE_NOTIFICATION_ID;
                        intent = createMessageReceivedIntent(objectId);
                        break;
                    case PushMessageTypes.WORK_ORDER_CANCELED:
                    case PushMessageTypes.WORK_ORDER_COMPLETED:
                    case PushMessageTypes.WORK_ORDER_UNASSIGNED:
                        notificationId = WORK_ORDER_NOTIFICATION_ID;
                        intent = new Intent(this, DispatchTabActivity.class);
                        break;
                    case PushMessageTypes.WORK_ORDER_RECEIVED:
                    case PushMessageTypes.WORK_ORDER_REASSIGNED:
                        notificationId = WORK_ORDER_NOTIFICATION_ID;
                        intent = createWorkOrderReceivedIntent(objectId);
                        break;
                    case PushMessageTypes.ALERT_RECEIVED:
                        notificationId = ALERT_NOTIFICATION_ID;
                        intent = createAlertReceivedIntent(objectId);
                        break;
                    case PushMessageTypes.VEHICLE_ASSIGNED:
                        notificationId = VEHICLE_NOTIFICATION_ID;
                        intent = createVehicleAssignedIntent();
                        break;
                    case PushMessageTypes.VEHICLE_UNASSIGNED:
                        notificationId = VEHICLE_NOTIFICATION_ID;
                        intent = createVehicleUnassignedIntent();
                        break;
                    default:
                        intent = new Intent(this, MapTabActivity.class);
                        break;
                }
            }
            // Every branch above assigns intent, so each data message with a parseable type leads
            // to exactly one call here.
            generateNotification(notificationId, message, intent);
        }
        else
        {
            Log.d("MPAndroidChart","Got message type: ");
        }
    }

    /**
     * Drivers go to their own management screen and other users to the manager view.
     * createVehicleUnassignedIntent makes the same choice, so assign and unassign pushes open the
     * same screen.
     */
    private Intent createVehicleAssignedIntent()
    {
        UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(getApplication());
        Intent toEnable = null;
        if(userCredentialRepo.isDriver())
             toEnable =  new Intent(this, SelfDriverManagementTabActivity.class);
        else
            toEnable = new Intent(this, DriverManagementTabActivity.class);
        return toEnable;
    }

    private Intent createVehicleUnassignedIntent()
    {
        UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(getApplication());
        Intent toEnable = null;
        if(userCredentialRepo.isDriver())
            toEnable =  new Intent(this, SelfDriverManagementTabActivity.class);
        else
            toEnable = new Intent(this, DriverManagementTabActivity.class);
        return toEnable;

    }

    /**
     * Without a usable id (null or 0) the messaging tab opens with no extras. Otherwise, for
     * example, objectId 15 adds id=15 and isFromNotification=true.
     */
    private Intent createMessageReceivedIntent(Long objectId)
    {
        if(objectId==null || objectId==0L) return new Intent(this, MessagingTabActivity.class);
        Intent intent = new Intent(this, MessagingTabActivity.class);
        intent.putExtra("id",objectId);
        intent.putExtra("isFromNotification",true);
        return intent;
    }

    /**
     * Both branches target the dispatch tab; only a non-null, non-zero id adds workOrderId.
     */
    private Intent createWorkOrderReceivedIntent(Long objectId)
    {
        Intent intent;
        if(objectId==null || objectId==0L)
        {
            intent = new Intent(this, DispatchTabActivity.class);
        }
        else
        {
            intent = new Intent(this, DispatchTabActivity.class);
            intent.putExtra("workOrderId", objectId);
        }
      return intent;
    }

    /**
     * REORDER_TO_FRONT brings an existing alerts activity forward instead of stacking a new copy,
     * and SINGLE_TOP reuses it when it is already on top. alertmap is added only for a non-null,
     * non-zero id.
     */
    private Intent createAlertReceivedIntent(Long objectId)
    {
        Intent intent;
        intent = new Intent(this, AlertsTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if(objectId!=null && objectId!=0L)
        {
            intent.putExtra("alertmap", objectId);
        }
        return intent;
    }


    /**
     * The type parameter receives one of the notification ids chosen in onMessageReceived and is
     * used as the notify id.
     */
    private void generateNotification(int type, String msg, Intent intent)
    {
        NotificationChannel notificationChannel = null;
        String channel_id = "my_channel_01";
        String channel_name = getString(R.string.channel_name);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channel_id)
                .setSmallIcon(R.drawable.ic_notify)
                .setContentTitle(getString(R.string.app_name))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                .setContentText(msg)
                .setDefaults(Notification.DEFAULT_ALL)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.notification_icon_color))
                .setAutoCancel(true);
        // Priority controls heads-up display before Android 8. From Android 8 on, the importance
        // of the channel created below takes its place.
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Channels exist only from API 26. Creating a channel whose id is already registered adds
        // no duplicate, so this can run on every message.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            notificationChannel = new NotificationChannel(channel_id, channel_name, importance);
            if(notificationManager != null)
            {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
        // addNextIntentWithParentStack places the target's declared parent activities beneath it,
        // so Back from the opened screen leads through them.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        // Every notification uses request code 0. PendingIntents whose intents match on component
        // are shared, because extras play no part in the match, and FLAG_UPDATE_CURRENT gives a
        // shared one the newest extras. Android 12 and later require an explicit mutability flag
        // such as FLAG_IMMUTABLE.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(resultPendingIntent);
        notificationManager.notify(type, mBuilder.build());
    }

    /**
     * True for the five work-order codes, 4 through 8. It is used only on the logged-out path, to
     * decide whether dispatch data is requested at login.
     */
    private boolean workOrdersChanged(int type)
    {
       return (type==PushMessageTypes.WORK_ORDER_RECEIVED || type==PushMessageTypes.WORK_ORDER_REASSIGNED
            || type==PushMessageTypes.WORK_ORDER_UNASSIGNED || type==PushMessageTypes.WORK_ORDER_CANCELED || type==PushMessageTypes.WORK_ORDER_COMPLETED);
    }
}
