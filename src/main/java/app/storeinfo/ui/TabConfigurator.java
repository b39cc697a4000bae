/*
 * Labels each tab created by a TabLayoutMediator with the name of the TabItemUI at the same
 * position.
 */
package app.storeinfo.ui;

import com.torronor.majica.features.storesearch.storeinfo.TabItemUI;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final List tabItems;

    public TabConfigurator(List tabItems) {
        this.tabItems = tabItems;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // tabItems is a raw List, so each element is cast to TabItemUI, and any other element type
        // throws ClassCastException.
        tab.setText(((TabItemUI) tabItems.get(position)).getName());
    }
}
