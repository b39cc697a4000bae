/*
 * Writes each state it receives straight into the view model's _uiState, replacing the old value.
 */
package com.torronor.majica.features.home.tabcoupon

class UpdateCouponCountState(
    private val viewModel: TabCouponViewModel
): suspend (TabCouponUIState) -> Unit {
    override suspend fun invoke(state: TabCouponUIState) {
        viewModel._uiState.value = state
    }
}
