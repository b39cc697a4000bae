/*
 * Turns a store search destination into a navigation move on the NavController of the nav host
 * nested in the store search container fragment. navigate first calls checkNavigationState, then
 * finds and checks that controller, and builds the directions inside a safeNavigate block, so the
 * lookup has to work from the calling fragment.
 */
package com.torronor.majica.features.storesearch.navigator

import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.torronor.majica.R
import com.torronor.majica.features.storesearch.navigator.args.StoreSearchArgs
import com.torronor.majica.features.storesearch.requireSearchStoreContainerFragment
import com.torronor.majica.navigator.checkNavigationState
import com.torronor.majica.navigator.safeNavigate
import app.storesearch.melrorex.StoreDetailNavAction
import app.storesearch2.ActionStoreSearchToStoreInfo
import app.storesearch.ActionChangeStoreToStoreSearch

class NavControllerStoreSearchNavigator : StoreSearchNavigator {
    init {
        checkNavigationState()
    }

    override fun findNavController(fragment: Fragment): NavController {
        // The nav host lives inside the store search container fragment
        val navHostFragment = fragment.requireSearchStoreContainerFragment().childFragmentManager
            .findFragmentById(R.id.nav_host_fragment_store_search_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // Throws IllegalStateException if the host holds any graph other than store_search_nav, so
        // a wrong graph shows up here instead of at the navigate call.
        check(navController.graph.id == R.id.store_search_nav)
        return navController
    }

    override fun navigate(fragment: Fragment, direction: StoreSearchNavigator.Destination) {
        val destination = direction
        checkNavigationState()
        findNavController(fragment).safeNavigate {
            this.navigate(
                when (destination) {
                    StoreSearchNavigator.Destination.StoreSearch -> {
                        ActionChangeStoreToStoreSearch(StoreSearchArgs(false))
                    }
                    StoreSearchNavigator.Destination.AreaSelectionSearch ->
                        ActionOnlyNavDirections(R.id.action_storeSearchFragment_to_areaSelectionSearchFragment)
                    StoreSearchNavigator.Destination.MelroRexSearch ->
                        ActionOnlyNavDirections(R.id.action_areaSelectionSearchFragment_to_melroRexSearchFragment)
                    is StoreSearchNavigator.Destination.StoreDetail ->
                        StoreDetailNavAction(destination.args)
                    is StoreSearchNavigator.Destination.StoreInfo ->
                        ActionStoreSearchToStoreInfo(destination.args)
                }
            )
        }
    }
}
