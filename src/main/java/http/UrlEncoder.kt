package http

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/** Percent-encodes one path segment as UTF-8. */
object UrlEncoder {

    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    fun encode(value: String?): String? = value?.let { URLEncoder.encode(it, "UTF-8").replace("+", "%20") }
}
