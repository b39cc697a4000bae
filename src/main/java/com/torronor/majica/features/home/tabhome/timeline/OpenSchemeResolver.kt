/*
 * Parses the scheme string as a Uri and passes it to uriHandler.
 */
package com.torronor.majica.features.home.tabhome.timeline

import android.net.Uri

internal suspend fun TimeLineFragment.resolveOpenScheme(scheme: String) {
    uriHandler.resolve(Uri.parse(scheme))
}
