/*
 * Runnable that opens store search from the home screen, passing the currently selected store when
 * there is one and null otherwise.
 */
package com.torronor.majica.features.home.tabcoupon

import com.torronor.majica.navigator.args.StoreSearchContainerArgs
import app.navigation.AppNavigator
import app.util2.AppUtils

class StoreSearchLauncher(val fragment: TabCouponFragment) : Runnable {
    override fun run() {
        // When the fragment is no longer added, run does nothing and no navigation takes place.
        if (fragment.isAdded) {
            val store = fragment.mainViewModel.selectedStore
            val searchStoreArgs =
                StoreSearchContainerArgs(if (store != null) AppUtils.toSearchStoreArg(store) else null, 1, 2)
            fragment.mainNavigator.navigate(AppNavigator.NavDirection.HomeToStoreSearchDirection(searchStoreArgs))
        }
    }

}
