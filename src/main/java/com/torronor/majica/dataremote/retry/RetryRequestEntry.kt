/*
 * Pairs a factory that builds a fresh retry call with the deferred that releases the original
 * caller's wait.
 */
package com.torronor.majica.dataremote.retry

import com.torronor.majica.dataremote.service.CallError
import kotlinx.coroutines.CompletableDeferred
import result.Result2
import retrofit2.Call
import retrofit2.Response

internal data class RetryRequestEntry(
    val callFactory: () -> Call<Any>,
    val originalAck: CompletableDeferred<Response<Result2<Any, CallError>>?>,
)
