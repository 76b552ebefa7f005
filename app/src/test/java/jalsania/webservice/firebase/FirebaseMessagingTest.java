/*
 * Signs in as a driver through the login form against the class-wide BackendStandIn server, then
 * hands FirebaseMessaging a RemoteMessage built from a Bundle, as if a push had arrived. The
 * service is expected to post a notification carrying the message text. The test reads that
 * notification through the NotificationManager's shadow, pulls out the intent saved in its
 * PendingIntent and checks that it targets DispatchTabActivity. Building that activity from the
 * intent must then load the job named by objectId and show its address.
 */
package jalsania.webservice.firebase;

import static jalsania.TestPhone.*;
import jalsania.TestPhone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.evneza.R;
import com.google.firebase.messaging.RemoteMessage;

import jalsania.activities.logged_in_tabs.dispatch.DispatchTabActivity;
import jalsania.activities.login.LoginActivity;


import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendStandIn;

/** A push naming a dispatch job shows a notification whose tap opens that job. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseMessagingTest {
    private static BackendStandIn backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendStandIn.start(0);
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void forgetTheLastTestsSession() throws Exception {
        TestPhone.forgetTheLastTestsSession();
    }


    @Test
    public void aNewJobPushOpensThatJob() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.loginUsernameEdit)).setText("u:driver@fleet.example");
        ((EditText) login.findViewById(R.id.customServer)).setText(backend.baseUrl());
        ((EditText) login.findViewById(R.id.loginPasswordEdit)).setText("driver-pass");
        login.findViewById(R.id.loginButton).performClick();
        // Waiting for the next screen ensures the sign-in has completed, so the later job lookup
        // has a session.
        await(() -> shadowOf(login).getNextStartedActivity());

        Bundle data = new Bundle();
        // Push data values are strings, so the type is sent as the text form of the
        // PushMessageTypes constant.
        data.putString("type", String.valueOf(PushMessageTypes.WORK_ORDER_RECEIVED));
        data.putString("text", "New job: Deliver pipe fittings");
        data.putString("objectId", "7101");
        // onMessageReceived is called directly on a service that Robolectric created, and the
        // notification is read right after it returns without any waiting.
        Robolectric.buildService(FirebaseMessaging.class).create().get().onMessageReceived(new RemoteMessage(data));

        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) relies on this being the only notification posted in the test.
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("New job: Deliver pipe fittings", shadowOf(shown).getContentText().toString());
        // getSavedIntent reads the intent held by the notification's PendingIntent, which is what
        // a tap would launch.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(DispatchTabActivity.class.getName(), tap.getComponent().getClassName());

        DispatchTabActivity tab = Robolectric.buildActivity(DispatchTabActivity.class, tap).setup().get();
        // The address appears only after the job is fetched, so both the view and its text are
        // polled; answering true or null turns the condition into an await supplier.
        TextView address = await(() -> tab.findViewById(R.id.location_address_text_view));
        await(() -> address.getText().toString().contains("4400 Lindell Blvd") ? true : null);
    }
}
