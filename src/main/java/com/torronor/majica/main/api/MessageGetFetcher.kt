/*
 * Fetches message details for a HandleMessageGet action and returns them without emitting a
 * Loading state. It passes the messageId as a string to the settings repository, then maps success
 * to Content and failure to Error.
 */
package com.torronor.majica.main.api

import app.action.Action
import app.result.RepositoryFailure
import app.result.RepositorySuccess
import app.shared.Result2
import com.torronor.majica.domain.model.message.MessageDetailResult

class MessageGetFetcher(private val viewModel: MainViewModel, private val action: Action.HandleMessageGet) {

    suspend operator fun invoke(): Result2<MessageDetailResult> {
        // A success value that is not a MessageDetailResult makes the cast throw
        // ClassCastException.
        return when (val response = viewModel.settingsRepository.fetchMessages(action.messageId.toString())) {
            is RepositorySuccess<*> -> Result2.Content(response.value as MessageDetailResult)
            is RepositoryFailure -> Result2.Error(response.error)
        }
    }
}
