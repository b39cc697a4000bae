/*
 * Callback with an empty body, passed as the error dialog's close-button action.
 */
package com.torronor.majica.features.maintenance.payment

internal object DismissErrorAction : () -> Unit {
    override fun invoke() { /* Intentional no-op */ }
}
