package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.navigator.args.StoreSearchContainerArgs
import app.navigation.NavDirection
import app.util2.AppUtils

class StoreSearchLauncher(val fragment: TabCouponFragment) : Runnable {
    override fun run() {
        if (fragment.Q()) {
            val store = fragment.mainViewModel.selectedStore
            // With no selected store, navigation still happens, passing null instead of a
            // converted store argument.
            val searchStoreArgs =
                StoreSearchContainerArgs(if (store != null) AppUtils.toSearchStoreArg(store) else null, 1, 2)
            fragment.mainNavigator.navigate(NavDirection.HomeToStoreSearchDirection(searchStoreArgs))
        }
    }

}
