/*
 * Parks failed calls until a caller retries or cancels them. awaitOriginalCall stores, under the
 * original call as key, a factory for a fresh call and a deferred acknowledgement, then suspends
 * on it. retry runs a new call for the oldest parked entry; on an Ok body it removes the entry and
 * completes the acknowledgement with that response. cancelRetry removes the oldest entry and
 * completes it with null. Both run on the default dispatcher under one shared mutex, while the map
 * is guarded by its own monitor.
 */
package com.torronor.majica.dataremote.retry

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.torronor.majica.dataremote.service.CallError
import com.torronor.majica.domain.model.AppError
import app.dispatch.DispatcherProvider
import app.ui.helpers.ResultBinding
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.Logger2
import mapper.RemoteErrorMapper
import result.Result2
import result.Failure
import result.Success
import retrofit2.Call
import retrofit2.Response
import retrofit2.awaitResponse
import java.util.Collections
import java.util.LinkedHashMap

internal class RetryRequestManager(
    private val appCoroutineDispatchers: DispatcherProvider,
    private val remoteErrorMapper: RemoteErrorMapper,
) {
    /**
     * Insertion order makes firstOrNull in retry and cancelRetry pick the earliest registered call
     * still pending; compound steps still lock the map explicitly.
     */
    private val requests: MutableMap<Call<*>, RetryRequestEntry> = Collections.synchronizedMap(
        LinkedHashMap()
    )

    /**
     * Serializes retry and cancelRetry, so a cancel cannot drop an entry while a retry's request
     * for it is in flight.
     */
    private val retryMutex = Mutex()

    /**
     * Registers [originalCall] for a later retry and suspends until the retry succeeds
     * (returns its response) or the request is cancelled or replaced (returns null).
     */
    internal suspend fun <R> awaitOriginalCall(
        originalCall: Call<*>,
        beforeAwait: () -> Unit,
        callFactory: () -> Call<Any>,
    ): Response<Result2<R, CallError>>? {
        val parentRequest: RetryRequestEntry

        synchronized(requests) {
            Logger2.d(
                "awaitOriginalCall[1] requests=${requests.d} " +
                    "originalCall=${System.identityHashCode(originalCall)}"
            )

            // A second registration for the same call replaces the first, and the earlier waiter
            // is released with null rather than left suspended.
            requests.remove(originalCall)?.apply {
                originalAck.complete(null)
            }

            // With parent = null the deferred is not tied to the caller's Job; only retry,
            // cancelRetry or a replacing registration completes it.
            parentRequest = RetryRequestEntry(
                callFactory = callFactory,
                originalAck = CompletableDeferred(parent = null)
            )
            requests[originalCall] = parentRequest
        }

        Logger2.d("awaitOriginalCall[2] requests=${requests.d}")

        // Runs after the entry is visible, so whatever beforeAwait triggers can already reach it
        // through retry or cancelRetry.
        beforeAwait()

        // A cancel or replacement yields null; otherwise the stored Response is returned typed as
        // the caller's R without a runtime check of R.
        @Suppress("UNCHECKED_CAST")
        return parentRequest.originalAck.await() as? Response<Result2<R, CallError>>
    }

    suspend fun cancelRetry(): Result2<Unit, AppError> =
        withContext(appCoroutineDispatchers.getDefault()) {
            retryMutex.withLock {
                Logger2.d("[1] requests=${requests.d}")
                synchronized(requests) {
                    // Cancels only the oldest entry per call; on an empty map nothing happens and
                    // the result is still success.
                    requests.keys.firstOrNull()?.also { key ->
                        requests.remove(key)?.also { entry ->
                            entry.originalAck.complete(null)
                            Logger2.d("[2] complete original with null")
                        }
                    }
                }
            }

            ResultBinding.UNIT_RESULT
        }

    suspend fun retry(): Result2<Unit, AppError> =
        withContext(appCoroutineDispatchers.getDefault()) {
            retryMutex.withLock {
                Logger2.d("[1] requests=${requests.d}")
                // The snapshot is taken under the map lock, but the request below runs without it;
                // an empty map returns success without any call.
                val (key, entry) = synchronized(requests) { requests.entries.firstOrNull()?.toPair() }
                    ?: return@withContext ResultBinding.UNIT_RESULT
                val callFactory = entry.callFactory

                // A Retrofit Call can be executed only once, so each attempt builds a new one.
                val call: Call<Any> = callFactory.invoke()
                Logger2.d("[2] start call=$call")
                val response = call.awaitResponse()
                // A non-successful response or a null body throws out of retry and leaves the
                // entry registered.
                check(response.isSuccessful) { "response.isSuccessful must be true!" }
                @Suppress("UNCHECKED_CAST")
                val body = checkNotNull(response.body()) { "response.body() must be not null!" } as Result2<*, CallError>

                val result: Result2<Unit, AppError> =
                    when (body) {
                        is Ok -> {
                            // Removal is by key, so if awaitOriginalCall replaced the entry during
                            // the request, the newer waiter receives this response.
                            requests.remove(key)?.apply {
                                @Suppress("UNCHECKED_CAST")
                                originalAck.complete(response as Response<Result2<Any, CallError>>)
                            }
                            Logger2.d("[3-1] [success] complete original")
                            Success(Unit)
                        }
                        is Err -> {
                            // On an Err body the entry stays registered, so it can be retried
                            // again or cancelled.
                            val newError = remoteErrorMapper(body.error) as AppError.ApiException
                            Logger2.e(newError, "[3-1] [failure] ...")
                            Failure(newError)
                        }
                    }

                Logger2.d("[4] complete call=$call -> requests=${requests.d}, response=$response")
                result
            }
        }
}

// Debug listing of the pending requests for the log output.
private val MutableMap<Call<*>, RetryRequestEntry>.d: String
    get() =
        entries.withIndex().joinToString("\n") { (i, element) ->
            val k = System.identityHashCode(element.key)
            val v = element.value.originalAck

            "    i=$i, k=$k -> RetryRequestEntry(originalAck=$v)"
        }
