/*
 * Fetches one page of messages from the repository cast to MessageRepositoryImpl, using the page
 * number, the state's reference date-time and an optional cursor fixed at construction.
 */
package com.torronor.majica.features.message.email

import com.torronor.majica.data.repository.MessageRepositoryImpl

class LoadNextPageMessagesFetcher(
    private val viewModel: EmailViewModel,
    private val page: Int,
    private val state: EmailUiState,
    private val cursor: Int?,
) {

    suspend operator fun invoke(): Any? {
        // The state's referenceDateTime is passed as relativeday and the cursor as
        // missedMessagePin. lastMessagePin is always null, and a non-MessageRepositoryImpl
        // repository throws ClassCastException.
        return (viewModel.messageRepository.messageRepository as MessageRepositoryImpl)
            .getMessages(
                page = page,
                relativeday = state.referenceDateTime,
                missedMessagePin = cursor,
                lastMessagePin = null,
            )
    }
}
