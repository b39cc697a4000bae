/*
 * No-op callback used as the close button action of the biometric-unavailable alert.
 */
package com.torronor.majica.main

internal object DismissDialogAction : Function0<Unit> {
    override fun invoke() {
        // No-op.
    }
}
