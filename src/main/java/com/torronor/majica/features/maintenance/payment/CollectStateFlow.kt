package com.torronor.majica.features.maintenance.payment

import app.loader.LoaderUiState
import com.torronor.majica.domain.model.PassInformation
import kotlinx.coroutines.flow.Flow

/** Nested suspend collector: binds a flow of [LoaderUiState] into the fragment. */
@Suppress("RedundantSuspendModifier")
internal suspend fun collectStateFlow(
    flow: Flow<LoaderUiState<PassInformation>>,
    fragment: MaintenancePaymentFragment
) {
    // Runs once per lifecycle start; cancellation stops rendering mid-stream.
    flow.collect(NestedStateEmitter(fragment))
}
