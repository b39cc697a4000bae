/*
 * Sets Logger's tag from the view model's logTag, then logs a fixed message about reading the
 * secret token.
 */
package com.torronor.majica.features.charge.container

import logging.Logger
import com.github.michaelbull.result.Result

internal class LogSecretToken (
    private val model: ChargeViewModel) {

    suspend operator fun invoke(result: Result<*, *>) {
        Logger.setTag(tag = model.logTag)
        Logger.log(message = "read secretToken")
    }
}
