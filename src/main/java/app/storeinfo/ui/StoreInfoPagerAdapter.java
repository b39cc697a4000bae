package app.storeinfo.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.l0_2;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.torronor.majica.features.storesearch.storeinfo.StoreInfoTab;
import com.torronor.majica.features.storesearch.storeinfo.StoreInfoWebViewFragment;
import com.torronor.majica.features.storesearch.storeinfo.TabItemUI;

import java.util.List;
import java.util.Objects;

import kotlin.Pair;

public final class StoreInfoPagerAdapter extends FragmentStateAdapter {
    /**
     * These ids are the same for every page the adapter creates.
     */
    public final int branchId;
    public final int sourceId;
    public final int storeId;
    public final List<TabItemUI> tabs;

    // Checks the tabs before the parent's child fragment manager is requested.
    private static FragmentManager childManager(Fragment parent, List<TabItemUI> tabs) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tabs, "tabs");
        return parent.B();
    }

    // Initializes the parent's view lifecycle owner, whose lifecycle backs the adapter.
    private static l0_2 prepareHost(Fragment parent) {
        l0_2 host = (l0_2) parent.O();
        host.c();
        return host;
    }

    public StoreInfoPagerAdapter(Fragment parent, List<TabItemUI> tabs, int storeId, int branchId, int sourceId) {
        // Argument helpers run in order inside the super call: the tabs are checked first, then
        // the host from O() is prepared.
        super(childManager(parent, tabs), prepareHost(parent).y);
        this.tabs = tabs;
        this.storeId = storeId;
        this.branchId = branchId;
        this.sourceId = sourceId;
    }

    @Override
    public final Fragment B(int position) {
        StoreInfoWebViewFragment.Companion companion = StoreInfoWebViewFragment.Companion;
        StoreInfoTab storeInfoTabModel = new StoreInfoTab(tabs.get(position).index, tabs.get(position).linkUrl, tabs.get(position).name, this.storeId, this.branchId, this.sourceId);
        Objects.requireNonNull(companion);
        StoreInfoWebViewFragment storeInfoWebViewFragment = new StoreInfoWebViewFragment();
        // The bundle key is the fragment's qualified class name plus ".tab", and the tab can be
        // read back only under this exact key.
        storeInfoWebViewFragment.C0(q5.e.e(new Pair<>("com.torronor.majica.features.storesearch.storeinfo.StoreInfoWebViewFragment.tab", storeInfoTabModel)));
        return storeInfoWebViewFragment;
    }

    @Override
    public final int f() {
        return tabs.size();
    }
}
