/*
 * Layout listener that fires once on the selected tab's view: after that view's first layout it
 * removes itself, clicks the tab and marks setupTabDone complete, which enables TabClickListener.
 */
package app.tabhome;

import android.view.View;

import com.torronor.majica.features.home.tabhome.TabHomeFragment;
import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;

public final class TabLayoutChangeListener implements View.OnLayoutChangeListener {
    public final TabLayout.TabView tabLayout;
    public final TabHomeFragment fragment;

    public TabLayoutChangeListener(TabLayout.TabView tabView, TabHomeFragment tabHomeFragment) {
        this.tabLayout = tabView;
        this.fragment = tabHomeFragment;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View view, int i10, int i11, int i12, int i13, int i14, int i15, int i16, int i17) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removed first, so later layouts neither click the tab again nor complete the deferred a
        // second time.
        view.removeOnLayoutChangeListener(this);
        // Runs before complete, so TabClickListener sees setup as unfinished and does not log this
        // click.
        this.tabLayout.performClick();
        CompletableDeferred<kotlin.Unit> stateChannel = this.fragment.setupTabDone;
        if (stateChannel != null) {
            stateChannel.complete(Unit.INSTANCE);
        } else {
            // Throws if the fragment has not assigned setupTabDone.
            Intrinsics.throwUninitializedPropertyAccessException("setupTabDone");
            throw null;
        }
    }
}
