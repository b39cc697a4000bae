package com.torronor.majica.features.home.talbelia

import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.FlowCollector
import loadable.Result

/**
 * Used through onStart, so Loading comes before any result.
 */
internal suspend fun FlowCollector<Result<AuthToken>?>.emitLoadingState() {
    emit(Result.Loading)
}
