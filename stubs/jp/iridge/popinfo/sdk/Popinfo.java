// Stand-in for jp.iridge.popinfo.sdk.Popinfo from the popinfo SDK, which is not available here.
// Everything stays on this machine: start() gives the device a popinfo id (kept in
// SharedPreferences), pushes handed to fcmMessageHandler() go into the local message store
// (MessageStore) with a notification and the UPDATE_LIST broadcast, and tracked events are kept in
// memory and logged. Nothing is sent to a popinfo server.
package jp.iridge.popinfo.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jp.iridge.popinfo.sdk.data.PopinfoEventItem;

public final class Popinfo {
    static final String TAG = "Popinfo";
    static final String ACTION_UPDATE_LIST = "jp.iridge.popinfo.sdk.intent.UPDATE_LIST";
    static final String NOTIFICATION_TAG = "popinfo";
    private static final String CHANNEL_ID = "popinfo";
    private static final String KEY_POPINFO_ID = "popinfo_id";
    private static final String KEY_TOKEN = "push_token";
    private static final String VERSION_NAME = "stand-in";

    /** Tracked events, in order: the event name and its items. */
    private static final List<Map.Entry<String, List<PopinfoEventItem>>> trackedEvents = new ArrayList<>();

    private Popinfo() {
    }

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("popinfo_stand_in", Context.MODE_PRIVATE);
    }

    /** Starts the SDK on this device: makes its popinfo id the first time. */
    public static void start(Context context) {
        SharedPreferences prefs = prefs(context);
        if (prefs.getString(KEY_POPINFO_ID, null) == null) {
            prefs.edit().putString(KEY_POPINFO_ID, UUID.randomUUID().toString()).apply();
        }
    }

    /** The device's popinfo id, or null before start(). */
    public static String getPopinfoId(Context context) {
        return prefs(context).getString(KEY_POPINFO_ID, null);
    }

    public static void setToken(Context context, String token) {
        prefs(context).edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }

    public static void trackEvent(Context context, String name, List<PopinfoEventItem> items) {
        List<PopinfoEventItem> copy = items == null ? Collections.<PopinfoEventItem>emptyList()
                : Collections.unmodifiableList(new ArrayList<>(items));
        synchronized (trackedEvents) {
            trackedEvents.add(new java.util.AbstractMap.SimpleImmutableEntry<>(name, copy));
        }
        StringBuilder log = new StringBuilder("trackEvent ").append(name);
        for (PopinfoEventItem item : copy) {
            log.append(' ').append(item.name).append('=').append(item.value);
        }
        Log.d(TAG, log.toString());
    }

    /** The immediate-send variant; with nothing to send to, it keeps the event like trackEvent. */
    public static void trackEventUnsafe(Context context, String name, List<PopinfoEventItem> items) {
        trackEvent(context, name, items);
    }

    /**
     * Takes a popinfo push into the local message store: title, content (or message),
     * content_type (text/plain when absent), url, icon, category, sent (milliseconds; now when
     * absent) and id (a new one when absent) are read from the data payload. Then posts a
     * notification, when the app has an icon for it, and sends the UPDATE_LIST broadcast to the app.
     */
    public static void fcmMessageHandler(Context context, RemoteMessage message) {
        Map<String, String> data = message.getData();
        String content = data.get("content") != null ? data.get("content") : data.get("message");
        String contentType = data.get("content_type") != null ? data.get("content_type") : "text/plain";
        long id = MessageStore.get(context).insert(parseLong(data.get("id")), data.get("title"), content,
                contentType, orNow(parseLong(data.get("sent"))), data.get("url"), data.get("icon"),
                data.get("category"));
        notify(context, id, data.get("title"), content);
        Intent update = new Intent(ACTION_UPDATE_LIST);
        update.setPackage(context.getPackageName());
        context.sendBroadcast(update);
    }

    private static void notify(Context context, long id, String title, String text) {
        int icon = context.getApplicationInfo().icon;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (icon == 0 || manager == null) {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "popinfo",
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(icon).setContentTitle(title).setContentText(text).setAutoCancel(true);
        Intent open = PopinfoUiUtils.messageViewIntent(context, id);
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, (int) id, open,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        manager.notify(NOTIFICATION_TAG, (int) id, builder.build());
    }

    private static Long parseLong(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long orNow(Long value) {
        return value != null ? value : System.currentTimeMillis();
    }
}
