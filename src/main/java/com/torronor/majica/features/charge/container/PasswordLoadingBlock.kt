/*
 * Invoking with a collector emits a single Result2.Loading into it and returns, leaving later
 * emissions to the caller.
 */
package com.torronor.majica.features.charge.container

import com.torronor.majica.domain.model.charge.Charge
import kotlinx.coroutines.flow.FlowCollector
import app.shared.Result2

class PasswordLoadingBlock {

    suspend operator fun invoke(
        collector: FlowCollector<Result2<Charge>>
    ) {
        collector.emit(Result2.Loading)
    }
}
