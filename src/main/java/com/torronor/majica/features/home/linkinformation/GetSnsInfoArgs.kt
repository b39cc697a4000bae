/*
 * Puts an already built SnsDataContentUI straight into uiState and clears loading, with none of
 * getSnsInfoAction's mapping.
 */
package com.torronor.majica.features.home.linkinformation

import kotlinx.coroutines.flow.update

suspend fun LinkInformationViewModel.getSnsInfoArgs(ui: SnsDataContentUI) {
    uiState.update { previous ->
        previous.copy(
            isLoading = false,
            snsDataContentUI = ui
        )
    }
}
