/*
 * Reacts to a page change in the timeline pager by restoring the fragment's remembered app bar
 * state, showing or hiding the bottom navigation to match it, and disabling scrolling when the tab
 * home view model reports a load in progress.
 */
package app.tabhome;

import androidx.viewpager2.widget.ViewPager2;

import com.torronor.majica.features.home.HomeScrollUIEvent;
import com.torronor.majica.features.home.tabhome.TabHomeFragment;
import com.google.android.material.appbar.AppBarLayout;

import app.loader.LoaderUiState;

public final class TabPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final TabHomeFragment fragment;

    public TabPageChangeCallback(TabHomeFragment tabHomeFragment) {
        this.fragment = tabHomeFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public void onPageSelected(int i10) {
        this.fragment.getTabHomeViewModel();
        AppBarLayout appBarLayout = this.fragment.getBinding().appBarLayout;
        TabHomeFragment tabHomeFragment = this.fragment;
        boolean z10 = tabHomeFragment.appBarExpanded;
        // The same flag sets both state and animation, so expanding is animated and collapsing is
        // not.
        appBarLayout.setExpanded(z10, z10);
        if (!this.fragment.appBarExpanded) {
            this.fragment.getHomeViewModel().emitScrollEvent(HomeScrollUIEvent.HIDE_BOTTOM_NAV);
        } else {
            this.fragment.getHomeViewModel().emitScrollEvent(HomeScrollUIEvent.SHOW_BOTTOM_NAV);
        }
        // Scrolling is only disabled here; no branch in this method turns it back on when loading
        // has finished.
        if (((LoaderUiState) this.fragment.getTabHomeViewModel().getUiStateFlow().getValue()).isLoading) {
            this.fragment.getHomeViewModel().emitScrollEvent(HomeScrollUIEvent.DISABLE_SCROLL);
        }
    }
}
