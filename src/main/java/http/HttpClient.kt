package http

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/** Plain HttpURLConnection calls for the SDK side channels (popinfo id link). */
object HttpClient {

    /**
     * Sends a body-less request and gives the HTTP status code.
     *
     * @throws java.net.MalformedURLException for a bad url
     * @throws IOException when the connection fails
     */
    @JvmStatic
    @Throws(IOException::class)
    fun request(method: String, url: String): Int {
        val connection = URL(url).openConnection() as HttpURLConnection
        return try {
            connection.requestMethod = method
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            connection.doInput = true
            connection.responseCode
        } finally {
            connection.disconnect()
        }
    }

    private const val TIMEOUT_MILLIS = 10_000
}
