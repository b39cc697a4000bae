/*
 * Opens a URL string by converting it to a Uri and handing it to the fragment's uriHandler.
 */
package com.torronor.majica.features.home.linkinformation

import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class OpenUrlCallback(private val fragment: LinkInformationFragment) : Function1<String, Unit> {

    override operator fun invoke(url: String) {
        // Tied to the view lifecycle, so resolution is cancelled when the view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.uriHandler.resolve(url.toUri())
        }
    }
}
