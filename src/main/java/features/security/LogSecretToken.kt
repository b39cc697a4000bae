/*
 * Logs the outcome of reading the secret token under the view model's log tag.
 */
package features.security

import com.github.michaelbull.result.Ok
import com.torronor.majica.domain.model.AppError
import com.torronor.majica.domain.model.SecretToken
import logging.Logger
import com.github.michaelbull.result.Result
import com.torronor.majica.features.security.listmethod.SecurityViewModel

fun SecurityViewModel.logSecretToken(result: Result<SecretToken?, AppError>) {
    // Only an Err is written in full, through its string form; every Ok, even one holding null,
    // logs the placeholder.
    Logger.setTag(logTag)
    // The token itself is never written to the log
    Logger.log("read secretToken=${if (result is Ok) "<hidden>" else result}")
}
