/*
 * Turns an incoming deep-link Uri into a LaunchingUrl and opens it with an ACTION_VIEW intent.
 * getLaunchingUrl parses the Uri through URLScheme and passes tel, mailto, http and https
 * addresses through unchanged. For NativeScheme and MajicaAppScheme it reads the target address
 * from a query parameter instead, and it rejects every other scheme. launchUri chains that result
 * into openLaunchingUrl, so an activity is started only after parsing succeeded, and each failure
 * comes back as a LaunchingUrlError.
 */
package com.torronor.majica.deeplink_handler

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.torronor.majica.deeplink_handler.URLScheme.Host
import com.torronor.majica.deeplink_handler.URLScheme.Host.MOVE_PAGE
import com.torronor.majica.deeplink_handler.URLScheme.Host.OPEN_BROWSER
import com.torronor.majica.deeplink_handler.URLScheme.Host.WEB_BROWSER
import com.torronor.majica.deeplink_handler.URLScheme.QueryParameterName.LinkUrlParameter
import com.torronor.majica.deeplink_handler.URLScheme.QueryParameterName.UrlParameter
import com.torronor.majica.deeplink_handler.URLScheme.Scheme
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.andThen
import com.github.michaelbull.result.binding
import com.github.michaelbull.result.mapError
import com.github.michaelbull.result.runCatching
import app.message2.LaunchingUrl
import app.message2.LaunchingUrlError
import deeplink.getSchemeQueryParameter
import logging.Logger
import results.ensure

fun getLaunchingUrl(originalUri: Uri): Result<LaunchingUrl, LaunchingUrlError> =
    binding {
        val urlScheme =
            URLScheme(originalUri).mapError { message -> LaunchingUrlError(message, originalUri) }.bind()
        Logger.log("getLaunchingUrl uri=$originalUri \n -> urlScheme=$urlScheme")
        // Only NativeScheme and MajicaAppScheme need their real target pulled out of the Uri; the
        // standard schemes are opened as parsed.
        val uri = when (urlScheme.scheme) {
            Scheme.TelScheme,
            Scheme.MailToScheme,
            Scheme.HttpsScheme,
            Scheme.HttpScheme -> urlScheme.uri

            Scheme.NativeScheme,
            Scheme.MajicaAppScheme -> {
                // The target address is carried in one of the url query parameters
                ensure(
                    urlScheme.host !is Host.OTHER
                            && urlScheme.host !is Host.SHARE
                            && urlScheme.host !is Host.CALL_APP
                )
                { LaunchingUrlError("host must be ${MOVE_PAGE} or ${WEB_BROWSER} or ${OPEN_BROWSER} Had ${urlScheme.host}.", originalUri) }
                // Checking for the names is not enough on its own: a parameter can be present yet
                // yield null below, which the later ensure catches.
                ensure(
                    urlScheme.queryParameters.contains(UrlParameter) ||
                            urlScheme.queryParameters.contains(LinkUrlParameter)
                )
                { LaunchingUrlError("queryParameterNames must contain $UrlParameter or $LinkUrlParameter. Had ${urlScheme.queryParameters}.", originalUri) }

                val url = urlScheme.getSchemeQueryParameter(UrlParameter)
                val linkUrl = urlScheme.getSchemeQueryParameter(LinkUrlParameter)

                ensure(url != null || linkUrl != null)
                { LaunchingUrlError("$UrlParameter & $LinkUrlParameter is null.", originalUri) }
                // When both parameters are set, url wins over linkUrl; the !! cannot fail because
                // the ensure above rules out both being null.
                if (url != null) Uri.parse(url) else Uri.parse(linkUrl!!)
            }

            is Scheme.OtherScheme -> {
                // bind() on this Err ends the block with the error; the Uri type argument only
                // lets the branch match the other branches' type.
                Err(LaunchingUrlError("Invalid scheme ${urlScheme.scheme}.", originalUri)).bind<Uri>()
            }
        }
        Logger.log("getLaunchingUrl uri=$originalUri \n -> uri=$uri")
        // The result keeps both the resolved uri and the parsed urlScheme.
        LaunchingUrl(uri, urlScheme)
    }

fun launchUri(activity: Activity, uri: Uri): Result<Unit, LaunchingUrlError> {
    // andThen runs openLaunchingUrl only on success; a parse Err is returned unchanged.
    return getLaunchingUrl(uri).andThen { openLaunchingUrl(activity, it) }
}

fun openLaunchingUrl(activity: Activity, launchingUrl: LaunchingUrl)
: Result<Unit, LaunchingUrlError> =
    runCatching {
        // runCatching turns exceptions from startActivity, such as no activity handling the Uri,
        // into an Err; this error carries the resolved uri, not the original.
        activity.startActivity(Intent(Intent.ACTION_VIEW, launchingUrl.uri))
    }.mapError { LaunchingUrlError(it.message ?: "Unknown error", launchingUrl.uri) }
