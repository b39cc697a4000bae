/*
 * Click listener for one message tab that logs a TAP_TAB_MSG analytics event with a CONTENT
 * parameter naming the tapped tab.
 */
package app.message;

import android.view.View;

import com.torronor.majica.features.message.MessageFragment;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class TabClickListener implements View.OnClickListener {
    public final MessageFragment fragment;
    /**
     * Position of the tab this listener was attached to; it selects the logged value in onClick.
     */
    public final int tabIndex;

    public TabClickListener(MessageFragment messageFragment, int i) {
        this.fragment = messageFragment;
        this.tabIndex = i;
    }

    @Override
    public final void onClick(View view) {
        FirebaseAnalyticsEvent event = FirebaseAnalyticsEvent.TAP_TAB_MSG;
        FirebaseAnalyticsScreenParam param = FirebaseAnalyticsScreenParam.CONTENT;
        // Tab taps are only logged once the initial tab setup has finished
        if (this.fragment.isViewCreated()) {
            Pair pair;
            // Index 0 logs "msg_notice", index -1 logs nothing, and every other index, e.g. 1,
            // logs "msg_thanksMail".
            if (this.tabIndex == 0) {
                pair = new Pair<>(param, "msg_notice");
            } else {
                if (this.tabIndex == -1) {
                    return;
                }
                pair = new Pair<>(param, "msg_thanksMail");
            }
            // mapOf with one pair gives a single-entry map, such as CONTENT to "msg_notice" for
            // the first tab.
            Map map = MapsKt.mapOf(pair);
            this.fragment.firebaseAnalyticsTracker.logEvent(event, map);
        }
    }
}
