package com.torronor.majica.features.home.tabpayment

/**
 * No-op action for the error dialog's close button.
 */
internal object NoOpUnitAction : Function0<Unit> {
    /**
     * Intentionally empty. It is a single object because it holds no state.
     */
    override fun invoke() {
    }
}
