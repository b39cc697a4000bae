/*
 * Maps each emitted email UI state to its list of email items.
 */
package com.torronor.majica.features.message

import com.torronor.majica.features.message.email.EmailUiState
import email.EmailItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal val Flow<EmailUiState>.emailItemsFlow: Flow<List<EmailItem>>
    get() = map(transform = ::emailItemsOf)
