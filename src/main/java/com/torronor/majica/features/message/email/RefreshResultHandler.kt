/*
 * Applies each stage of a refresh result to the view model's state: Loading sets the refreshing
 * flag, Error clears it and sends a failure effect, and Content replaces the items and resets both
 * loading states to idle.
 */
package com.torronor.majica.features.message.email

import app.shared.Result2
import com.torronor.majica.domain.model.message.MessagesResult
import kotlinx.coroutines.flow.update
import mapper.toMessageItem
import email.EmailEffect
import email.EmailItem
import email.PaginationLoadingState

internal class RefreshResultHandler(
    private val viewModel: EmailViewModel,
) {
    suspend operator fun invoke(result: Result2<MessagesResult>) {
        when (result) {
            is Result2.Content -> {
                // A null message list becomes an empty list, so items is emptied rather than
                // keeping stale entries.
                val messageItem: List<EmailItem> = result.content.message
                    ?.map(::toMessageItem)
                    ?: emptyList()

                viewModel.stateFlow.update {
                    it.copy(
                        items = messageItem,
                        pagination = result.content.pagination,
                        referenceDateTime = result.content.referenceDateTime,
                        firstPageLoadingState = PaginationLoadingState.Idle.instance,
                        loadingState = PaginationLoadingState.Idle.instance,
                        isRefreshing = false,
                        badgeVisibility = it.nextBadgeVisibility(result.content.nmarks),
                    )
                }
            }
            is Result2.Error -> {
                viewModel.stateFlow.update { it.copy(isRefreshing = false) }
                // Clearing isRefreshing first means the indicator stops before send, which may
                // suspend until the channel accepts the effect.
                viewModel.actionChannel.send(EmailEffect.Failure(result.error))
            }
            Result2.Loading -> {
                viewModel.stateFlow.update { it.copy(isRefreshing = true) }
            }
        }
    }
}
