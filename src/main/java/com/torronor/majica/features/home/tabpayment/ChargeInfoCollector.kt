/*
 * Fetches charge information from the repository and emits it to the given collector as Loading,
 * then exactly one Content or Error value, with an Ok or Err result wrapped to match.
 */
package com.torronor.majica.features.home.tabpayment

import com.torronor.majica.domain.model.charge.MoneyChargeInformation
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2

internal suspend fun TabPaymentViewModel.collectChargeInfo(
    collector: FlowCollector<Result2<MoneyChargeInformation>>
) {
    collector.emit(Result2.Loading)

    collector.emit(
        when (val chargeInfoResult = chargeRepository.getChargeInfo()) {
            is Ok -> Result2.Content(chargeInfoResult.value)
            is Err -> Result2.Error(chargeInfoResult.error)
        }
    )
}
