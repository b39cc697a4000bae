package com.torronor.majica.util.link

import android.net.Uri

/**
 * Turns an opened dynamic link into the url the older MainActivity opens, written from its caller:
 * the link's "link" parameter when it carries one, else the link itself.
 */
object DeepLinkUtil {
    fun parse(link: Uri): String =
        (if (link.isOpaque) null else link.getQueryParameter("link")) ?: link.toString()
}
