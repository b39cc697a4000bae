/*
 * Adapts an untyped source flow into a flow of Success<Option<AccessToken>>, collecting it through
 * MainViewModelLoaderCollector with the model, which supplies the tag used when logging failures.
 */
package com.torronor.majica.main.api

import result.Success
import app.shared.Option
import com.torronor.majica.domain.model.AccessToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MainViewModelLoaderFlow(
    private val source: Flow<Any?>,
    private val model: MainViewModel
) : Flow<Success<Option<AccessToken>>> {

    override suspend fun collect(collector: FlowCollector<Success<Option<AccessToken>>>) {
        source.collect(MainViewModelLoaderCollector(collector, model))
    }
}
