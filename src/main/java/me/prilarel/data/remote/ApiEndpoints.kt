package me.prilarel.data.remote

/**
 * URLs of the v1 API that the interactors hand to ApiClient's @Url methods. A relative path such
 * as "pdl/members/auth" is put under the base's /v1/; an absolute URL on the coded host is moved
 * to the base. The base is the coded host unless the system property majica.base_url names
 * another (the same setting the newer data layer reads).
 */
object ApiEndpoints {

    private const val CODED_BASE_URL = "https://api.example"
    private const val BASE_URL_PROPERTY = "majica.base_url"
    private const val VERSION_PATH = "/v1/"

    private val baseUrl: String
        get() = (System.getProperty(BASE_URL_PROPERTY) ?: CODED_BASE_URL).trimEnd('/')

    fun buildUrl(path: String): String = when {
        path.startsWith(CODED_BASE_URL) -> baseUrl + path.removePrefix(CODED_BASE_URL)
        path.startsWith("http://") || path.startsWith("https://") -> path
        else -> baseUrl + VERSION_PATH + path.trimStart('/')
    }
}
