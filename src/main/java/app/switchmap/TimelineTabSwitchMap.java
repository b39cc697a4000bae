/*
 * Lookup from TimelineTab ordinal to case numbers 1 to 5, filled once in the static initializer,
 * for switching over the enum.
 */
package app.switchmap;

import com.torronor.majica.domain.model.timeline.TimelineTab;

public final class TimelineTabSwitchMap {
    public static final int[] $SwitchMap$com$torronor$majica$domain$model$timeline$TimelineTab;

    static {
        // Sized to every enum constant, and a slot not assigned below stays 0.
        int[] is = new int[TimelineTab.values().length];
        is[TimelineTab.ALL.ordinal()] = 1;
        is[TimelineTab.STORE.ordinal()] = 2;
        is[TimelineTab.ITEM_INFORMATION.ordinal()] = 3;
        is[TimelineTab.CAMPAIGN.ordinal()] = 4;
        is[TimelineTab.NOTICE.ordinal()] = 5;
        $SwitchMap$com$torronor$majica$domain$model$timeline$TimelineTab = is;
    }
}
