/*
 * Picks the message list out of an Alnovan UI state, unchanged.
 */
package com.torronor.majica.features.message

import com.torronor.majica.popinfo.sdk.data.AlnovanMessageInfo
import app.alnovan.AlnovanUiState

internal fun alnovanMessagesOf(state: AlnovanUiState): List<AlnovanMessageInfo> = state.items
