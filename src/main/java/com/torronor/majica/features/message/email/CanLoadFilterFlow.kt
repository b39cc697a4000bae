/*
 * Drops each UI state that canLoad rejects for the requested load and passes the rest through
 * unchanged.
 */
package com.torronor.majica.features.message.email

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal fun Flow<EmailUiState>.filterCanLoad(
    nextPage: Boolean,
    viewModel: EmailViewModel
): Flow<EmailUiState> {
    return filter { state -> canLoad(state, nextPage, viewModel) }
}
