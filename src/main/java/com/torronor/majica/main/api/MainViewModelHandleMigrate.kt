package com.torronor.majica.main.api

import app.action.SingleEvent
import app.devicetoken.NcmbDeviceTokenSource

internal suspend fun MainViewModel.migrate() {
    migrateDataLocalUseCase.invoke()
    sendSingleEvent(SingleEvent.MigrationCompleted)

    // The token fetch runs only after migration has finished and its completion event has been
    // sent.
    if (deviceTokenSetting.isEnabled()) {
        (deviceTokenDataSource as NcmbDeviceTokenSource).fetchDeviceToken()
    }
}
