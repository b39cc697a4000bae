package com.torronor.majica.features.home.mail

import androidx.lifecycle.s_2

import logging.Logger2

import com.torronor.majica.core.base.loader.BaseViewModelWithLoader
import com.torronor.majica.domain.model.content.external.ContentNotificationNews
import com.torronor.majica.flowloader.FlattenStrategy

import app.loader.Loadable
import app.loader.LoaderUiState

class MailCountViewModel(
    private val savedStateHandle: s_2
) : BaseViewModelWithLoader<ContentNotificationNews>() {

    init {
        Logger2.n(logTag)
        // identityHashCode tells instances apart in the log, so a recreated view model shows a new
        // number.
        Logger2.a("MailCountViewModel ${System.identityHashCode(this)}")
    }

    override fun flowLoaderConfiguration(): LoaderConfig<ContentNotificationNews> {
        // Each call builds a fresh configuration, and its data comes only from savedStateHandle.
        return LoaderConfig<ContentNotificationNews>(
            loadable = Loadable.SuspendedLoadable {
                savedStateHandle.c()
            },
            loaderUiState = LoaderUiState(false, null, false, null),
            flattenStrategy = FlattenStrategy.LATEST,
        )
    }
}
