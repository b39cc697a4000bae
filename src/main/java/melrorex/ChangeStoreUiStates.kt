package melrorex

import com.torronor.majica.features.homepopup.update.mystore.UpdateMyStoreUiState

/** The my-store screen's state with the loading flag of the running registration. */
fun buildChangeStoreUIState(state: UpdateMyStoreUiState, isLoading: Boolean): UpdateMyStoreUiState =
    state.copy(isLoading = isLoading)
