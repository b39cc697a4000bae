/*
 * Holds the state of the email list screen: the loaded items, pagination data, loading and refresh
 * flags, and the visibility of a new-message badge. nextBadgeVisibility works out the next badge
 * value from a list of marks.
 */
package com.torronor.majica.features.message.email

import com.torronor.majica.domain.model.message.MessagesResult
import email.EmailItem
import email.PaginationLoadingState
import java.time.LocalDateTime

data class EmailUiState(
    val items: List<EmailItem>,
    val pagination: MessagesResult.Pagination?,
    val referenceDateTime: LocalDateTime?,
    val firstPageLoadingState: PaginationLoadingState,
    val loadingState: PaginationLoadingState,
    val isRefreshing: Boolean,
    val isMessageDetailLoading: Boolean,
    val badgeVisibility: BadgeVisibility,
) {

    enum class BadgeVisibility {
        VISIBLE,
        INVISIBLE,
        PERMANENTLY_HIDDEN
    }

    // Always update value of badgeVisibility except when field value is set to permanently hidden.
    fun nextBadgeVisibility(
        nmarks: List<MessagesResult.Nmark>,
    ): BadgeVisibility {
        // The lazy block runs only when the when branch below reads it, so the list is not
        // searched while the badge is permanently hidden. The NONE mode skips locking, since the
        // value is used only inside this call. For example, a mark with type "new", label
        // "campaignmessage" and value 3 gives VISIBLE, while a value of 0 or no matching mark
        // gives INVISIBLE.
        val newBadgeVisibility by lazy(mode = LazyThreadSafetyMode.NONE) {
            val targetNmark = nmarks.firstOrNull {
                it.type == "new" && it.label == "campaignmessage"
            }

            val newValue = if (targetNmark != null && targetNmark.value > 0) BadgeVisibility.VISIBLE
            else BadgeVisibility.INVISIBLE

            newValue
        }

        return when (badgeVisibility) {
            BadgeVisibility.VISIBLE, BadgeVisibility.INVISIBLE -> newBadgeVisibility
            // Once PERMANENTLY_HIDDEN is set, it is returned whatever the marks say.
            BadgeVisibility.PERMANENTLY_HIDDEN -> BadgeVisibility.PERMANENTLY_HIDDEN
        }
    }
}
