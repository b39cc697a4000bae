/*
 * Prepares the message tabs once the layout is ready: it hangs a one-shot TabLayoutChangeListener
 * on the currently selected tab view and gives tab views a TabClickListener that carries their
 * position.
 */
package app.message;

import android.view.View;

import app.util2.AppUtils;

import com.torronor.majica.features.message.MessageFragment;
import com.google.android.material.tabs.TabLayout;

public final class TabSetupRunnable implements Runnable {
    public final TabLayout tabLayout;
    public final MessageFragment fragment;

    public TabSetupRunnable(View view, TabLayout tabLayout, MessageFragment messageFragment) {
        this.tabLayout = tabLayout;
        this.fragment = messageFragment;
    }

    @Override
    public final void run() {
        TabLayout layout = this.tabLayout;
        TabLayout.TabView selectedTab = AppUtils.findTabAt(layout, layout.getSelectedTabPosition());
        // With no view at the selected position, nothing is set up and setupTabDone is not
        // completed here.
        if (selectedTab != null) {
            selectedTab.addOnLayoutChangeListener(new TabLayoutChangeListener(selectedTab, this.fragment));
            int i = 0;
            int tabCount = this.fragment.getBinding().tabLayout.getTabCount();
            // Attach a click listener to every tab view
            if (tabCount >= 0) {
                // Visits indices 0 through tabCount inclusive, skipping any index where findTabAt
                // returns null.
                while (true) {
                    View tabView = AppUtils.findTabAt(this.tabLayout, i);
                    if (tabView != null) {
                        tabView.setOnClickListener(new TabClickListener(this.fragment, i));
                    }
                    if (i == tabCount) {
                        return;
                    }
                    i++;
                }
            }
        }
    }
}
