package com.torronor.majica.features.home

import android.net.Uri

/** Opens the shop URL through the fragment's URI handler. */
class ShopFabNavigation(private val fragment: HomeFragment, private val url: String) {
    suspend fun navigate() {
        // Uri.parse does not validate, so a malformed url reaches resolve unchanged.
        val uri = Uri.parse(url)
        fragment.uriHandler.resolve(uri)
    }
}
