/*
 * Builds the app's DataStore instances and the master key alias used for secret material. Each
 * store factory gives DataStoreFactory or PreferenceDataStoreFactory a serializer, a scope and a
 * lazily produced file under the app's datastore directory, so every store is tied to one fixed
 * file name. The secret token store owns its scope: it builds a fresh supervisor scope on the
 * holder's IO dispatcher and cancels the scope of any store made before it. secretMasterKeyAlias
 * blocks a worker thread under a shared lock while it retries MasterKeyHelper with growing delays.
 */
package com.torronor.majica.datalocal.di

import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.dispatch.DispatcherSource as AppCoroutineScope
import app.crypto.DispatcherHolder
import app.crypto.MasterKeyHelper
import app.crypto.SyncObject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import logging.Logger2
import androidx.datastore.dataStoreFile

class AppDataStoreProvider {

    companion object {

        /**
         * DataStore calls produceFile once, on first access, and dataStoreFile resolves the name
         * inside the app's datastore directory under filesDir. The injected scope runs the store's
         * work, and cancelling it ends the store.
         */
        @JvmStatic
        fun <T> messageReferenceDataStore(
            @ApplicationContext context: Context,
            serializer: Serializer<T>,
            scope: AppCoroutineScope
        ): DataStore<T> {
            return DataStoreFactory.create(
                serializer = serializer,
                scope = scope,
                produceFile = {
                    context.dataStoreFile(
                        "message_references"
                    )
                }
            )
        }

        /**
         * This store has the same shape as the message reference store and differs only in its
         * file name.
         */
        @JvmStatic
        fun <T> cautionStatementDataStore(
            @ApplicationContext context: Context,
            serializer: Serializer<T>,
            scope: AppCoroutineScope
        ): DataStore<T> {
            return DataStoreFactory.create(
                scope = scope,
                serializer = serializer,
                produceFile = {
                    context.dataStoreFile(
                        "caution_statement_local"
                    )
                }
            )
        }

        /**
         * The scope here is built on each call rather than injected, and the holder's ref slot
         * records the current one so that a later call can shut it down.
         */
        @JvmStatic
        fun <T> secretTokenDataStore(
            @ApplicationContext context: Context,
            serializer: Serializer<T>,
            secretTokenLocalDataStoreScopeManager: DispatcherHolder
        ): DataStore<T> {

            val applicationContext = context.applicationContext

            // A SupervisorJob keeps a failure in one child coroutine from cancelling the whole
            // scope and, with it, the store.
            val supervisorJob = SupervisorJob()

            val secretTokenLocalDataStoreScopeManagerManaged =
                CoroutineScope(
                    supervisorJob +
                            secretTokenLocalDataStoreScopeManager.dispatchers.io
                )

            // The scope of a previously created secret token store is cancelled.
            run {
                // getAndSet installs the new scope and returns the one it replaces. Cancelling
                // that old scope stops the earlier DataStore on the same file, which matters
                // because DataStore allows only one active instance per file in a process. On the
                // first call the slot yields null and nothing is cancelled.
                secretTokenLocalDataStoreScopeManager.ref.getAndSet(
                    secretTokenLocalDataStoreScopeManagerManaged
                )?.run {
                    cancel(null)
                }
            }

            return DataStoreFactory.create(
                scope = secretTokenLocalDataStoreScopeManagerManaged,
                serializer = serializer,
                produceFile = {
                    applicationContext.dataStoreFile(
                        "secret_token_local"
                    )
                }
            )
        }

        @JvmStatic
        fun preferencesDataStore(@ApplicationContext context: Context): DataStore<Preferences> {
            // With no scope passed, the factory falls back to its own default background scope.
            // preferencesDataStoreFile adds the preferences file suffix to the name.
            return PreferenceDataStoreFactory.create(
                produceFile = { context.preferencesDataStoreFile("app_preferences_store") }
            )
        }

        @JvmStatic
        fun secretMasterKeyAlias(
            @ApplicationContext context: Context,
            syncObject: SyncObject,
        ): String {

            synchronized(syncObject) {

                // Looper.myLooper() equals the main looper only on the main thread. runBlocking
                // with these delays can hold the thread for about 1.9 s, so such calls fail fast
                // with IllegalStateException while the lock is held.
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    throw IllegalStateException("Must run on worker thread!")
                }

                return runBlocking {

                    val maxRetries = 10
                    val initialDelay = 25.milliseconds
                    val maxDelay = 3.seconds
                    val factor = 1.5

                    var currentDelay = initialDelay

                    // All attempts but the last are retried with exponential backoff;
                    // the last one below lets its exception propagate.
                    repeat(maxRetries - 1) { times ->
                        try {

                            Logger2.tag("[DEBUG_SECRET]").d("Retry MASTERKEY times=$times")

                            val masterKeyAlias = MasterKeyHelper.getMasterKeyAlias()
                            Logger2.tag("[DEBUG_SECRET]").d("Success MASTERKEY times=$masterKeyAlias")

                            return@runBlocking masterKeyAlias

                        } catch (t: Throwable) {
                            // Waits grow by a factor of 1.5: 25, 37.5, 56.25 and 84.4 ms, and so
                            // on up to about 641 ms after the ninth failure. That comes to about
                            // 1.87 s in total, so the 3 s cap is not reached with these constants.
                            delay(currentDelay)
                            currentDelay =
                                minOf(currentDelay * factor, maxDelay)
                        }
                    }

                    val times = maxRetries - 1
                    Logger2.tag("[DEBUG_SECRET]").d("Retry MASTERKEY times=$times")

                    val x = MasterKeyHelper.getMasterKeyAlias()
                    Logger2.tag("[DEBUG_SECRET]").d("Success MASTERKEY times=$x")

                    return@runBlocking x
                }

            }

        }
    }
}
