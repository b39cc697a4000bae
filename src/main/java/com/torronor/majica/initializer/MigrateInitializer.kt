package com.torronor.majica.initializer

import android.content.Context
import app.dispatch.DispatcherSource
import com.torronor.majica.domain2.usecase.MigrateDataLocalUseCase
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import startup.AppInitializer
import timber.log.Timber

/**
 * Moves the settings that older versions kept in shared preferences into the current stores, once;
 * the use case itself skips the work when an earlier run succeeded.
 */
class MigrateInitializer : AppInitializer<Unit> {
    override fun create(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            InitializerEntryPoint::class.java,
        )
        entryPoint.getCommonDispatchers().launch {
            entryPoint.createMigrateDataLocalUseCase().invoke()
            Timber.tag("Initializer").d("MigrateInitializer done")
        }
    }

    override fun dependencies(): List<Class<out AppInitializer<*>>> =
        listOf(TimberInitializer::class.java)

    interface InitializerEntryPoint {
        fun createMigrateDataLocalUseCase(): MigrateDataLocalUseCase
        fun getCommonDispatchers(): DispatcherSource
    }
}
