/*
 * Logs each emitted value under the fragment's class name, then selects the payment tab and passes
 * the home nav controller to CouponUtils.popToGraph. observeMovePage uses it on its path without
 * lifecycle awareness.
 */
package com.torronor.majica.features.home

import androidx.navigation.fragment.NavHostFragment
import com.torronor.majica.R
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2
import app.resetpassword2.CouponUtils

class LifecycleMovePageCollector<T>(val homeFragment: HomeFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        Logger2.setTag(homeFragment.javaClass.simpleName)
        // A null value logs as the text null rather than throwing.
        Logger2.log(value.toString())
        homeFragment.binding.bottomNavView.selectedItemId = R.id.tab_payment_nav
        CouponUtils.popToGraph(
            homeFragment.binding.navHostFragmentHome.getFragment<NavHostFragment>().navController,
            R.id.tab_payment_nav
        )
    }
}
