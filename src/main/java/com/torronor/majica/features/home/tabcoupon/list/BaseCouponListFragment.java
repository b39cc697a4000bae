package com.torronor.majica.features.home.tabcoupon.list;

import androidx.lifecycle.ViewModelLazy;

import com.torronor.majica.core2.base.BaseFragment;
import com.torronor.majica.features.home.tabcoupon.TabCouponViewModel;

import reflect.ClassReflector;

import viewmodel.ViewModelDelegates;

/**
 * Base for coupon list pages. TabCouponViewModel is resolved lazily through the owner supplied by
 * ownerProducer.
 */
public abstract class BaseCouponListFragment extends BaseFragment {

    public int selectedTabIndex;
    public final ViewModelLazy tabCouponViewModel;

    public BaseCouponListFragment() {
        super(com.torronor.majica.R.layout.fragment_coupon_list);
        BaseCouponListFragment$tabCouponViewModel$2 ownerProducer = new BaseCouponListFragment$tabCouponViewModel$2(this);
        this.tabCouponViewModel = (ViewModelLazy) ViewModelDelegates.createViewModelLazy(this, ClassReflector.getKotlinClass(TabCouponViewModel.class),
                new BaseCouponListFragment$special$$inlined$viewModels$default$1(ownerProducer),
                new BaseCouponListFragment$special$$inlined$viewModels$default$2(ownerProducer, this));
        // -1 means no tab index has been assigned yet.
        this.selectedTabIndex = -1;
    }

    public final TabCouponViewModel getTabCouponViewModel() {
        return (TabCouponViewModel) this.tabCouponViewModel.getValue();
    }
}
