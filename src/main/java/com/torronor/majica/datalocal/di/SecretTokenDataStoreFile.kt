package com.torronor.majica.datalocal.di

import android.content.Context
import androidx.datastore.dataStoreFile
import java.io.File

/**
 * Gives the file of the secret token DataStore, the one AppDataStoreProvider.secretTokenDataStore
 * opens.
 */
internal fun Context.secretTokenDataStoreFileProducer(): () -> File =
    { applicationContext.dataStoreFile("secret_token_local") }
