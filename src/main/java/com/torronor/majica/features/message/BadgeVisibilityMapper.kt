/*
 * Reduces the three badge states to a show flag: only VISIBLE shows, while INVISIBLE and
 * PERMANENTLY_HIDDEN both hide.
 */
package com.torronor.majica.features.message

import com.torronor.majica.features.message.email.EmailUiState

internal fun badgeVisibilityFlag(state: EmailUiState): Boolean = when (state.badgeVisibility) {
    EmailUiState.BadgeVisibility.VISIBLE -> true
    EmailUiState.BadgeVisibility.INVISIBLE -> false
    EmailUiState.BadgeVisibility.PERMANENTLY_HIDDEN -> false
}
