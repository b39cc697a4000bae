/*
 * Resolves where a URL leads by running a plain GET with OkHttp on the default dispatcher. A JSON
 * body with appViewPath takes priority. Otherwise the Location of the most recent 3xx in the
 * redirect chain is used, and failing both, the final request URL. Errors are mapped to
 * AppError.ApiException, while coroutine cancellation is rethrown.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.dataremote.response.RedirectUrlResponse
import com.torronor.majica.domain.model.AppError
import com.squareup.moshi.JsonAdapter
import app.dispatch.DispatcherProvider
import logging.Logger2
import app.mapper.ThrowableMapper
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import result.Failure
import result.Result2
import result.Success
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

class RedirectUrlRemoteDataSourceImpl(
    private val remoteErrorMapper: ThrowableMapper,
    internal val okHttpClient: OkHttpClient,
    private val appCoroutineDispatchers: DispatcherProvider,
    private val redirectUrlResponseAdapter: JsonAdapter<RedirectUrlResponse>
) : RedirectUrlRemoteDataSource {

    /**
     * レスポンスのボディから appViewPath フィールドを抽出する。
     */
    private fun tryGetAppViewPath(response: Response): String? {
        // The body is read fully and closed by use, so it is consumed here. Later steps rely only
        // on status codes and headers.
        return response.body?.use { body ->
            body.string()
        }?.let { bodyString ->
            runCatching {
                // A null from fromJson trips the !! and, like malformed JSON, is swallowed by
                // runCatching, which yields null rather than an error.
                redirectUrlResponseAdapter.fromJson(bodyString)!!
            }.getOrNull()?.appViewPath
        }
    }

    override suspend fun getRedirectUrl(url: String): Result2<String, AppError.ApiException> {
        val result: Result2<String, Throwable> = try {
            Success(
                withContext(appCoroutineDispatchers.getDefault()) {
                    val response = RealCall(
                        okHttpClient,
                        Request.Builder()
                            .url(url)
                            .build(),
                        forWebSocket = false
                    ).execute()

                    // レスポンスのボディにappViewPathがあるか確認
                    tryGetAppViewPath(response)?.let { appViewPath ->
                        Logger2.d("getRedirectUrl: [1] url=$url -> $appViewPath")
                        return@withContext appViewPath
                    }

                    // チェーンを走査して、3xxレスポンスのLocationヘッダーを取得する
                    val lastRedirectLocation = generateSequence(response) { it.priorResponse }
                        .firstNotNullOfOrNull { resp ->
                            val isRedirect = when (resp.code) {
                                300, 301, 302, 303, 307, 308 -> true
                                else -> false
                            }
                            // The chain is walked from the final response back through
                            // priorResponse, so the first 3xx found is the latest redirect. For
                            // example, A 302 to B, then B 301 to C, then C 200 yields the 301's
                            // Location, C. A 3xx without Location falls back to that response's
                            // request URL.
                            if (isRedirect) resp.header("Location") ?: resp.request.url.toString()
                            else null
                        }

                    if (lastRedirectLocation != null) {
                        Logger2.d("getRedirectUrl: [2] url=$url -> $lastRedirectLocation")
                    }
                    lastRedirectLocation ?: response.request.url.toString()
                }
            )
        } catch (e: Throwable) {
            Failure(e)
        }
        // キャンセルは呼び出し元へそのまま伝える
        if (result is Err) {
            val error = result.error
            // Catching Throwable above also traps cancellation, so it is rethrown here instead of
            // being mapped into an ApiException.
            if (error is CancellationException) throw error
        }
        return when (result) {
            is Ok -> result
            is Err -> Failure(remoteErrorMapper(result.error))
        }
    }
}
