package com.torronor.majica.features.charge

import app.ui.charge.ChargeBinding

/**
 * Clears the amounts list adapter when the view binding is released.
 */
internal object ChargeBindingCleanup : Function1<ChargeBinding, Unit> {
    override fun invoke(binding: ChargeBinding) {
        // Detaches the adapter so it stays unattached from the released view.
        binding.amountsRecyclerView.adapter = null
    }
}
