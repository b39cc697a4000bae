/*
 * Turns a Result2 response into the loading flag, events and charge screen state. Loading sets the
 * loading flag, and Error clears it and sends a Failure event. Content sends a CardRegistered
 * event, then writes the parsed charge info into chargeInfoState through a compareAndSet retry
 * loop.
 */
package com.torronor.majica.features.charge.container

import android.net.Uri
import androidx.core.net.toUri
import app.charge.ChargeResult
import charge.toSelectionUi
import com.torronor.majica.domain.model.charge.MoneyChargeInformation
import com.torronor.majica.features.charge.OverMoney
import app.shared.Result2

internal class SetupChargeInfoResultAndReloadChargeInfoAction(
    private val viewModel: ChargeViewModel
) {

    suspend operator fun invoke(response: Result2<MoneyChargeInformation>) {
        when (response) {
            is Result2.Error -> {
                viewModel.loading.value = false
                viewModel.events.send(ChargeResult.Failure(response.error))
            }

            is Result2.Content   -> reload(response.content)
            Result2.Loading      -> viewModel.loading.value = true
        }
    }

    private suspend fun reload(info: MoneyChargeInformation) {
        val simple         = info.moneyCharge?.simple
        val amountList     = simple?.amountList
        // Keeps four slots in order, so a missing idx stays null in amountList instead of shifting
        // later values.
        val amounts        = listOf(
            amountList?.idx1, amountList?.idx2,
            amountList?.idx3, amountList?.idx4,
        )
        // A missing money value counts as a zero balance, which seeds both initialBalance and
        // primaryBalance below.
        val chargeBalance  = info.majica?.money ?: 0
        val creditStatus   = simple?.status ?: false

        // Throws IllegalStateException when the explanation URL is missing, before any event is
        // sent or state changes.
        val explanationUri = simple
            ?.useDescription
            ?.needSettingExplanationUrl
            ?.let(String::toUri)
            ?: error("url is null")

        viewModel.events.send(
            ChargeResult.CardRegistered(creditStatus, explanationUri)
        )

        while (true) {
            val old = viewModel.chargeInfoState.value

            // クレジット選択肢のリンク（登録済みならボタンのリンク）
            val pathOrLink = simple?.status?.let { status ->
                simple?.types?.selections?.firstOrNull { it.code == "credit" }?.let {
                    if (!status) it.pathOrLink else it.button?.pathOrLink
                }
            }

            val newState = old.copy(
                amountList = amounts.map { it?.toInt() },
                initialBalance = chargeBalance,

                destinationUri = pathOrLink?.let(Uri::parse),

                creditRegistered = creditStatus,
                primaryBalance = chargeBalance,
                toggleOne = simple?.types?.selections?.firstOrNull { it.index == 1 }?.toSelectionUi(),
                toggleTwo = simple?.types?.selections?.firstOrNull { it.index == 2 }?.toSelectionUi(),
                cardRegistration = simple?.types?.selections?.firstOrNull { it.code == "credit" }?.toSelectionUi(),
                overMoney = amountList?.let {
                    OverMoney(
                        it.overMoney,
                        it.overChargeMsg,
                        it.url
                    )
                }
            )

            // Retries from the latest state if another writer changed chargeInfoState since it was
            // read.
            if (viewModel.chargeInfoState.compareAndSet(old, newState)) break
        }
    }
}
