/*
 * Zeroes totalAmount and restores balance to initialBalance in chargeInfoResultFlow, retrying
 * until the swap succeeds.
 */
package com.torronor.majica.features.charge.container

internal class ClearAmountAction(
    private val viewModel: ChargeViewModel
) {

    suspend operator fun invoke() {
        while (true) {
            val old = viewModel.chargeInfoResultFlow.value

            // 金額をクリアし、initialBalance を primaryBalance に揃える
            val new = old.copy(
                totalAmount = 0,
                balance     = old.initialBalance
            )

            // Fails if another writer changed the value after it was read; the loop then rebuilds
            // the copy from the fresh value.
            if (viewModel.chargeInfoResultFlow.compareAndSet(old, new)) {
                break
            }
        }
    }
}
