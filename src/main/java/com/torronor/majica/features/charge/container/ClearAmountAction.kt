package com.torronor.majica.features.charge.container

internal class ClearAmountAction(
    private val viewModel: ChargeViewModel
) {

    /**
     * Retries until the compare-and-set succeeds, so a concurrent update is not overwritten with
     * stale fields.
     */
    suspend operator fun invoke() {
        while (true) {
            val old = viewModel.chargeInfoState.value

            // 金額をクリアし、initialBalance を primaryBalance に揃える
            val new = old.copy(
                selectedAmount     = 0,
                initialBalance     = old.primaryBalance
            )

            if (viewModel.chargeInfoState.compareAndSet(old, new)) {
                break
            }
        }
    }
}
