package app.tabhome;

import android.view.View;

import com.torronor.majica.domain.model.timeline.TimelineTab;
import com.torronor.majica.features.home.tabhome.TabHomeFragment;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsEvent;
import com.torronor.majica.firebase_analytics.FirebaseAnalyticsScreenParam;

import java.util.Map;

import kotlin.Pair;
import kotlin.Result;

import app.analytics.FirebaseAnalyticsTracker;
import app.charge.Checks;
import app.collections.MapHelpers;
import app.dispatch2.StateChannel;
import app.result.ResultKt;

public final class TabClickListener implements View.OnClickListener {
    public final TabHomeFragment fragment;
    public final int tabIndex;

    public TabClickListener(TabHomeFragment tabHomeFragment, int i10) {
        this.fragment = tabHomeFragment;
        this.tabIndex = i10;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Clicks before tab setup finishes are ignored. An unset setupTabDone throws.
        StateChannel stateChannel = this.fragment.setupTabDone;
        if (stateChannel == null) {
            Checks.throwUninitializedProperty("setupTabDone");
            // Not reached, because the call above always throws.
            throw null;
        }
        if (stateChannel.isCompleted()) {
            TabHomeFragment tabHomeFragment = this.fragment;
            FirebaseAnalyticsScreenParam param = FirebaseAnalyticsScreenParam.CONTENT;
            Object result;
            // An index outside VALUES becomes a failure and then a null tab, so nothing is logged
            // and no exception escapes.
            try {
                result = (TimelineTab) TimelineTab.Companion.getVALUES().get(this.tabIndex);
            } catch (Throwable e) {
                result = ResultKt.createFailure(e);
            }
            TimelineTab tab = (TimelineTab) (result instanceof Result.Failure ? null : result);
            if (tab != null) {
                Map map;
                // Analytics keys are separate from the tab title strings. A tab with no case here
                // logs nothing.
                switch (tab) {
                    case ALL:
                        map = MapHelpers.mapOf(new Pair<>(param, "timeline_all"));
                        break;
                    case STORE:
                        map = MapHelpers.mapOf(new Pair<>(param, "timeline_store"));
                        break;
                    case ITEM_INFORMATION:
                        map = MapHelpers.mapOf(new Pair<>(param, "timeline_product"));
                        break;
                    case CAMPAIGN:
                        map = MapHelpers.mapOf(new Pair<>(param, "timeline_campaign"));
                        break;
                    case NOTICE:
                        map = MapHelpers.mapOf(new Pair<>(param, "timeline_notice"));
                        break;
                    default:
                        map = null;
                        break;
                }
                if (map != null) {
                    FirebaseAnalyticsTracker tracker = tabHomeFragment.firebaseAnalyticsTracker;
                    // The tracker must be injected before any click, or this throws.
                    if (tracker == null) {
                        Checks.throwUninitializedProperty("firebaseAnalyticsTracker");
                        throw null;
                    }
                    tracker.logEvent(FirebaseAnalyticsEvent.TAP_TAB_TIMELINE, map);
                    // Stores the same value that was just logged as the current content.
                    tabHomeFragment.getHomeViewModel().currentContent = (String) map.get(param);
                }
            }
        }
    }
}
