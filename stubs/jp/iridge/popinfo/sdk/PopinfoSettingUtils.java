// Stand-in for jp.iridge.popinfo.sdk.PopinfoSettingUtils from the popinfo SDK, which is not
// available here. The push setting is kept in the app's SharedPreferences on this machine; it is
// off until set.
package jp.iridge.popinfo.sdk;

import android.content.Context;

import jp.iridge.popinfo.sdk.callback.PopinfoAsyncCallback;
import jp.iridge.popinfo.sdk.manager.PAsyncTask;

public final class PopinfoSettingUtils {
    private static final String KEY_PUSH_ENABLED = "push_enabled";

    private PopinfoSettingUtils() {
    }

    public static boolean isPushEnabled(Context context) {
        return Popinfo.prefs(context).getBoolean(KEY_PUSH_ENABLED, false);
    }

    /** Saves the setting in the background; the callback gets whether it was saved. */
    public static PAsyncTask<Boolean> setPushEnabled(Context context, final boolean enabled,
                                                     PopinfoAsyncCallback<Boolean> callback) {
        final Context app = context.getApplicationContext();
        return new PAsyncTask<>(() -> Popinfo.prefs(app).edit().putBoolean(KEY_PUSH_ENABLED, enabled).commit(),
                callback).execute();
    }
}
