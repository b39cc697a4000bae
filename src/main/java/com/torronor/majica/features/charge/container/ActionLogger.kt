/*
 * Writes each loading action it receives to the shared logger.
 */
package com.torronor.majica.features.charge.container

import app.charge.AuthResult
import logging.Logger

internal class ActionLogger {

    suspend operator fun invoke(action: AuthResult.Loading) {
        Logger.log("Action $action")
    }
}
