/*
 * Adds version, OS, User-Agent and, when one is found, access-token headers to each request
 * passing through this OkHttp interceptor, then hands the rebuilt request down the chain.
 * intercept passes the chain and its request to proceedAuthHeaders, which reads the stored access
 * token through the auth repository. It then asks getUserAgent to build the User-Agent from the
 * first of three sources that exists: that stored token, a token header already on the request, or
 * a device UUID. Log lines mask the token and identifier with ****.
 */
package com.torronor.majica.dataremote2.interceptor

import android.os.Build
import app.dispatch.DispatcherProvider
import app.dispatch2.runSuspend
import com.torronor.majica.core.ProductFlavors
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import javax.inject.Provider
import kotlinx.coroutines.flow.first
import logging.Logger2
import repository.AuthRepository
import repository.UUIDRepository
import result.getOrNull

class HeaderAuthInterceptor(
    private val authRepository: Provider<AuthRepository>,
    private val uuidRepository: UUIDRepository,
    private val appCoroutineDispatchers: DispatcherProvider,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        proceedAuthHeaders(chain, chain.request())

    /**
     * accessToken stays null unless the repository yields a token model with a non-null
     * accessToken. That null sends getUserAgent to its fallbacks and leaves the X-App-AccessToken
     * header unset.
     */
    private fun proceedAuthHeaders(chain: Interceptor.Chain, request: Request): Response {
        var accessToken: String? = null

        // Every flavor except production also reports the build number.
        val appVersion: String = when (ProductFlavors.prodFlavor) {
            ProductFlavors.PROD -> "2.0.7"
            ProductFlavors.DEV -> "2.0.7.2007040704"
            ProductFlavors.DEV2 -> "2.0.7.2007040704"
            ProductFlavors.STAGING -> "2.0.7.2007040704"
            ProductFlavors.MAINTENANCE -> "2.0.7.2007040704"
        }
        Logger2.tag("Header")
        Logger2.log("X-App-Version: $appVersion")

        val osVersion = "Android ${Build.VERSION.RELEASE}"
        Logger2.tag("Header")
        Logger2.log("X-OS-Version: $osVersion")

        // intercept is not a suspend function, so the first value of the token flow is read
        // through runSuspend on the default dispatcher. A null result skips the token entirely.
        runSuspend(appCoroutineDispatchers.default) { authRepository.get().accessToken().first() }.getOrNull()?.let { tokenModel ->
            tokenModel.accessToken?.let { token ->
                Logger2.tag("Header")
                Logger2.log("X-App-AccessToken: ****")
                accessToken = token
            }
        }

        val userAgent = getUserAgent(accessToken, request)

        val updatedRequest = request.newBuilder()
            .apply {
                // header() replaces any existing value with the same name, so a token already on
                // the incoming request is overwritten only when the repository supplied one.
                accessToken?.let { header("X-App-AccessToken", it) }
                header("X-OS-Version", osVersion)
                header("X-App-Version", appVersion)
                header("User-Agent", userAgent)
            }.build()
        return chain.proceed(updatedRequest)
    }

    private fun getUserAgent(accessToken: String?, request: Request): String {
        var userAgent = "$APP_NAME/2.0.7.2007040704/"

        val identifier = if (accessToken != null) {
            Logger2.tag("UserAgent")
            Logger2.log("Use AccessToken: ****")
            accessToken
        } else {
            // With no stored token, an X-App-AccessToken header that the caller set on the
            // original request becomes the identifier instead.
            val tempAccessToken: String? = request.header("X-App-AccessToken")
            if (tempAccessToken != null) {
                Logger2.tag("UserAgent")
                Logger2.log("TempAccessToken: ****")
                tempAccessToken
            } else {
                // Neither token exists here, so the user agent is marked nomember_ and ends with
                // the UUID from the repository.
                userAgent += "nomember_"

                val uuid = runSuspend(appCoroutineDispatchers.default) {
                    uuidRepository.getUUID()
                }.getOrNull()
                Logger2.tag("UserAgent")
                Logger2.log("Use UUID: $uuid")
                uuid
            }
        }

        userAgent += identifier
        Logger2.tag("UserAgent")
        Logger2.log("UserAgent: ${userAgent.dropLast(identifier.toString().length)}****")

        return userAgent
    }

    companion object {
        private const val APP_NAME: String = "majica"
    }
}
