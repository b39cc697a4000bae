/*
 * Implements Crypto on a Tink Aead taken from a provider, running each call on the IO dispatcher
 * while holding the monitor of lock. Both methods try the Aead in a loop that retries only
 * non-crypto errors with a doubling delay, then make one last attempt whose error is not retried.
 * Every throwable lands in an intermediate result, from which cancellation is rethrown. encrypt
 * reports all other errors as SecurityException; decrypt turns protobuf or general security errors
 * into an empty array and reports only the rest.
 */
package com.torronor.majica.datalocal.crypto

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Err
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import app.crypto.SyncObject
import app.dispatch.DispatcherProvider
import java.security.GeneralSecurityException
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import result.Failure
import result.Result2
import result.Success

/**
 * Both methods share lock, so on one instance an encrypt and a decrypt never call the Aead at the
 * same time.
 */
internal class CryptoImpl(
    private val aeadProvider: javax.inject.Provider<com.google.crypto.tink.Aead>,
    private val dispatcherProvider: DispatcherProvider,
    private val lock: SyncObject,
) : Crypto {

    override suspend fun encrypt(bytes: ByteArray): Result2<ByteArray, Crypto.SecurityException> {
        return withContext(dispatcherProvider.io) {
            val result: Result2<ByteArray, Throwable> =
                try {
                    // times counts failed loop attempts; with maxRetry 2 the loop tries twice, so
                    // the final attempt below makes three calls at most.
                    var times = 0
                    val maxRetry = 2
                    var delayDuration = 100.milliseconds
                    val maxDelayDuration = 1.seconds
                    // Non-crypto failures are retried with a capped backoff
                    val encrypted =
                        run retry@{
                            while (times < maxRetry) {
                                try {
                                    // return@retry leaves the run block with the ciphertext on the
                                    // first success, skipping later attempts.
                                    return@retry synchronized(lock) {
                                        // Associated data is null here and in decrypt; AEAD
                                        // decryption only succeeds when both sides pass the same
                                        // associated data.
                                        aeadProvider.get().encrypt(bytes, null)
                                    }
                                } catch (e: Throwable) {
                                    val logger = timber.log.Timber
                                    logger.tag("[DEBUG_SECRET]")
                                    logger.d("encrypt times=$times, e=$e")

                                    when {
                                        // Crypto errors are not retried: rethrown out of the loop,
                                        // they reach the outer catch at once.
                                        e is InvalidProtocolBufferException ||
                                            e is GeneralSecurityException
                                        -> {
                                            throw e
                                        }

                                        else -> {
                                            // The wait runs outside synchronized, so no monitor is
                                            // held while suspended, and a cancellation here
                                            // reaches the outer catch and is rethrown below. Waits
                                            // go 100 ms, then 200 ms, doubling up to 1 s.
                                            delay(delayDuration)
                                            delayDuration =
                                                minOf(
                                                    delayDuration * 2.0,
                                                    maxDelayDuration,
                                                )
                                            times++
                                        }
                                    }
                                }
                            }

                            // Final attempt
                            synchronized(lock) {
                                // An error from this last try escapes run and is caught below.
                                aeadProvider.get().encrypt(bytes, null)
                            }
                        }
                    Success(encrypted)
                } catch (e: Throwable) {
                    // Every throwable, cancellation included, is kept here so the when below
                    // decides between rethrowing and reporting.
                    Failure(e)
                }

            when (result) {
                is Err -> {
                    // Rethrowing cancellation keeps the coroutine cancellable instead of turning
                    // it into a SecurityException.
                    val e = result.error
                    // Re-throw cancellation
                    if (e is CancellationException) throw e

                    if (e is InvalidProtocolBufferException || e is GeneralSecurityException) {
                        // Crypto failures are reported to the caller
                        Failure(Crypto.SecurityException(e.message, e))
                    } else {
                        Failure(Crypto.SecurityException(e.message, e))
                    }
                }

                is Ok -> Success(result.value)
            }
        }
    }

    override suspend fun decrypt(bytes: ByteArray): Result2<ByteArray, Crypto.SecurityException> {
        // Empty input comes back as is without touching the dispatcher, lock or Aead, so callers
        // see an empty array both here and after a crypto error.
        if (bytes.isEmpty()) return Success(bytes)
        return withContext(dispatcherProvider.io) {
            val result: Result2<ByteArray, Throwable> =
                try {
                    var times = 0
                    val maxRetry = 2
                    var delayDuration = 100.milliseconds
                    val maxDelayDuration = 1.seconds
                    // Non-crypto failures are retried with a capped backoff
                    val decrypted =
                        run retry@{
                            // Same scheme as encrypt: two looped attempts with 100 ms and 200 ms
                            // waits after non-crypto errors, then a final one.
                            while (times < maxRetry) {
                                try {
                                    return@retry synchronized(lock) {
                                        aeadProvider.get().decrypt(bytes, null)
                                    }
                                } catch (e: Throwable) {
                                    val logger = timber.log.Timber
                                    logger.tag("[DEBUG_SECRET]")
                                    logger.d("decrypt times=$times, e=$e")

                                    when {
                                        e is InvalidProtocolBufferException ||
                                            e is GeneralSecurityException
                                        -> {
                                            throw e
                                        }

                                        else -> {
                                            delay(delayDuration)
                                            delayDuration =
                                                minOf(
                                                    delayDuration * 2.0,
                                                    maxDelayDuration,
                                                )
                                            times++
                                        }
                                    }
                                }
                            }

                            // Final attempt
                            synchronized(lock) {
                                aeadProvider.get().decrypt(bytes, null)
                            }
                        }
                    Success(decrypted)
                } catch (e: Throwable) {
                    Failure(e)
                }

            when (result) {
                is Err -> {
                    val e = result.error
                    // Re-throw cancellation
                    if (e is CancellationException) throw e

                    // For example, a ciphertext rejected with GeneralSecurityException comes back
                    // as Success holding zero bytes, not as a Failure.
                    if (e is InvalidProtocolBufferException || e is GeneralSecurityException) {
                        // Crypto failures yield an empty array
                        Success(ByteArray(0))
                    } else {
                        // Non-crypto errors reaching here come from the final attempt, since
                        // earlier ones were retried.
                        Failure(Crypto.SecurityException(e.message, e))
                    }
                }

                is Ok -> Success(result.value)
            }
        }
    }
}
