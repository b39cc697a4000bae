/*
 * Builds a cold flow that loads one message's details and reports Loading, then either Content or
 * Error, for the view model to render.
 */
package com.torronor.majica.features.message.email

import com.torronor.majica.domain.model.message.MessageDetailResult
import email.EmailAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.shared.Result2
import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok

internal fun EmailViewModel.getMessageDetailFlow(action: EmailAction.GetMessageDetail) = flow {
    // Runs only when the flow is collected, after onStart has emitted Loading.
    emit(accountRepository.fetchMessages(action.messageId))
}.map { result ->
    when (result) {
        is Ok -> Result2.Content(result.value)
        is Err -> Result2.Error(result.error)
    }
}.onStart { emit(Result2.Loading) }
