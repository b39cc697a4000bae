/*
 * Adds identifying and authorization headers to each outgoing OkHttp request. intercept hands the
 * request to proceedAuthHeaders, which picks the app version from the build flavor and reads the
 * access token from AuthRepository by blocking on the first value of its flow. It then asks
 * getUserAgent to build the User-Agent from that token, from a token already on the request, or
 * from a device UUID. The extended request is then passed on down the chain.
 */
package com.torronor.majica.dataremote.interceptor

import android.os.Build
import com.torronor.majica.core.ProductFlavors
import app.dispatch.DispatcherProvider
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.github.michaelbull.result.get
import repository.AuthRepository
import repository.UUIDRepository
import javax.inject.Provider as a_2

/**
 * AuthRepository is reached through a Provider and resolved with get() inside each request, not
 * held directly.
 */
class HeaderAuthInterceptor(
    private val authRepository: a_2<AuthRepository>,
    private val uuidRepository: UUIDRepository,
    private val appCoroutineDispatchers: DispatcherProvider,
) :
    Interceptor {
    private fun Interceptor.Chain.proceedAuthHeaders(request: Request): Response {
        // Every flavor except PROD sends the long version string; PROD sends only "2.0.7".
        val appVersion = when (ProductFlavors.prodFlavor) {
            ProductFlavors.DEV -> "2.0.7.2007040704"
            ProductFlavors.DEV2 -> "2.0.7.2007040704"
            ProductFlavors.STAGING -> "2.0.7.2007040704"
            ProductFlavors.MAINTENANCE -> "2.0.7.2007040704"
            ProductFlavors.PROD -> "2.0.7"
        }
        timber.log.Timber.tag("Header")
        timber.log.Timber.d("X-App-Version: $appVersion")
        val os = "Android ${Build.VERSION.RELEASE}"
        timber.log.Timber.tag("Header")
        timber.log.Timber.d("X-OS-Version: $os")

        // when request access token use for authorization
        val accessToken = runBlocking(appCoroutineDispatchers.default) {
            authRepository.get().accessToken().first()
        }.get()?.accessToken?.also {
            timber.log.Timber.tag("Header")
            timber.log.Timber.d("X-App-AccessToken: <redacted>")
        }

        val userAgent = getUserAgent(accessToken, request)

        // addHeader appends rather than replaces, so a header with the same name already on the
        // request stays as well.
        val header = request.newBuilder().apply {
            accessToken?.let { addHeader("X-App-AccessToken", it) }
            addHeader("X-OS-Version", os)
            addHeader("X-App-Version", appVersion)
            addHeader("User-Agent", userAgent)
        }

        return proceed(header.build())
    }

    /**
     * Builds prefix plus id: with a token "abc" the result is "majica/2.0.7.2007040704/abc", and
     * with neither token nor request header it is "majica/2.0.7.2007040704/nomember_" followed by
     * the UUID. prefix is assigned inside each branch before the outer let joins it, so every
     * branch has to set it.
     */
    private fun getUserAgent(accessToken: String?, request: Request): String {
        val version = "2.0.7.2007040704"
        var prefix = ""
        return when (accessToken != null) {
            true -> {
                prefix = "majica/$version/"
                timber.log.Timber.tag("UserAgent")
                timber.log.Timber.d("Use AccessToken: <redacted>")
                accessToken
            }

            false -> {
                // Without a stored token, an X-App-AccessToken header that the caller set on the
                // original request is used instead.
                val tempAccessToken = request.header("X-App-AccessToken")
                when {
                    tempAccessToken != null -> {
                        prefix = "majica/$version/"
                        timber.log.Timber.tag("UserAgent")
                        timber.log.Timber.d("TempAccessToken: <redacted>")
                        tempAccessToken
                    }

                    else -> {
                        prefix = "majica/$version/nomember_"
                        runBlocking(appCoroutineDispatchers.default) {
                            uuidRepository.getUUID()
                        }.get().also {
                            timber.log.Timber.tag("UserAgent")
                            timber.log.Timber.d("Use UUID: $it")
                        }
                    }
                }
            }
        }.let {
            "$prefix$it"
        }.also {
            timber.log.Timber.tag("UserAgent")
            timber.log.Timber.d("UserAgent: $prefix<redacted>")
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceedAuthHeaders(request)
    }
}
