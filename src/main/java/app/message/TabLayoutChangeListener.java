/*
 * One-shot layout listener on the selected tab view: after its first layout it clicks the tab,
 * completes the fragment's setupTabDone signal and marks the view as created.
 */
package app.message;

import android.view.View;

import com.torronor.majica.features.message.MessageFragment;
import com.google.android.material.tabs.TabLayout;

import kotlinx.coroutines.CompletableDeferred;

public final class TabLayoutChangeListener implements View.OnLayoutChangeListener {
    public final TabLayout.TabView tabView;
    public final MessageFragment fragment;

    public TabLayoutChangeListener(TabLayout.TabView tabView, MessageFragment messageFragment) {
        this.tabView = tabView;
        this.fragment = messageFragment;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Removed first, so later layout passes do not click the tab or complete the deferred
        // again.
        view.removeOnLayoutChangeListener(this);
        this.tabView.performClick();
        CompletableDeferred<kotlin.Unit> setupTabDone = this.fragment.setupTabDone;
        setupTabDone.complete(kotlin.Unit.INSTANCE);
        this.fragment.setViewCreated(true);
    }
}
