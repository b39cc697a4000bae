package com.torronor.majica.initializer

import android.content.Context
import app.dispatch.DispatcherSource
import com.torronor.majica.domain.usecase.CautionStatementSaveUseCase
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import startup.AppInitializer
import timber.log.Timber

/**
 * Fetches the caution statement once at start-up and saves it locally, on the application scope,
 * so create returns before the request completes. A failure leaves the saved statement as it was.
 */
class CautionStatementInitializer : AppInitializer<Unit> {
    override fun create(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(
            context.applicationContext,
            InitializerEntryPoint::class.java,
        )
        entryPoint.getCommonDispatchers().launch {
            val result = entryPoint.createCautionStatementSaveUseCase().invoke()
            Timber.tag("Initializer").d("CautionStatementInitializer $result")
        }
    }

    override fun dependencies(): List<Class<out AppInitializer<*>>> =
        listOf(TimberInitializer::class.java)

    interface InitializerEntryPoint {
        fun createCautionStatementSaveUseCase(): CautionStatementSaveUseCase
        fun getCommonDispatchers(): DispatcherSource
    }
}
