/*
 * Loads money-charge information from the profile repository and reports it to a collector.
 */
package com.torronor.majica.features.charge.container

import com.torronor.majica.domain.model.charge.MoneyChargeInformation
import kotlinx.coroutines.flow.FlowCollector
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2

class ChargeInfoLoader(
    private val viewModel: ChargeViewModel
) {
    /**
     * Always emits exactly two values: Loading, then Content for Ok or Error carrying the failure
     * for Err.
     */
    suspend operator fun invoke(collector: FlowCollector<Result2<MoneyChargeInformation>>) {
        collector.emit(Result2.Loading)

        collector.emit(
            when (val fetch = viewModel.profileUseCase.repository.getChargeInfo()) {
                is Ok -> Result2.Content(fetch.value)
                is Err -> Result2.Error(fetch.error)
            }
        )
    }
}
