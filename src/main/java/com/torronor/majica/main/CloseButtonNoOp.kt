/*
 * Listener that does nothing, used as a dialog's close-button action.
 */
package com.torronor.majica.main

internal object CloseButtonNoOp : () -> Unit {
    override fun invoke() = Unit
}
