/*
 * Declares a suspended account handler with a Boolean notRegistered check, tryHandle on an
 * ApiException and a Unit event flow.
 */
package com.torronor.majica.dataremote

import com.torronor.majica.domain.model.AppError
import kotlinx.coroutines.flow.SharedFlow

interface SuspendedAccountErrorHandler {
    val errorEventFlow: SharedFlow<Unit>

    fun notRegistered(): Boolean

    fun tryHandle(error: AppError.ApiException): Boolean
}
