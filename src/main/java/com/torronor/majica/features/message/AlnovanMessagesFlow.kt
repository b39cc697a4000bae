/*
 * Turns a stream of Alnovan UI states into a stream of their message lists, one list per emitted
 * state.
 */
package com.torronor.majica.features.message

import com.torronor.majica.popinfo.sdk.data.AlnovanMessageInfo
import app.alnovan.AlnovanUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal val Flow<AlnovanUiState>.alnovanMessagesFlow: Flow<List<AlnovanMessageInfo>>
    get() = map(transform = ::alnovanMessagesOf)
