// Stand-in for jp.iridge.popinfo.sdk.baseui.PopinfoBaseList from the popinfo SDK, which is not
// available here. Base of the app's message list screen: onInitialized(started) once created
// (started is whether Popinfo.start has run on this device), and onMessageUpdated() on each
// UPDATE_LIST broadcast while the screen is in front.
package jp.iridge.popinfo.sdk.baseui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.Collections;

import jp.iridge.popinfo.sdk.Popinfo;

public abstract class PopinfoBaseList extends Activity {
    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onMessageUpdated();
        }
    };

    public abstract void onInitialized(boolean started);

    public abstract void onMessageUpdated();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInitialized(Popinfo.getPopinfoId(this) != null);
    }

    @Override
    public void onResume() {
        super.onResume();
        ContextCompat.registerReceiver(this, updateReceiver,
                new IntentFilter("jp.iridge.popinfo.sdk.intent.UPDATE_LIST"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        unregisterReceiver(updateReceiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public static void trackEventListAppear(Context context) {
        Popinfo.trackEvent(context, "popinfo.list.appear", Collections.emptyList());
    }

    public static void trackEventListDisappear(Context context) {
        Popinfo.trackEvent(context, "popinfo.list.disappear", Collections.emptyList());
    }
}
