/*
 * Turns each message-detail state into an effect and a loading flag. Content sends the message's
 * custom URL as a URL-scheme effect, Error sends a failure, and Loading sets the flag.
 */
package com.torronor.majica.features.message.email

import androidx.core.net.toUri
import com.torronor.majica.domain.model.message.MessageDetailResult
import email.EmailEffect
import kotlinx.coroutines.flow.update
import app.shared.Result2

internal suspend fun EmailViewModel.handleMessageDetailResult(result: Result2<MessageDetailResult>) {
    when (result) {
        is Result2.Content<MessageDetailResult> -> {
            val uri = result.content.message.customUrl.toUri()
            actionChannel.send(EmailEffect.UrlSchemeEffect(uri))
        }

        is Result2.Error -> actionChannel.send(EmailEffect.Failure(result.error))

        // While loading, the flag stays set until a later result arrives.
        Result2.Loading -> {
            stateFlow.update { it.copy(isMessageDetailLoading = true) }
            return
        }
    }
    // Reached only for content or error, so the flag clears after the effect is sent.
    stateFlow.update { it.copy(isMessageDetailLoading = false) }
}
