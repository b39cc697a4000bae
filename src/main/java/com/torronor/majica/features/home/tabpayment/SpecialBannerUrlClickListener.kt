/*
 * Opens a tapped special banner's url by launching a coroutine that parses it and hands the Uri to
 * the fragment's uriHandler.
 */
package com.torronor.majica.features.home.tabpayment

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class SpecialBannerUrlClickListener(
    private val fragment: TabPaymentFragment
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        val scope = fragment.lifecycleScope
        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed.
        scope.launch {
            val uri = Uri.parse(url)
            fragment.uriHandler.resolve(uri)
        }
    }
}
