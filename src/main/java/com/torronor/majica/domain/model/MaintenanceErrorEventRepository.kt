/*
 * Only a read-only Flow is declared here; implementations decide when it emits.
 */
package com.torronor.majica.domain.model

import kotlinx.coroutines.flow.Flow
import result.Result2

interface MaintenanceErrorEventRepository {
    val eventFlow: Flow<Result2<MaintenanceErrorEvent, AppError>>
}
