package com.torronor.majica.util

import me.prilarel.data.remote.ApiEndpoints
import java.net.URI

/**
 * Url checks of the older screens, written from their callers: a url on the API's host is one the
 * app resolves itself (BaseApiViewModel.requestUrl) instead of loading it in a web view.
 */
object UrlUtils {
    @JvmStatic
    val instance: UrlUtils get() = this

    private fun hostOf(url: String?): String? =
        try { url?.let { URI(it.trim()).host } } catch (e: Exception) { null }

    @JvmStatic
    fun isApiUrl(url: String?): Boolean {
        val host = hostOf(url) ?: return false
        return host.equals(hostOf(ApiEndpoints.buildUrl("")), ignoreCase = true)
    }

    @JvmStatic
    fun isAppUrl(url: String?): Boolean = isApiUrl(url)
}
