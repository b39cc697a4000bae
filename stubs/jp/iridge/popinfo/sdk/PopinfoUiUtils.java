// Stand-in for jp.iridge.popinfo.sdk.PopinfoUiUtils from the popinfo SDK, which is not available
// here. Moves between the popinfo screens: the list, message and settings screens are the app's
// activities (in its manifest) that extend PopinfoBaseList, PopinfoBaseMessageView and
// PopinfoBaseSettings; the main screen is the app's launcher activity.
package jp.iridge.popinfo.sdk;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import jp.iridge.popinfo.sdk.baseui.PopinfoBaseList;
import jp.iridge.popinfo.sdk.baseui.PopinfoBaseMessageView;
import jp.iridge.popinfo.sdk.baseui.PopinfoBaseSettings;
import jp.iridge.popinfo.sdk.exception.InvalidArgumentException;

public final class PopinfoUiUtils {
    private PopinfoUiUtils() {
    }

    /** Removes the notifications popinfo posted. */
    public static void clearNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        for (StatusBarNotification shown : manager.getActiveNotifications()) {
            if (Popinfo.NOTIFICATION_TAG.equals(shown.getTag())) {
                manager.cancel(shown.getTag(), shown.getId());
            }
        }
    }

    public static void showPopinfoList(Activity activity) {
        start(activity, find(activity, PopinfoBaseList.class));
    }

    public static void showPopinfoSettings(Activity activity) {
        start(activity, find(activity, PopinfoBaseSettings.class));
    }

    public static void showMessageView(Activity activity, long messageId) {
        Intent intent = messageViewIntent(activity, messageId);
        if (intent == null) {
            Log.w(Popinfo.TAG, "No activity extending PopinfoBaseMessageView in the manifest");
            return;
        }
        activity.startActivity(intent);
    }

    /** Opens the app's launcher activity and closes this one. */
    public static void goToMainActivity(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
        }
        activity.finish();
    }

    /** Opens url outside the app; an empty url is refused. */
    public static void openUrl(Activity activity, String url, long messageId) throws InvalidArgumentException {
        if (TextUtils.isEmpty(url)) {
            throw new InvalidArgumentException("url is empty (message " + messageId + ")");
        }
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    static Intent messageViewIntent(Context context, long messageId) {
        ComponentName component = find(context, PopinfoBaseMessageView.class);
        if (component == null) {
            return null;
        }
        return new Intent().setComponent(component)
                .putExtra(PopinfoBaseMessageView.EXTRA_MESSAGE_ID, messageId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private static void start(Activity activity, ComponentName component) {
        if (component == null) {
            Log.w(Popinfo.TAG, "No popinfo screen of that kind in the manifest");
            return;
        }
        activity.startActivity(new Intent().setComponent(component));
    }

    /** The first activity of the app's manifest whose class extends base. */
    private static ComponentName find(Context context, Class<?> base) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities == null) {
                return null;
            }
            for (ActivityInfo activity : info.activities) {
                try {
                    if (base.isAssignableFrom(Class.forName(activity.name, false, context.getClassLoader()))) {
                        return new ComponentName(context.getPackageName(), activity.name);
                    }
                } catch (ClassNotFoundException ignored) {
                    // not one of ours
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(Popinfo.TAG, "package not found", e);
        }
        return null;
    }
}
