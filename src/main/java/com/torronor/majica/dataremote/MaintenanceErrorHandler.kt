/*
 * Declares a maintenance error handler: handle takes a server error and returns nothing, while
 * errorEventFlow shares Results of MaintenanceErrorEvent or AppError.
 */
package com.torronor.majica.dataremote

import com.github.michaelbull.result.Result
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.MaintenanceErrorEvent
import kotlinx.coroutines.flow.SharedFlow

interface MaintenanceErrorHandler {
    val errorEventFlow: SharedFlow<Result<MaintenanceErrorEvent, AppError>>

    fun handle(error: AppError.ApiException.ServerException.Error)
}
