/*
 * Forwards a validation failure to the view model's action channel. Send suspends while the
 * channel cannot take the item.
 */
package com.torronor.majica.features.home.talbelia.changepassword

import app.util.checks.ChangePasswordResult

class ValidationFailureSender(
    private val model: ChangePasswordViewModel,
) {
    suspend fun send(item: ChangePasswordResult.ValidationFailure) {
        model.actionChannel.send(item)
    }
}
