package com.torronor.majica.features.home.tabpayment

import com.torronor.majica.domain.model.charge.MoneyChargeInformation
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import resource.Result

/**
 * Emits Loading before calling the repository, then exactly one Content or Error mapped from its
 * outcome.
 */
internal suspend fun TabPaymentViewModel.collectChargeInfo(
    collector: FlowCollector<Result<MoneyChargeInformation>>
) {
    collector.emit(Result.Loading)

    collector.emit(
        when (val chargeInfoResult = chargeRepository.getChargeInfo()) {
            is Ok -> Result.Content(chargeInfoResult.value)
            is Err -> Result.Error(chargeInfoResult.error)
        }
    )
}
