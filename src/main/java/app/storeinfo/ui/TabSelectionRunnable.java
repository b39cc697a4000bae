/*
 * Meant to run later, for example when posted to a view; it reads the fragment's stored tab index
 * only at run time. The click is handed to a TabLayoutChangeListener so it happens after the tab
 * view's next layout rather than immediately.
 */
package app.storeinfo.ui;

import android.view.View;

import app.util2.AppUtils;

import com.torronor.majica.features.storesearch.storeinfo.StoreInfoFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Scrolls the tab strip to the remembered (or currently selected) tab and clicks that tab once it
 * has been laid out.
 */
public final class TabSelectionRunnable implements Runnable {
    public final StoreInfoFragment fragment;
    public final TabLayout layout;

    public TabSelectionRunnable(View view, StoreInfoFragment fragment, TabLayout layout) {
        this.fragment = fragment;
        this.layout = layout;
    }

    @Override
    public final void run() {
        StoreInfoFragment fragment = this.fragment;
        Integer num = fragment.getStoreItem().getTabSelected();
        // A null stored index falls back to the selected position, which TabLayout reports as -1
        // when no tab is selected.
        int intValue = num != null ? num.intValue() : this.layout.getSelectedTabPosition();
        // The two true flags also update the selected text and the indicator along with the
        // scroll.
        this.layout.setScrollPosition(intValue, 0.0F, true, true);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.layout, "");
        TabLayout.TabView tabView = AppUtils.findTabAt(layout, intValue);
        // If no tab view exists at that index, no click is scheduled.
        if (tabView != null) {
            tabView.addOnLayoutChangeListener(new TabLayoutChangeListener(tabView));
        }
    }
}
