/*
 * Handles a tap on one timeline tab: it logs an analytics event naming that tab and records the
 * same name as the home view model's current content. Taps are ignored until the fragment's
 * setupTabDone deferred has completed, which TabLayoutChangeListener does only after its own
 * programmatic click. So that first click, and any tap made before setup ends, is neither logged
 * nor recorded.
 */
package app.tabhome;

import android.view.View;

import com.torronor.majica.domain.model.timeline.TimelineTab;
import com.torronor.majica.features.home.tabhome.TabHomeFragment;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam;

import java.util.Map;

import kotlin.Pair;

import analytics.FirebaseAnalyticsTracker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.CompletableDeferred;

public final class TabClickListener implements View.OnClickListener {
    public final TabHomeFragment fragment;
    /**
     * Position of the tab in the tab layout, used as an index into TimelineTab VALUES.
     */
    public final int tabIndex;

    public TabClickListener(TabHomeFragment tabHomeFragment, int i10) {
        this.fragment = tabHomeFragment;
        this.tabIndex = i10;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        CompletableDeferred<kotlin.Unit> stateChannel = this.fragment.setupTabDone;
        // Throws UninitializedPropertyAccessException if the fragment has not yet assigned
        // setupTabDone.
        if (stateChannel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("setupTabDone");
            throw null;
        }
        // A tap before completion does nothing, including the click TabLayoutChangeListener
        // performs just before completing the deferred.
        if (stateChannel.isCompleted()) {
            TabHomeFragment tabHomeFragment = this.fragment;
            FirebaseAnalyticsScreenParam param = FirebaseAnalyticsScreenParam.CONTENT;
            // An index outside VALUES gives a null tab, so nothing is logged and no exception
            // escapes.
            TimelineTab tab = this.tabIndex >= 0 && this.tabIndex < TimelineTab.Companion.getVALUES().size()
                    ? TimelineTab.Companion.getVALUES().get(this.tabIndex) : null;
            if (tab != null) {
                Map map;
                switch (tab) {
                    case ALL:
                        map = MapsKt.mapOf(new Pair<>(param, "timeline_all"));
                        break;
                    case STORE:
                        map = MapsKt.mapOf(new Pair<>(param, "timeline_store"));
                        break;
                    case ITEM_INFORMATION:
                        map = MapsKt.mapOf(new Pair<>(param, "timeline_product"));
                        break;
                    case CAMPAIGN:
                        map = MapsKt.mapOf(new Pair<>(param, "timeline_campaign"));
                        break;
                    case NOTICE:
                        map = MapsKt.mapOf(new Pair<>(param, "timeline_notice"));
                        break;
                    // Any tab outside the five cases gets no map, so nothing is logged and the
                    // current content is left as it was.
                    default:
                        map = null;
                        break;
                }
                if (map != null) {
                    FirebaseAnalyticsTracker tracker = tabHomeFragment.firebaseAnalyticsTracker;
                    // Throws if the fragment's tracker has not been injected yet.
                    if (tracker == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalyticsTracker");
                        throw null;
                    }
                    tracker.logEvent(FirebaseAnalyticsEvent.TAP_TAB_TIMELINE, map);
                    // The content value is the string just logged; a tap on STORE, for example,
                    // sets "timeline_store".
                    tabHomeFragment.getHomeViewModel().setCurrentContent((String) map.get(param));
                }
            }
        }
    }
}
