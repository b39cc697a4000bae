/*
 * Maps each emitted email UI state to a single loading flag for the screen.
 */
package com.torronor.majica.features.message

import com.torronor.majica.features.message.email.EmailUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal val Flow<EmailUiState>.loadingFlagFlow: Flow<Boolean>
    get() = map(transform = ::loadingFlag)
