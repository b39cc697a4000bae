/*
 * Resolves a URI through a DeepLinkSource and returns a successful result unchanged; a UriError
 * becomes a LaunchResult failure that carries the launching URL.
 */
package com.torronor.majica.uri_handler

import com.github.michaelbull.result.Err
import android.net.Uri
import deeplink.LaunchResult
import result.Failure
import result.Result2
import com.github.michaelbull.result.Ok
import app.message2.DeepLinkSource
import app.message2.LaunchingUrl
import app.message2.UriError

object DeeplinkResolver {
    @JvmStatic
    suspend fun resolveDeeplink(
        deeplinkIntentHandler: DeepLinkSource,
        uri: Uri,
        url: LaunchingUrl?
    ): Result2<Unit, LaunchResult> {
        val launchingUrl = url
        val launchResult = deeplinkIntentHandler.resolveUri(uri)
        // Each of the two UriError cases is wrapped in Failure together with the launchingUrl,
        // which may be null.
        return when (launchResult) {
            is Ok -> launchResult
            is Err -> Failure(when (val error = launchResult.error) {
                is UriError.InvalidUri -> LaunchResult.InvalidUri(error.message, launchingUrl)
                is UriError.Unknown -> LaunchResult.UnknownError(error.e, launchingUrl)
            })
        }
    }
}
