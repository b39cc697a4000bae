/*
 * Parses the string into a Uri and hands it to uriHandler.resolve.
 */
package com.torronor.majica.features.home.linkinformation

import android.net.Uri

internal suspend fun LinkInformationFragment.openUrl(url: String) = uriHandler.resolve(Uri.parse(url))
