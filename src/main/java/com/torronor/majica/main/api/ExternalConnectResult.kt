/*
 * Asks the view model's external connector repository for a connector built from the action's
 * label, rd and title data, then maps the outcome into the shared result type.
 */
package com.torronor.majica.main.api

import app.action.Action
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import app.shared.Result2

internal suspend fun getExternalConnectResult(model: MainViewModel, action: Action.HandleExternalConnect) = model
    .externalConnectorRepository
    .run {
        getExternalConnector(action.labelData, action.rdData, action.titleData)
    }.let {
        // Ok becomes Content with its value and Err becomes Error with its error, so callers see
        // only the shared result type.
        when (it) {
            is Ok -> Result2.Content(it.value)
            is Err -> Result2.Error(it.error)
        }
    }
