/*
 * Bridges a Data item to the fragment's URI handling, parsing its url only when open runs.
 */
package com.torronor.majica.features.home.tabpayment

import android.net.Uri
import com.torronor.majica.domain.model.Data

/**
 * Opens [data]'s URL through the fragment's `uriHandler`.
 */
internal class LoaderDataUrlOpener(
    private val fragment: TabPaymentFragment,
    private val data: Data
) {
    suspend fun open() {
        // Uri.parse does not validate the string, so a malformed url reaches resolve unchanged.
        val uri = Uri.parse(data.url)
        fragment.uriHandler.resolve(uri)
    }
}
