/*
 * Maps each emitted email UI state to whether the message badge should show.
 */
package com.torronor.majica.features.message

import com.torronor.majica.features.message.email.EmailUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal val Flow<EmailUiState>.badgeVisibilityFlow: Flow<Boolean>
    get() = map(transform = ::badgeVisibilityFlag)
