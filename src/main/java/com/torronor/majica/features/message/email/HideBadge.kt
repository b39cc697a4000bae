/*
 * Sets the badge to permanently hidden in the shared UI state.
 */
package com.torronor.majica.features.message.email

import kotlinx.coroutines.flow.update

internal fun EmailViewModel.hideBadge() {
    stateFlow.update { it.copy(badgeVisibility = EmailUiState.BadgeVisibility.PERMANENTLY_HIDDEN) }
}
