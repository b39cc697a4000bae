/*
 * Does the same work as ChargeSuccessCollector: it selects the payment tab, passes the nav
 * controller to CouponUtils.popToGraph and then notifies the view model. observeChargeSuccess uses
 * it when lifecycle awareness is off.
 */
package com.torronor.majica.features.home

import androidx.navigation.fragment.NavHostFragment
import com.torronor.majica.R
import kotlinx.coroutines.flow.FlowCollector
import app.resetpassword2.CouponUtils

class LifecycleChargeSuccessCollector<T>(val fragment: HomeFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.binding.bottomNavView.selectedItemId = R.id.tab_payment_nav
        CouponUtils.popToGraph(
            fragment.binding.navHostFragmentHome.getFragment<NavHostFragment>().navController,
            R.id.tab_payment_nav
        )
        fragment.homeViewModel.onChargeSuccess()
    }
}
