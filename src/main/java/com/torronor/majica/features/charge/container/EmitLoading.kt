/*
 * Emits a single Loading value into either a nullable-result or non-null charge collector.
 */
package com.torronor.majica.features.charge.container

import com.torronor.majica.domain.model.charge.Charge
import kotlinx.coroutines.flow.FlowCollector
import app.shared.Result2

internal object EmitLoading {
    /**
     * Called as EmitLoading(this) from onStart in BiometricOutcomeMapper.
     */
    suspend operator fun invoke(collector: FlowCollector<Result2<Charge>?>) {
        collector.emit(Result2.Loading)
    }

    suspend fun emit(collector: FlowCollector<Result2<Charge>>) {
        collector.emit(Result2.Loading)
    }
}
