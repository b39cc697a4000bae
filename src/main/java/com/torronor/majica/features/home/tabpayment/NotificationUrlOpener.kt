package com.torronor.majica.features.home.tabpayment

import android.net.Uri
import tabpayment.PaymentBannerItem

/**
 * Opens the URL of a clicked notification item through the fragment's `uriHandler`.
 */
internal class NotificationUrlOpener(
    private val fragment: TabPaymentFragment,
    private val notification: PaymentBannerItem
) {
    /**
     * Only the item's url is read. This is the banner URL flow without its own coroutine launch.
     */
    suspend fun open() {
        val uri = Uri.parse(notification.url)
        fragment.uriHandler.resolve(uri)
    }
}
