/*
 * Applies a successful store coupon load to TabCouponFragment and its view models; every other
 * result is only logged. On LoadSuccess the steps run in order: show store content, record the
 * store, and call renderLoadingUI with false when no coupon items exist. It then selects the store
 * in the home view model, rebuilds the tab pager for the result's genre, and clears the
 * store-changed mark.
 */
package com.torronor.majica.features.home.tabcoupon

import app.coupon2.TabCouponLoadResult
import app.dialog.LoadingDialogs
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import app.home.navigation.StoreSelectionFromCoupon

class StoreCouponCollector<T>(private val fragment: TabCouponFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val loadResult = value as TabCouponLoadResult
        Logger2.instance.setTag("ChangeStoreCoupon")
        Logger2.instance.log("collectInViewLifecycle ${loadResult::class.simpleName}")

        // Update UI based on loadResult
        when (loadResult) {
            is TabCouponLoadResult.LoadSuccess -> {
                fragment.showStoreContent()

                fragment.mainViewModel.setStore(loadResult.store)
                // A null couponInfo, coupon or items list counts as empty here.
                if (fragment.tabCouponViewModel.couponInfo?.coupon?.items.isNullOrEmpty()) {
                    LoadingDialogs.renderLoadingUI(
                        fragment,
                        false
                    )
                }
                // With this flag, the first LoadSuccess dispatches the store selection and later
                // ones skip it.
                if (!fragment.tabCouponViewModel.storeRequested) {
                    fragment.tabCouponViewModel.storeRequested = true
                    fragment.homeViewModel.dispatch(
                        StoreSelectionFromCoupon(
                            loadResult.store
                        )
                    )
                }

                fragment.setupTabLayoutWithViewPager(
                    fragment.tabCouponViewModel.tabs,
                    fragment.tabCouponViewModel.serialStoreId,
                    loadResult.genre,
                    true
                )

                fragment.mainViewModel.clearStoreChanged()
            }
        }
    }
}
