/*
 * Ignores the token it is given, null or not, and logs a fixed message after setting the Logger
 * tag to viewModel.logTag.
 */
package com.torronor.majica.features.home.tabmypage

import logging.Logger
import com.torronor.majica.domain.model.SecretToken

class SetupBiometricSecretTokenLogger(private val viewModel: TabMyPageViewModel) :
    suspend (SecretToken?) -> Unit {
    override suspend fun invoke(secretToken: SecretToken?) {
        Logger.setTag(tag = viewModel.logTag)
        Logger.log("read secretToken")
    }
}
