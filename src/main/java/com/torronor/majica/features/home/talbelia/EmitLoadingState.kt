/*
 * Emits a Loading result into a flow of nullable AuthToken results, marking work as started.
 */
package com.torronor.majica.features.home.talbelia

import com.torronor.majica.domain.model.AuthToken
import kotlinx.coroutines.flow.FlowCollector
import app.shared.Result2

internal suspend fun FlowCollector<Result2<AuthToken>?>.emitLoadingState() {
    emit(Result2.Loading)
}
