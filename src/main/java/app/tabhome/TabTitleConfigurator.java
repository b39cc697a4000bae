/*
 * Gives each tab in the tab layout its title: TabLayoutMediator calls onConfigureTab for every
 * position, and the TimelineTab at that position in VALUES picks the string resource that is set
 * as the tab's text.
 */
package app.tabhome;

import com.torronor.majica.R;
import com.torronor.majica.domain.model.timeline.TimelineTab;
import com.torronor.majica.features.home.tabhome.TabHomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class TabTitleConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final TabHomeFragment fragment;

    public TabTitleConfigurator(TabHomeFragment tabHomeFragment) {
        this.fragment = tabHomeFragment;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int i10) {
        // Uses the same list, in the same order, as TimelinePagerAdapter, so each title matches
        // its page; a position past the list's end throws IndexOutOfBoundsException.
        TimelineTab timelineTab = TimelineTab.Companion.getVALUES().get(i10);
        Intrinsics.checkNotNullParameter(timelineTab, "<this>");
        int i12;
        switch (timelineTab) {
            case ALL:
                i12 = R.string.timeline_all;
                break;
            case STORE:
                i12 = R.string.timeline_store;
                break;
            case ITEM_INFORMATION:
                i12 = R.string.timeline_product_info;
                break;
            case CAMPAIGN:
                i12 = R.string.timeline_campaign;
                break;
            case NOTICE:
                i12 = R.string.timeline_notice;
                break;
            // Reached only by a TimelineTab constant other than the five cases above.
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Resolved through the fragment, so the fragment must be attached when the mediator
        // configures tabs.
        tab.setText(this.fragment.getString(i12));
    }
}
