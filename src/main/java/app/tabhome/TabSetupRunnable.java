/*
 * Prepares the tab strip once its views exist: each tab view gets a TabClickListener bound to its
 * position, and the selected tab's view gets a TabLayoutChangeListener that finishes setup after
 * it lays out.
 */
package app.tabhome;

import android.view.View;

import com.torronor.majica.features.home.tabhome.TabHomeFragment;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TabSetupRunnable implements Runnable {
    public final TabLayout tabLayout;
    public final TabHomeFragment fragment;

    public TabSetupRunnable(View view, TabLayout tabLayout, TabHomeFragment tabHomeFragment) {
        this.tabLayout = tabLayout;
        this.fragment = tabHomeFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        Intrinsics.checkNotNullExpressionValue(this.tabLayout, "");
        // With no tab selected the position is -1, getTabAt returns null and the whole setup is
        // skipped.
        TabLayout.Tab selected = this.tabLayout.getTabAt(this.tabLayout.getSelectedTabPosition());
        TabLayout.TabView selectedTab = selected != null ? selected.view : null;
        if (selectedTab != null) {
            // The count comes from the fragment binding's tab layout, while the tabs themselves
            // are read from the field.
            int tabCount = this.fragment.getBinding().tabLayout.getTabCount();
            for (int i10 = 0; i10 < tabCount; i10++) {
                Intrinsics.checkNotNullExpressionValue(this.tabLayout, "");
                TabLayout.Tab tab = this.tabLayout.getTabAt(i10);
                View tabView = tab != null ? tab.view : null;
                if (tabView != null) {
                    tabView.setOnClickListener(new TabClickListener(this.fragment, i10));
                }
            }
            // Registered after every click listener is set, so the click it triggers finds a
            // listener already on the tab.
            selectedTab.addOnLayoutChangeListener(new TabLayoutChangeListener(selectedTab, this.fragment));
        }
    }
}
