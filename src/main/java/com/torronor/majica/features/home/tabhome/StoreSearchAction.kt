/*
 * Callable action that navigates from home to store search, building its arguments from the
 * current store state.
 */
package com.torronor.majica.features.home.tabhome

import com.torronor.majica.navigator.args.StoreSearchContainerArgs
import app.util2.toSearchStoreArgs
import app.navigation.AppNavigator

internal class StoreSearchAction(
    private val fragment: TabHomeFragment,
) : () -> Unit {

    override fun invoke() {
        // let is called on a nullable value, so a missing state passes null into the arguments and
        // navigation still happens.
        fragment.tabHomeViewModel.storeState
            .value
            ?.toSearchStoreArgs
            .let { StoreSearchContainerArgs(it, 1, 1) }
            .let(AppNavigator.NavDirection::HomeToStoreSearchDirection)
            .let(fragment.mainNavigator::navigate)
    }

}
