/*
 * Resets the stored secret-token encryption state after an error of type E, which subclasses
 * choose. It removes the AndroidKeyStore master key entry, clears the keyset preferences, deletes
 * the DataStore file and marks the secret key as absent in SecretTokenMetaStore. invoke runs these
 * steps in that order and reports the outcome as a Result2 instead of throwing.
 */
package com.torronor.majica.datalocal.di

import android.content.Context
import android.os.Looper
import timber.log.Timber
import app.local.store.SecretTokenMetaStore
import kotlinx.coroutines.runBlocking
import result.Failure
import result.Result2
import result.Success
import com.github.michaelbull.result.getOrThrow
import java.security.KeyStore

abstract class BaseAeadExceptionHandler<E : Exception>(
    protected val context: Context,
    protected val secretTokenMetaLocalDataSource: SecretTokenMetaStore
) {
    operator fun invoke(e: E): Result2<Unit, Throwable> {
        val result: Result2<Unit, Throwable> = try {
            // runBlocking and the synchronous commit and file delete block the thread, so a
            // main-thread call fails here and becomes Failure before anything is deleted.
            check(Looper.getMainLooper() != Looper.myLooper()) { "Must run on worker thread!" }

            Timber.tag("[DEBUG_SECRET]")
            Timber.w(e, "[ERROR_HANDLER] Start delete ...")
            // Delete the master key entry in the KeyStore
            KeyStore.getInstance("AndroidKeyStore")
                .apply {
                    // The provider must be loaded with a null parameter before entries can be
                    // removed.
                    load(null)
                }
                .also {
                    it.deleteEntry("_majica_androidx_security_master_key_")
                }

            // Delete keyset in prefs (the file SecureDataStoreProvider.secretTokenCryptoAead keeps it in)
            val isDeletingKeysetSuccess =
                context.getSharedPreferences("sample_secret_token_secret_prefs", Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .commit()
            check(isDeletingKeysetSuccess) { "Cannot delete `keyset` prefs file :(" }

            // Delete DataStore file
            val isDataStoreFileDeleted = context.secretTokenDataStoreFileProducer().invoke().delete()
            check(isDataStoreFileDeleted) { "[ERROR_HANDLER] Cannot delete `datastore` file :(" }

            runBlocking {
                secretTokenMetaLocalDataSource.update {
                    it.toBuilder()
                        .setIsSecretKeyExist(false)
                        .build()
                }.getOrThrow()
            }
            Success(Unit)
        } catch (t: Throwable) {
            Failure(t)
        }

        Timber.tag("[DEBUG_SECRET]")
        Timber.d("[ERROR_HANDLER] Done delete result=$result")

        return result
    }
}
