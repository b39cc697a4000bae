/*
 * Ends any running or pending transitions on the fragment's money layout;
 * MoneyLayoutVisibilityProducer uses it as its awaitClose cleanup.
 */
package com.torronor.majica.features.home.tabpayment

import androidx.transition.TransitionManager

internal class MoneyLayoutBlock(
    private val fragment: TabPaymentFragment
) : Function0<Unit> {
    override fun invoke() {
        TransitionManager.endTransitions(fragment.binding.moneyLayout)
    }
}
