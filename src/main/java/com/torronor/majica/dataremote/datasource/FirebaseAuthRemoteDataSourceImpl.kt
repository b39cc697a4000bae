/*
 * Signs in anonymously through Firebase Auth. The awaited task becomes a result, and any failure
 * is converted to an API error by the injected mapper, while coroutine cancellation is rethrown
 * instead.
 */
package com.torronor.majica.dataremote.datasource

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.mapper.ThrowableMapper
import com.torronor.majica.domain.model.AppError
import com.google.firebase.auth.FirebaseAuth
import result.Failure
import result.Result2
import result.Success
import kotlinx.coroutines.tasks.await
import java.util.concurrent.CancellationException

class FirebaseAuthRemoteDataSourceImpl(
    private val auth: FirebaseAuth,
    private val remoteErrorMapper: ThrowableMapper,
) : FirebaseAuthRemoteDataSource {
    override suspend fun signInAnonymous(): Result2<Unit, AppError.ApiException> {
        val result: Result2<Unit, Throwable> =
            try {
                auth.signInAnonymously().await()
                Success(Unit)
            } catch (e: Throwable) {
                Failure(e)
            }
        // Cancellation must reach the caller instead of being mapped to an API error.
        if (result is Err) {
            val error = result.error
            if (error is CancellationException) {
                throw error
            }
        }
        // Success carries Unit through unchanged, and every other throwable goes through the
        // mapper.
        return when (result) {
            is Ok -> result
            is Err -> Failure(remoteErrorMapper.invoke(result.error))
        }
    }
}
