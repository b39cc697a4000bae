/*
 * ViewPager2 adapter that creates one StoreInfoWebViewFragment page per tab in the list. Each page
 * gets a StoreInfoTab made from that tab's index, link URL and name, plus the store, branch and
 * source ids shared by all pages, stored in its arguments bundle. Pages live in the parent's child
 * fragment manager and follow the parent's view lifecycle, so the adapter can only be built while
 * the parent's view exists.
 */
package app.storeinfo.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torronor.majica.features.storesearch.storeinfo.StoreInfoTab;
import com.torronor.majica.features.storesearch.storeinfo.StoreInfoWebViewFragment;
import com.torronor.majica.features.storesearch.storeinfo.TabItemUI;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public final class StoreInfoPagerAdapter extends FragmentStateAdapter {
    public final int branchId;
    public final int sourceId;
    public final int storeId;
    public final List<TabItemUI> tabs;

    // Checks the tabs before the parent's child fragment manager is requested.
    private static FragmentManager childManager(Fragment parent, List<TabItemUI> tabs) {
        // A null tab list fails here, before the fragment manager is touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabs, "tabs");
        return parent.getChildFragmentManager();
    }

    // Initializes the parent's view lifecycle owner, whose lifecycle backs the adapter.
    private static LifecycleOwner prepareHost(Fragment parent) {
        return parent.getViewLifecycleOwner();
    }

    public StoreInfoPagerAdapter(Fragment parent, List<TabItemUI> tabs, int storeId, int branchId, int sourceId) {
        // getViewLifecycleOwner throws IllegalStateException if called before the parent's view is
        // created or after it is destroyed.
        super(childManager(parent, tabs), prepareHost(parent).getLifecycle());
        this.tabs = tabs;
        this.storeId = storeId;
        this.branchId = branchId;
        this.sourceId = sourceId;
    }

    @Override
    public final Fragment createFragment(int position) {
        StoreInfoWebViewFragment.Companion companion = StoreInfoWebViewFragment.Companion;
        // ViewPager2 passes positions from 0 to getItemCount() - 1; with three tabs, position 2
        // reads the third tab.
        StoreInfoTab storeInfoTabModel = new StoreInfoTab(tabs.get(position).getIndex(), tabs.get(position).getLinkUrl(), tabs.get(position).getName(), this.storeId, this.branchId, this.sourceId);
        Objects.requireNonNull(companion);
        StoreInfoWebViewFragment storeInfoWebViewFragment = new StoreInfoWebViewFragment();
        // The tab is stored under this exact key, so whatever reads the page's arguments must use
        // the same string.
        storeInfoWebViewFragment.setArguments(BundleKt.bundleOf(new Pair<>("com.torronor.majica.features.storesearch.storeinfo.StoreInfoWebViewFragment.tab", storeInfoTabModel)));
        return storeInfoWebViewFragment;
    }

    @Override
    public final int getItemCount() {
        // Reads the list size on each call, so the count follows the list that was passed in.
        return tabs.size();
    }
}
