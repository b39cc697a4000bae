/*
 * Base for coupon list fragments that inflates fragment_coupon_list and exposes a
 * TabCouponViewModel whose store, creation extras and factory all come from the owner that
 * TabCouponViewModelProducer returns.
 */
package com.torronor.majica.features.home.tabcoupon.list;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.torronor.majica.core.base.BaseFragment;
import com.torronor.majica.features.home.tabcoupon.TabCouponViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

public abstract class BaseCouponListFragment extends BaseFragment {

    public int selectedTabIndex;
    private final Lazy<TabCouponViewModel> tabCouponViewModel;

    public BaseCouponListFragment() {
        super(com.torronor.majica.R.layout.fragment_coupon_list);
        TabCouponViewModelProducer ownerProducer = new TabCouponViewModelProducer(this);
        // The view model is created or fetched on the first getValue; the extras lambda casts the
        // owner to HasDefaultViewModelProviderFactory and fails if it is not one.
        this.tabCouponViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TabCouponViewModel.class),
                new ViewModelStoreProducer(ownerProducer),
                () -> ((androidx.lifecycle.HasDefaultViewModelProviderFactory) ownerProducer.invoke()).getDefaultViewModelCreationExtras(),
                new ViewModelFactoryProducer(ownerProducer, this));
        // Starts at -1, outside any valid tab index.
        this.selectedTabIndex = -1;
    }

    public final TabCouponViewModel getTabCouponViewModel() {
        return this.tabCouponViewModel.getValue();
    }
}
