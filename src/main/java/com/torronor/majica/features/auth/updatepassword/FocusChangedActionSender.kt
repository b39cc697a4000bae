package com.torronor.majica.features.auth.updatepassword

import maps.bitmap.UpdatePasswordResult

/**
 * Sends the appropriate ValidationFailure object to the actionChannel in the UpdatePasswordViewModel.
 */
internal class FocusChangedActionSender(private val viewModel: UpdatePasswordViewModel) {
    /**
     * Forwards the failure unchanged. The caller stays suspended for as long as send does.
     */
    suspend operator fun invoke(value: UpdatePasswordResult.ValidationFailure) {
        viewModel.actionChannel.send(value)
    }
}
