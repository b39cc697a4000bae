/*
 * Scrolls the fragment's tab strip to a fixed position when run, typically after being posted to a
 * view.
 */
package app.auth.areaselection;

import android.view.View;

import com.torronor.majica.features.auth.area.AreaSelectionFragment;

public final class ScrollToTabRunnable implements Runnable {
    public final AreaSelectionFragment fragment;
    public final int position;

    public ScrollToTabRunnable(View view, AreaSelectionFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        // An offset of 0 lands exactly on the tab; the two true flags update the selected tab view
        // and the indicator. The binding must still exist when this runs.
        this.fragment.getBinding().tabLayout.setScrollPosition(this.position, 0.0f, true, true);
    }
}
