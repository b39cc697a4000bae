/*
 * Starts another app's activity named by a CALL_APP deep link's query parameters. If that fails,
 * it tries a Play Store page and then a landing URL. openUrl opens a URL in a Custom Tab when any
 * browser handler offers a Custom Tabs service, and otherwise uses a plain VIEW intent.
 * launchCallApp returns Err only for a non-CALL_APP host or a non-exported target. When the
 * activity is missing, the fallbacks run and the result is still Ok.
 */
package com.torronor.majica.deeplink_handler

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION
import app.message2.LaunchingUrlError
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.github.michaelbull.result.mapBoth
import com.github.michaelbull.result.runCatching
import timber.log.Timber

// Tạo hàm startActivity từ deeplink
internal fun Activity.launchCallApp(
    urlScheme: URLScheme): Result<Unit, LaunchingUrlError> {

    // Only CALL_APP links are handled here. Any other host gets an Err that carries the uri.
    if (urlScheme.host !is URLScheme.Host.CALL_APP) {
        return Err(
            LaunchingUrlError(
            "Handle Call app not at here",
            urlScheme.uri
        )
        )
    }

    val className = urlScheme.uri.getQueryParameter(
        "className"
    )
    val packageName = urlScheme.uri.getQueryParameter(
        "packageName"
    )
    // With neither parameter there is nothing to launch, so the link counts as handled.
    if (className == null && packageName == null) {
        return Ok(Unit)
    }
    try {
        val intent = Intent()
        urlScheme.uri.apply {
            // A missing value becomes an empty string. For example, packageName=com.x with no
            // className sets the class to "".
            intent.setClassName(packageName.orEmpty(), className.orEmpty())
            // Only the single key1/value1 pair is forwarded as an extra.
            intent.putExtra(getQueryParameter("key1"), getQueryParameter("value1"))
        }
        // If nothing resolves, the check is skipped and the launch below throws
        // ActivityNotFoundException, which leads to the store fallback.
        val activityInfo = intent.resolveActivityInfo(packageManager, 0)
        if (activityInfo != null && !activityInfo.exported) {
            return Err(
                LaunchingUrlError(
                    "Activity is not exported",
                    urlScheme.uri
                )
            )
        }
        // The result comes back to this activity's onActivityResult with request code 1.
        startActivityForResult(intent, 1)
    } catch (e: ActivityNotFoundException) {
        // If no app handles market: links, control falls through to the noinstalledLp landing
        // page.
        try {
            // Open the app in the Google Play Store
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: ActivityNotFoundException) {
            // If noinstalledLp is absent, the link ends with nothing opened.
            urlScheme.uri.getQueryParameter("noinstalledLp")?.let { openUrl(it) }
        }
    }
    return Ok(Unit)
}

internal fun Activity.openUrl(url: String?) {
    // The later setData replaces the earlier one, so handlers are probed with an empty https URI.
    val browserIntent = Intent()
        .setAction(Intent.ACTION_VIEW)
        .addCategory(Intent.CATEGORY_BROWSABLE)
        .setData(Uri.fromParts("http", "", null))
        .setData(Uri.fromParts("https", "", null))

    val handlerInfoList = packageManager.queryIntentActivities(browserIntent, 0)
    val handlerInfoCustomTabList = mutableListOf<ResolveInfo>()
    // A handler counts as Custom Tabs capable when its package resolves a service for
    // ACTION_CUSTOM_TABS_CONNECTION.
    for (resolveInfo in handlerInfoList) {
        val serviceIntent = Intent()
            .setAction(ACTION_CUSTOM_TABS_CONNECTION)
            .setPackage(resolveInfo.activityInfo.packageName)
        if (packageManager.resolveService(serviceIntent, 0) != null) {
            handlerInfoCustomTabList.add(resolveInfo)
        }
    }
    if (handlerInfoCustomTabList.isNotEmpty()) {
        // The builder uses default settings, and the system picks which browser shows the tab.
        val customTabsIntent = CustomTabsIntent.Builder()
            .build()
        customTabsIntent.launchUrl(this, Uri.parse(url))
    } else {
        // A failed start is caught and only logged, so openUrl never throws from this branch.
        runCatching {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(url)
                )
            )
        }.mapBoth(
            success = {},
            failure = { error ->
                Timber.e(error, "Can't start activity from url: $url or uri ${null}")
            }
        )
    }
}
