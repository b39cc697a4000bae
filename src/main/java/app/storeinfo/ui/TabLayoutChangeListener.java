/*
 * One-shot layout listener that clicks a tab view after that view's next layout pass.
 */
package app.storeinfo.ui;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutChangeListener implements View.OnLayoutChangeListener {
    public final TabLayout.TabView tab;

    public TabLayoutChangeListener(TabLayout.TabView tab) {
        this.tab = tab;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Removed before clicking so that later layouts of the same view do not click the tab
        // again.
        view.removeOnLayoutChangeListener(this);
        tab.performClick();
    }
}
