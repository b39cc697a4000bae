/*
 * Debug handler that forwards everything to DefaultMaintenanceErrorHandler. Ten seconds after it
 * is constructed, it also feeds that handler one built server error, so the maintenance path can
 * be exercised.
 */
package com.torronor.majica.dataremote

import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.MaintenanceErrorEvent
import app.dispatch.DispatcherSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import result.Result2

/**
 * システムメンテナンスエラーハンドラ(fake for debug)
 */
internal class FakeMaintenanceErrorHandler(
    appCoroutineScope: DispatcherSource,
    private val defaultMaintenanceErrorHandler: DefaultMaintenanceErrorHandler,
) : MaintenanceErrorHandler {

    init {
        // 10秒後にダミーのメンテナンスエラーを流す
        appCoroutineScope.launch {
            delay(10_000)
            // The dummy error goes through handle, so it reaches observers of the same
            // errorEventFlow as real errors.
            handle(
                AppError.ApiException.ServerException.Error(
                    "90001001",
                    "hogehoge<font color=\"red\">hugahuga</font>",
                    null,
                    null,
                    emptyList(),
                    null,
                )
            )
        }
    }

    /**
     * This exposes the delegate's flow directly, so the class adds no events of its own beyond the
     * one sent from init.
     */
    override val errorEventFlow: SharedFlow<Result2<MaintenanceErrorEvent, AppError>>
        get() = defaultMaintenanceErrorHandler.errorEventFlow

    override fun handle(error: AppError.ApiException.ServerException.Error) {
        return defaultMaintenanceErrorHandler.handle(error)
    }
}
