package com.torronor.majica.features.home.tabpayment

import p1.ViewTransitions

/**
 * Close handler that ends any transitions still running on the money layout.
 */
internal class MoneyLayoutBlock(
    private val fragment: TabPaymentFragment
) : Function0<Unit> {
    override fun invoke() {
        ViewTransitions.end(fragment.binding.moneyLayout)
    }
}
