// Stand-in for the NCMB SDK's Firebase messaging service (named n in the decompiled app code), which
// is not available here. A new token is given to the current installation (b_2); an NCMB push (one
// whose data has com.solrelor.mbaas.PushId) is shown as a notification on the NCMB push channel,
// when the app has an icon for it.
package com.solrelor.mbaas.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class n extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "com.solrelor.mbaas.push.channel";

    @Override
    public void onNewToken(String token) {
        b_2.k().setDeviceToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        if (!data.containsKey("com.solrelor.mbaas.PushId")) {
            return;
        }
        int icon = getApplicationInfo().icon;
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (icon == 0 || manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "NCMB Push Channel",
                        NotificationManager.IMPORTANCE_DEFAULT));
            }
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        String title = data.get("title") != null ? data.get("title") : String.valueOf(getApplicationInfo().loadLabel(getPackageManager()));
        builder.setSmallIcon(icon).setContentTitle(title).setContentText(data.get("message")).setAutoCancel(true);
        manager.notify(data.get("com.solrelor.mbaas.PushId").hashCode(), builder.build());
    }
}
