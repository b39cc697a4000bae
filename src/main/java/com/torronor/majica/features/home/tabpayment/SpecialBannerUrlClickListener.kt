package com.torronor.majica.features.home.tabpayment

import android.net.Uri
import nc.BitmapLoader
import app.dispatch2.CoroutineBuilders

internal class SpecialBannerUrlClickListener(
    private val fragment: TabPaymentFragment
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        val scope = BitmapLoader.lifecycleScope(fragment)
        // Parsing and resolving run inside a coroutine launched on the scope obtained for this
        // fragment.
        CoroutineBuilders.launch(scope) {
            val uri = Uri.parse(url)
            fragment.uriHandler.resolve(uri)
        }
    }
}
