/*
 * Adds the charge amount selected by index to the view model's info state through a
 * compare-and-set retry loop. If an over-money limit is set and the new total would reach it,
 * total and balance stay as they were and an OverMoneyWarning event is sent.
 */
package com.torronor.majica.features.charge.container

import app.charge.ChargeEvent

class PlusAmountUpdater(private val viewModel: ChargeViewModel) {
    suspend operator fun invoke(index: Int) {
        with(viewModel._infoState) {
            // Retries until the state update wins the compare-and-set
            while (true) {
                with(value) {
                    val amount = totalAmount
                    // A missing entry for the index adds 0; for example, a total of 3000 with
                    // chargeAmounts[index] = 1000 gives 4000.
                    val addedAmount = amount + (chargeAmounts[index] ?: 0)

                    // With a limitMoney of 5000, an addedAmount of 5000 or more keeps the old
                    // total, while 4999 is accepted; a null overMoney or limit means no cap.
                    val newTotalAmount = overMoney?.limitMoney?.let { limitMoney ->
                        if (addedAmount >= limitMoney) {
                            amount
                        } else {
                            addedAmount
                        }
                    } ?: addedAmount

                    val newBalance = overMoney?.limitMoney?.let { limitMoney ->
                        if (addedAmount >= limitMoney) {
                            viewModel.event.send(
                                ChargeEvent.OverMoneyWarning(
                                    overMoney
                                )
                            )
                            balance
                        } else {
                            balance + (chargeAmounts[index] ?: 0)
                        }
                    } ?: (balance + (chargeAmounts[index] ?: 0))

                    // The compare is against the snapshot read in this pass; if another writer
                    // changed the state meanwhile, it fails and the loop rereads and recomputes.
                    if (compareAndSet(
                            expect = this,
                            update = copy(
                                totalAmount = newTotalAmount,
                                balance = newBalance
                            )
                        )
                    ) {
                        return
                    }
                }
            }
        }
    }
}
