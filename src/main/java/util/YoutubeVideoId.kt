package util

import android.net.Uri

/**
 * The video id of a YouTube link (youtu.be/ID, youtube.com/watch?v=ID, /embed/ID, /shorts/ID,
 * /v/ID), or an empty string when the link names no video.
 */
fun getYoutubeVideoId(url: String): String {
    val uri = Uri.parse(url.trim())
    val host = uri.host.orEmpty().lowercase()
    val segments = uri.pathSegments.orEmpty()
    return when {
        host.endsWith("youtu.be") -> segments.firstOrNull().orEmpty()
        host.contains("youtube") -> uri.getQueryParameter("v")
            ?: segments.getOrNull(1)?.takeIf { segments.firstOrNull() in setOf("embed", "shorts", "v", "live") }
            ?: ""
        else -> ""
    }
}
