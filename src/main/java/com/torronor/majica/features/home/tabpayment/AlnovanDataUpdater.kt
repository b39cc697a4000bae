package com.torronor.majica.features.home.tabpayment

/**
 * Asks the fragment's Alnovan singleton to update its data
 */
internal class AlnovanDataUpdater(private val fragment: TabPaymentFragment) : () -> Unit {
    override fun invoke() {
        // Reads alnovanSingleton at call time, not when this updater is built.
        fragment.alnovanSingleton.updateData()
    }
}
