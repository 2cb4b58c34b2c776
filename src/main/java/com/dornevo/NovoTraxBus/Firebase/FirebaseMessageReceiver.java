/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app. onMessageReceived
 * picks the activity to open from the message's "CategoryType" data value and stores that intent
 * in a field. It then calls showNotification, which wraps the stored intent in a PendingIntent and
 * posts the notification. Because the intent travels through the field rather than a parameter, it
 * must be assigned before showNotification runs. onNewToken saves each new token locally and hands
 * it to the application object.
 */
package com.dornevo.NovoTraxBus.Firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dornevo.NovoTraxBus.R;
import com.dornevo.NovoTraxBus.activity.AddRequestsActivity;
import com.dornevo.NovoTraxBus.activity.HomeActivity;
import com.dornevo.NovoTraxBus.activity.NotificationActivity;
import com.dornevo.NovoTraxBus.activity.NovoTraxApplication;
import com.preference.PowerPreference;

public class FirebaseMessageReceiver extends FirebaseMessagingService {

    /**
     * Set by onMessageReceived and read by showNotification as the tap target.
     */
    Intent intent;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.e("remoteMessage.getData()",""+remoteMessage.getData());


        Log.e("CategoryType",""+remoteMessage.getData().get("CategoryType"));

        // The notification target depends on the "CategoryType" data field
        if("CmdRequestCallBack".equalsIgnoreCase(remoteMessage.getData().get("CategoryType"))){

            Log.e(" if",""+remoteMessage.getData().get("CategoryType"));
            intent = new Intent(getApplicationContext(), NotificationActivity.class);
            // CLEAR_TOP finishes activities stacked above an existing instance of the target, so a
            // tap returns to that instance instead of piling a new copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            showNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());
        }else if("CmdShareRequest".equalsIgnoreCase(remoteMessage.getData().get("CategoryType"))){

            Log.e("else if condti0",""+remoteMessage.getData().get("CategoryType"));
            intent = new Intent(getApplicationContext(), AddRequestsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            showNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody());
        }else{
            Log.e(" else",""+remoteMessage.getData().get("CategoryType"));
            intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            showNotification(remoteMessage.getNotification().getTitle(),remoteMessage.getNotification().getBody()); }
    }


    @Override
    public void onNewToken(String token) {
        Log.e(ContentValues.TAG, "onNewToken: " + token);
        // The token is kept under "fcmtokenold" before being sent, so the stored value is present
        // even if the send does not complete.
        PowerPreference.getDefaultFile().putString("fcmtokenold", token);
        ((NovoTraxApplication) getApplication()).sendfcmToken(token);
        super.onNewToken(token);
    }

    /**
     * Title and body come from the message's notification part; the target activity comes from the
     * intent field.
     */
    public void showNotification(String title, String message) {

        // Request code 0 is reused for every message, and FLAG_ONE_SHOT lets the PendingIntent
        // fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, intent,  PendingIntent.FLAG_ONE_SHOT);

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(
                getApplicationContext(),
                "channel_id_remote")
                .setSmallIcon(R.drawable.white_notification_icon)
                .setPriority(Notification.PRIORITY_HIGH)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent);

        // Both branches set the same title, text and icon; only Lollipop and later also get the
        // accent colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.setContentTitle(title)
                    .setContentText(message);
            builder.setSmallIcon(R.drawable.white_notification_icon);
            builder.setColor(getResources().getColor(R.color.primarycolor));



        } else {

            builder.setContentTitle(title)
                    .setContentText(message);
            builder.setSmallIcon(R.drawable.white_notification_icon);

        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // From Android O, notifications need a channel whose ID matches the builder's
        // "channel_id_remote". Creating a channel that already exists does nothing, so repeating
        // the call on each message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("channel_id_remote", "Default channel", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // With the fixed ID 0, each new notification replaces the one still shown instead of
        // adding another.
        notificationManager.notify(0, builder.build());
    }

}
