package com.torronor.majica.initializer

import android.content.Context
import dagger.hilt.android.EntryPointAccessors
import media.YoutubeHandler
import startup.AppInitializer

/**
 * Loads the YouTube API key into the shared key provider before any player screen asks for it.
 */
class YoutubeInitializer : AppInitializer<Unit> {
    override fun create(context: Context) {
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            InitializerEntryPoint::class.java,
        ).getAnalyticsSource().loadApiKey()
    }

    override fun dependencies(): List<Class<out AppInitializer<*>>> =
        listOf(TimberInitializer::class.java)

    interface InitializerEntryPoint {
        fun getAnalyticsSource(): YoutubeHandler
    }
}
