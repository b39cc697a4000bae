/*
 * Connects a TabLayout to the area selection view model: each selected tab's position indexes the
 * ordered Area values, and an AreaChanged event for that area is dispatched. Unselecting or
 * reselecting a tab does nothing.
 */
package app.auth.areaselection;

import com.torronor.majica.domain.model.Area;
import com.torronor.majica.features.auth.area.AreaSelectionFragment;
import com.torronor.majica.features.auth.area.AreaSelectionViewModel;
import com.google.android.material.tabs.TabLayout;

public final class AreaTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final AreaSelectionFragment fragment;

    public AreaTabSelectedListener(AreaSelectionFragment fragment) {
        this.fragment = fragment;
    }

    // Tab selected: switch the shown area to the one at the tab's position
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) {
            return;
        }
        AreaSelectionViewModel model = fragment.getAreaSelectionViewModel();
        // Tabs must be laid out in the same order as Area VALUES; a position at or beyond the list
        // size makes get throw IndexOutOfBoundsException.
        Area area = Area.Companion.getVALUES().get(tab.getPosition());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(area, "area");
        model.dispatch(new AreaSelectionEvent.AreaChanged(area));
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
