package com.torronor.majica.features.charge

/**
 * Stateless action for the overlimit dialog close button.
 */
internal object ChargeOverMoneyCloseAction : Function0<Unit> {
    /**
     * Has no side effect; it only fills the negative button slot.
     */
    override fun invoke() = Unit
}
