/*
 * Declares an offline API error handler: tryHandle answers with a Boolean, and errorEventFlow
 * shares ApiException values.
 */
package com.torronor.majica.dataremote

import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.SharedFlow

interface CommonOfflineErrorHandler {
    val errorEventFlow: SharedFlow<AppError.ApiException>

    fun tryHandle(error: AppError.ApiException): Boolean
}
