/*
 * True while the first page loads or a message detail loads; either one alone is enough.
 */
package com.torronor.majica.features.message

import com.torronor.majica.features.message.email.EmailUiState
import email.PaginationLoadingState

internal fun loadingFlag(state: EmailUiState): Boolean =
    state.firstPageLoadingState == PaginationLoadingState.Loading.instance || state.isMessageDetailLoading
