/*
 * Zero-argument action that does nothing, used by the error alert's close button.
 */
package com.torronor.majica.features.home.tabcoupon.list

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
