/*
 * Forwards a reload tap to the home view model.
 */
package com.torronor.majica.features.home.tabpayment

internal class ReloadClickAction(private val fragment: TabPaymentFragment) : () -> Unit {
    override fun invoke() {
        fragment.homeViewModel.onReloadClicked()
    }
}
