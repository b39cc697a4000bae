/*
 * No-op callback; AddressErrorDialog passes it as its close-button handler.
 */
package com.torronor.majica.features.auth.personalinfo

internal object CloseButtonNoOp: () -> Unit{
    override fun invoke() {
        // Do nothing
    }
}
