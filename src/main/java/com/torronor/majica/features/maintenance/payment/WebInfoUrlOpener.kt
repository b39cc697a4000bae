/*
 * Hands the URL from a WebInfoUrlSuccess result to the fragment's uriHandler; any other result
 * type makes the cast throw ClassCastException.
 */
package com.torronor.majica.features.maintenance.payment

import app.maintenance.payment.MaintenancePaymentResult

internal class WebInfoUrlOpener(
    private val fragment: MaintenancePaymentFragment,
    private val result: MaintenancePaymentResult,
) {
    suspend fun open() {
        fragment.uriHandler.resolve(
            (result as MaintenancePaymentResult.WebInfoUrlSuccess).url,
        )
    }
}
