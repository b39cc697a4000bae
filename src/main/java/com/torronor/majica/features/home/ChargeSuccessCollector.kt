/*
 * Turns each emitted value, whatever it holds, into a switch to the payment tab and then a
 * charge-success notice to the home view model.
 */
package com.torronor.majica.features.home

import androidx.navigation.fragment.NavHostFragment
import com.torronor.majica.R
import kotlinx.coroutines.flow.FlowCollector
import app.resetpassword2.CouponUtils

class ChargeSuccessCollector<T>(val fragment: HomeFragment) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        fragment.binding.bottomNavView.selectedItemId = R.id.tab_payment_nav
        // Runs after the tab selection and hands the home host's nav controller with the payment
        // graph id to CouponUtils.popToGraph.
        CouponUtils.popToGraph(
            fragment.binding.navHostFragmentHome.getFragment<NavHostFragment>().navController,
            R.id.tab_payment_nav
        )
        fragment.homeViewModel.onChargeSuccess()
    }
}
