/*
 * Stateless no-op action, used as the Close button action of the biometric unavailable dialog.
 */
package com.torronor.majica.features.security.listmethod

internal object NoopErrorAction : () -> Unit {
    override fun invoke() {
    }
}
