/*
 * Robolectric tests of FirebaseMessageReceiver against the backend replacement, which
 * Backend.start resets before each test, with a freshly created service each time. One test feeds
 * the receiver messages packed the way Firebase delivers them and checks which activity each
 * notification's tap intent starts. The other checks that a new token reaches the server for the
 * account that is logged in.
 */
package com.dornevo.NovoTraxBus.Firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.dornevo.NovoTraxBus.Backend;
import com.dornevo.NovoTraxBus.ServerCalls;
import com.dornevo.NovoTraxBus.activity.AddRequestsActivity;
import com.dornevo.NovoTraxBus.activity.HomeActivity;
import com.dornevo.NovoTraxBus.activity.NotificationActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirebaseMessageReceiverTest {
    FirebaseMessageReceiver receiver;

    @Before
    public void setUp() {
        Backend.start();
        receiver = Robolectric.buildService(FirebaseMessageReceiver.class).create().get();
    }

    /** Delivers a message as Firebase does and returns the screen its notification opens. */
    private String tapTarget(String categoryType) {
        Bundle bundle = new Bundle();
        // The gcm.n.* keys form the notification part of the message; CategoryType travels as a
        // plain data entry that picks the screen.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Bus 7");
        bundle.putString("gcm.n.body", "Emma boarded the bus");
        bundle.putString("CategoryType", categoryType);
        receiver.onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every delivery in a test is read back from notification id 0, so each check sees the
        // latest message posted under that id.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Emma boarded the bus", notification.extras.getString(Notification.EXTRA_TEXT));
        // The content intent's saved Intent names the activity a tap would start.
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void notificationOpensTheScreenItsCategoryNames() {
        assertEquals(NotificationActivity.class.getName(), tapTarget("CmdRequestCallBack"));
        assertEquals(AddRequestsActivity.class.getName(), tapTarget("CmdShareRequest"));
        assertEquals(HomeActivity.class.getName(), tapTarget("CmdOther"));
        // A missing category falls back to HomeActivity, just like an unknown one.
        assertEquals(HomeActivity.class.getName(), tapTarget(null));
    }

    @Test
    public void newTokenIsSentWhenLoggedIn() {
        ServerCalls.logIn("parent@example.com", "Secret123");
        receiver.onNewToken("token-1");
        // The token is sent in the background, so the test polls the server until it stores
        // token-1 for that account, failing after 10 s.
        Backend.waitFor(() -> "token-1".equals(Backend.server.fcmToken("parent@example.com")));
    }
}
