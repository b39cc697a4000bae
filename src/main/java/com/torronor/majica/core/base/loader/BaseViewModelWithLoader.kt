package com.torronor.majica.core.base.loader

import androidx.lifecycle.viewModelScope
import com.torronor.majica.core.base.BaseViewModel
import com.torronor.majica.flowloader.FlattenStrategy
import app.loader.Action
import app.loader.Loadable
import app.loader.Loader
import loader.LoaderLogger
import app.loader.LoaderUiState
import loaderfactory.FlowLoaderFactory
import logging.DefaultLoaderLogger

/**
 * A [BaseViewModel] that makes it easy to work with a [Loader] that is responsible for loading the
 * actual state through :
 * - start
 * - retry
 * - refetch
 * */
abstract class BaseViewModelWithLoader<Content> : BaseViewModel() {

    /**
     * Initializing [Loader] lazily using the information provided from creating a [LoaderConfig]
     * */
    private val _loader: Loader<Content> by lazy(LazyThreadSafetyMode.NONE) {
        // With LazyThreadSafetyMode.NONE the first access must come from one thread only;
        // createLoaderConfig then runs exactly once, on the first getLoader call, not during
        // construction.
        val loaderConfig = createLoaderConfig()
        // The loader runs in viewModelScope, so its work is cancelled when the view model is
        // cleared.
        FlowLoaderFactory.createFlowLoader(
            coroutineScope = viewModelScope,
            intent = loaderConfig.refresherProvider,
            operation = loaderConfig.refresher,
            initialState = loaderConfig.initialState,
            refetchStrategy = loaderConfig.refetchFlattenStrategy,
            retryStrategy = loaderConfig.retryFlattenStrategy,
            refreshStrategy = loaderConfig.refreshFlattenStrategy,
            logger = loaderConfig.logger ?: DefaultLoaderLogger(logTag)
        )
    }

    /**
     * Called when the loader is accessed for the first time.
     * */
    abstract fun createLoaderConfig(): LoaderConfig<Content>

    /**
     * A class that contains properties required for flow loader.
     *
     * Its generics [Content] is the one used in the enclosing [BaseViewModelWithLoader].
     * */
    class LoaderConfig<Content>(
        val refresherProvider: Loadable<Content>,
        val refresher: Action<Content> = refresherProvider.asAction(),
        val initialState: LoaderUiState<Content> = LoaderUiState(true, null, false, null),
        val refetchFlattenStrategy: FlattenStrategy = FlattenStrategy.LATEST,
        val retryFlattenStrategy: FlattenStrategy = FlattenStrategy.LATEST,
        val refreshFlattenStrategy: FlattenStrategy = FlattenStrategy.FIRST,
        /** Null logs through a DefaultLoaderLogger tagged with the view model's logTag. */
        val logger: LoaderLogger? = null
    )

    /** Returns the lazily created [Loader]. */
    fun getLoader(): Loader<Content> {
        return _loader
    }

    /**
     * Both getters go through getLoader on every read, so reading either one creates the loader if
     * it does not exist yet.
     */
    val eventFlow get() = getLoader().eventFlow
    val uiStateFlow get() = getLoader().state

    fun start() {
        getLoader().load()
    }

    fun refresh() {
        getLoader().retry()
    }

    fun refetch() {
        getLoader().refresh()
    }

    fun retry() {
        getLoader().reset()
    }

}
