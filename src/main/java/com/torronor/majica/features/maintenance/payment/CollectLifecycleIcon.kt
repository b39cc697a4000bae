package com.torronor.majica.features.maintenance.payment

import kotlinx.coroutines.flow.Flow

/** Start the lifecycle-scoped collection for a Boolean flow. */
@Suppress("RedundantSuspendModifier")
internal suspend fun collectLifecycleIcon(
    flow: Flow<Boolean>,
    fragment: MaintenancePaymentFragment
) {
    // Each lifecycle restart calls this again, creating a fresh emitter.
    flow.collect(LifecycleIconEmitter(fragment))
}
