/*
 * Returns the email UI state's item list as it is.
 */
package com.torronor.majica.features.message

import com.torronor.majica.features.message.email.EmailUiState
import email.EmailItem

internal fun emailItemsOf(state: EmailUiState): List<EmailItem> = state.items
