/*
 * Wraps ChargeInfoLoader in a cold flow and forwards all of its values to the given collector.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import com.torronor.majica.domain.model.charge.MoneyChargeInformation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import app.shared.Result2

class FlatMapLatestTransform(
    private val viewModel: ChargeViewModel
) {

    suspend operator fun invoke(
        collector: FlowCollector<Result2<MoneyChargeInformation>>,
        timeout: AuthResult.Timeout
    ) {
        // Built fresh on every call, so each invocation reloads charge info and emits Loading
        // again before the result.
        val chargeInfoProvider = flow<Result2<MoneyChargeInformation>> {
            ChargeInfoLoader(viewModel)(this)
        }

        collector.emitAll(chargeInfoProvider)
    }
}
