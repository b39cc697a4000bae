package com.torronor.majica.features.charge

/**
 * Stateless action for the close button of the charge error dialog.
 */
internal object ChargeErrorCloseAction : () -> Unit {
    /**
     * Has no side effect, so pressing close changes no app state.
     */
    override fun invoke() = Unit
}
