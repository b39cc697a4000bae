/*
 * A shared callback whose invocation performs no action.
 */
package com.torronor.majica.features.home.tabpayment

internal object DismissErrorAction : () -> Unit {
    override fun invoke() {
    }
}
