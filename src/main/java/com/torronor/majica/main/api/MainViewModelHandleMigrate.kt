/*
 * Migrates local data, sends BindViewModel, then fetches a device token only when a refresh is
 * due.
 */
package com.torronor.majica.main.api

import mainstate.MainEvent

internal suspend fun MainViewModel.migrate() {
    migrateDataLocalUseCase.invoke()
    send(MainEvent.BindViewModel)

    if (ncmbDeviceTokenSource.shouldRefreshToken()) {
        ncmbDeviceTokenSource.fetchDeviceToken()
    }
}
