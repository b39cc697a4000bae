package com.torronor.majica.features.maintenance.payment

/**
 * The close button needs a callback; dismissing the error needs no extra work.
 */
private object DismissErrorAction : () -> Unit {
    override fun invoke() { /* Intentional no-op */ }
}
