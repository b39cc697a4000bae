/*
 * Reacts to each app bar offset change by comparing the offset with the total scroll range, then
 * setting the toolbar elevation to match.
 */
package app.ui.helpers;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Поднимает тулбар, когда AppBarLayout полностью свёрнут, и опускает в остальных случаях
 */
public final class ToolbarElevationListener implements AppBarLayout.OnOffsetChangedListener {
    public final MaterialToolbar toolbar;
    public ToolbarElevationListener(final MaterialToolbar materialToolbar) {
        super();
        this.toolbar = materialToolbar;
    }

    @Override
    public final void onOffsetChanged(final AppBarLayout appBarLayout, final int offset) {
        final MaterialToolbar toolbar = this.toolbar;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(toolbar, "$toolbar");
        // The offset is zero or negative while the bar collapses, so its absolute value equals the
        // total scroll range only when the bar is fully collapsed. With a range of 200, an offset
        // of -200 gives 0 and raises the toolbar.
        if (Math.abs(offset) - appBarLayout.getTotalScrollRange() == 0) {
            // Elevation is written only when it differs, which avoids setting it again on every
            // offset change.
            if (toolbar.getElevation() != 16.0f) {
                toolbar.setElevation(16.0f);
            }
        }
        else {
            int changed;
            if (toolbar.getElevation() != 0.0f) {
                changed = 1;
            }
            else {
                changed = 0;
            }
            if (changed != 0) {
                toolbar.setElevation(0.0f);
            }
        }
    }

}
