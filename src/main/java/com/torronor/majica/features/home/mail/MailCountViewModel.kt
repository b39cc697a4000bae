/*
 * Provides the loader setup for mail notification counts. createLoaderConfig connects the timeline
 * repository's notification news fetch to the base loader view model, and init logs the instance.
 */
package com.torronor.majica.features.home.mail

import logging.Logger2

import com.torronor.majica.core.base.loader.BaseViewModelWithLoader
import com.torronor.majica.domain.model.content.external.ContentNotificationNews
import com.torronor.majica.flowloader.FlattenStrategy

import app.loader.Loadable
import app.loader.LoaderUiState
import repository.TimelineRepository

class MailCountViewModel(
    private val timelineRepository: TimelineRepository
) : BaseViewModelWithLoader<ContentNotificationNews>() {

    init {
        Logger2.n(logTag)
        Logger2.a("MailCountViewModel ${System.identityHashCode(this)}")
    }

    override fun createLoaderConfig(): LoaderConfig<ContentNotificationNews> {
        // Each call builds a fresh configuration; its data is the timeline repository's notification news.
        return LoaderConfig<ContentNotificationNews>(
            refresherProvider = Loadable.SuspendedLoadable {
                timelineRepository.getNotificationNews()
            },
            initialState = LoaderUiState(false, null, false, null),
            refreshFlattenStrategy = FlattenStrategy.LATEST,
        )
    }
}
