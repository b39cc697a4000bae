/*
 * Rewrites the view model's item list so the item matching the action's id is rebuilt with its
 * eleventh constructor argument set to false.
 */
package com.torronor.majica.features.message.email

import kotlinx.coroutines.flow.update
import email.EmailAction
import email.EmailItem

// Clears the flag of the item whose id matches the read-message action.
internal class MarkMessageReadAction(
    private val viewModel: EmailViewModel,
) {
    suspend operator fun invoke(action: EmailAction.ReadMessage) {
        val messageId = action.itemId
        // update reapplies this lambda when the state changes concurrently, so it reads the latest
        // items; if no id matches, every item is kept as is.
        viewModel.stateFlow.update { s: EmailUiState ->
            s.copy(
                items = s.items.map { item ->
                    if (item.messageId == messageId) EmailItem(
                        item.index, item.messageId, item.thankYouFlag, item.pointFlag, item.favoriteFlag, item.messageType,
                        item.tagName, item.imageUrl, item.title, item.receivedDateTime, false, item.customUrlFlag,
                    )
                    else item
                },
            )
        }
    }
}
