/*
 * Creates several serializer-driven DataStore instances, each on its own fixed file name and the
 * injected scope, plus a Tink AEAD primitive whose keyset is wrapped by an Android Keystore key.
 * secretTokenCryptoAead takes a master key alias, registers Tink's AEAD types, and builds a keyset
 * kept in shared preferences under that Keystore key. The build is retried with growing delays
 * under a SyncObject lock and a worker-thread rule. Two specific exception types go to injected
 * handlers before each retry.
 */
package com.torronor.majica.datalocal.di

import android.content.Context
import android.os.Looper
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import app.dispatch.DispatcherSource as AppCoroutineScope
import app.crypto.KeyStoreAeadExceptionHandler
import app.crypto.SyncObject
import app.crypto.TinkAeadExceptionHandler
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.KeyStoreException
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import logging.Logger2
import androidx.datastore.dataStoreFile

class SecureDataStoreProvider {

    companion object {

        /**
         * The store file is produced lazily on first access. The injected scope runs the store's
         * reads and writes and ends the store when cancelled.
         */
        @JvmStatic
        fun <T> accessTokenDataStore(
            @ApplicationContext context: Context,
            serializer: Serializer<T>,
            scope: AppCoroutineScope
        ): DataStore<T> {

            return DataStoreFactory.create(
                scope = scope,
                serializer = serializer,
                produceFile = {
                    context.dataStoreFile(
                        "access_token_local"
                    )
                }
            )
        }

        @JvmStatic
        fun <T> hashIdDataStore(
            @ApplicationContext context: Context,
            serializer: Serializer<T>,
            scope: AppCoroutineScope
        ): DataStore<T> {

            return DataStoreFactory.create(
                scope = scope,
                serializer = serializer,
                produceFile = {
                    context.dataStoreFile(
                        "hash_id_local"
                    )
                }
            )
        }

        @JvmStatic
        fun <T> offlineHomeInfoDataStore(
            @ApplicationContext context: Context,
            serializer: Serializer<T>,
            scope: AppCoroutineScope
        ): DataStore<T> {

            return DataStoreFactory.create(
                serializer = serializer,
                scope = scope,
                produceFile = {
                    context.dataStoreFile(
                        "offline_home_info_local"
                    )
                }
            )
        }

        /**
         * Every store here uses the same factory call and differs only in its file name. Because
         * DataStore allows one active instance per file, each of these names may back only one
         * live store in a process.
         */
        @JvmStatic
        fun <T> referenceDateTimeMsgDataStore(
            @ApplicationContext context: Context,
            serializer: Serializer<T>,
            scope: AppCoroutineScope
        ): DataStore<T> {

            return DataStoreFactory.create(
                scope = scope,
                serializer = serializer,
                produceFile = {
                    context.dataStoreFile(
                        "reference_date_time_msg"
                    )
                }
            )
        }

        @JvmStatic
        fun <T> secretTokenMetaDataStore(
            @ApplicationContext context: Context,
            serializer: Serializer<T>,
            scope: AppCoroutineScope
        ): DataStore<T> {

            return DataStoreFactory.create(
                scope = scope,
                serializer = serializer,
                produceFile = {
                    context.dataStoreFile(
                        "secret_token_meta_local"
                    )
                }
            )
        }

        /**
         * secretMasterKeyAlias names the Keystore key that the builder uses, through the
         * android-keystore URI, to encrypt and decrypt the keyset stored in shared preferences.
         */
        @JvmStatic
        fun secretTokenCryptoAead(
            @ApplicationContext context: Context,
            secretMasterKeyAlias: String,
            syncObject: SyncObject,
            keyStoreAeadExceptionHandler: KeyStoreAeadExceptionHandler,
            tinkAeadExceptionHandler: TinkAeadExceptionHandler
        ): Aead {

            // Holding the SyncObject for the whole build keeps callers that share it from creating
            // or reading the preference keyset at the same time.
            synchronized(syncObject) {
                Logger2.tag("[DEBUG_SECRET]")
                    .d("secretTokenCryptoAead ${Thread.currentThread()}")

                if (Looper.getMainLooper() == Looper.myLooper()) {
                    throw IllegalStateException("Must run on worker thread!")
                }

                // Registration must come before getPrimitive; without it, no key manager is found
                // for the Aead interface.
                com.google.crypto.tink.aead.AeadConfig.register()

                return runBlocking {

                    val maxRetries = 5
                    val initialDelay = 100.milliseconds
                    val maxDelay = 2.seconds
                    val factor = 1.5

                    var currentDelay = initialDelay

                    // All attempts but the last are retried with exponential backoff;
                    // the last one below lets its exception propagate.
                    repeat(maxRetries - 1) { times ->
                        try {
                            Logger2.tag("[DEBUG_SECRET]").d("Retry AEAD times=$times")

                            // build() loads the named keyset from shared preferences and decrypts
                            // it with the Keystore key. When no keyset is stored, it generates one
                            // from the AES256_GCM template and saves it encrypted.
                            val aead = AndroidKeysetManager.Builder().apply {
                                this.withSharedPref(
                                    context,
                                    "__sample_secret_token_encrypted_prefs_keyset__",
                                    "sample_secret_token_secret_prefs"
                                )
                                this.withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                                this.withMasterKeyUri("android-keystore://$secretMasterKeyAlias")
                            }.build().keysetHandle.getPrimitive(
                                Aead::class.java
                            )

                            Logger2.tag("[DEBUG_SECRET]").d("Success AEAD times=$aead")
                            return@runBlocking aead

                        } catch (t: Throwable) {

                            Logger2.tag("[DEBUG_SECRET]").e(t, "Retry AEAD times=$times")

                            // The handlers run before the delay, so whatever they change is in
                            // place for the next attempt. Other throwables are only logged and
                            // retried.
                            if (t is KeyStoreException) {
                                keyStoreAeadExceptionHandler(t)
                            }

                            if (t is InvalidProtocolBufferException) {
                                tinkAeadExceptionHandler(t)
                            }

                            // Waits grow by a factor of 1.5: 100, 150, 225 and 337.5 ms after the
                            // first four failures, 812.5 ms in total, so the 2 s cap is not
                            // reached with these constants.
                            delay(currentDelay)
                            currentDelay =
                                minOf((currentDelay * factor), maxDelay)
                        }
                    }

                    Logger2.tag("[DEBUG_SECRET]").d("Retry AEAD times=${maxRetries - 1}")
                    // The fifth attempt repeats the same builder outside any try. Its exception,
                    // including a KeyStoreException or InvalidProtocolBufferException, therefore
                    // reaches the caller without passing through the handlers.
                    return@runBlocking AndroidKeysetManager.Builder().apply {
                        this.withSharedPref(
                            context,
                            "__sample_secret_token_encrypted_prefs_keyset__",
                            "sample_secret_token_secret_prefs"
                        )
                        this.withKeyTemplate(KeyTemplates.get("AES256_GCM"))
                        this.withMasterKeyUri("android-keystore://$secretMasterKeyAlias")
                    }.build().keysetHandle.getPrimitive(Aead::class.java).apply {
                        Logger2.tag("[DEBUG_SECRET]").d("Success AEAD times=${this}")
                    }
                }
            }
        }
    }
}
