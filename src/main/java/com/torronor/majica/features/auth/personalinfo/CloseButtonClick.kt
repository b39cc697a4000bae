/*
 * No-op callback; ErrorMessageDialog passes it as its close-button handler.
 */
package com.torronor.majica.features.auth.personalinfo

internal object CloseButtonClick: () -> Unit {
    override fun invoke() {}
}
