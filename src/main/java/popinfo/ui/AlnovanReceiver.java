/*
 * Broadcast receiver that reacts only to the navigation action, pulling a URL and an ID from the
 * intent and passing both to the callback given at construction; a null intent, null action or
 * other action is ignored.
 */
package popinfo.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import logging.Logger;

/*
 * ナビゲーション通知を受け取り、URLとIDをコールバック関数へ渡す
 */
public final class AlnovanReceiver extends BroadcastReceiver {
    public final Function2<String, Long, Unit> callback;

    public AlnovanReceiver(Function2<? super String, ? super Long, Unit> callback) {
        this.callback = (Function2<String, Long, Unit>) callback;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        String action = intent.getAction();
        if (action == null) return;
        switch (action) {
            case "alnovan_action_navigation": {
                String str = intent.getStringExtra("alnovan_url_navigation");
                // A missing ID arrives as -1 and a missing URL as null, so the callback must
                // handle both.
                long id = intent.getLongExtra("alnovan_id_navigation", -1);
                callback.invoke(str, id);
                Logger.INSTANCE.debug("Alnovan onReceive::actionUrl=" + str + "  actionId=" + id);
            }
            break;
            default:
                break;
        }
    }
}
