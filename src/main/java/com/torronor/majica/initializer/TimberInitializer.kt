package com.torronor.majica.initializer

import android.content.Context
import startup.AppInitializer
import timber.log.Timber

/**
 * Plants the debug tree, so the Timber calls of the other initializers and of the app are logged.
 * It has no prerequisites and runs first.
 */
class TimberInitializer : AppInitializer<Unit> {
    override fun create(context: Context) {
        if (Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
    }

    override fun dependencies(): List<Class<out AppInitializer<*>>> = emptyList()
}
