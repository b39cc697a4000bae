package com.torronor.majica.features.message

import com.torronor.majica.features.message.email.EmailUiState

/**
 * Only Show gives true; None is treated the same as Hide.
 */
internal fun badgeVisibilityFlag(state: EmailUiState): Boolean = when (state.badgeVisibility) {
    EmailUiBadge.Visibility.Show -> true
    EmailUiBadge.Visibility.Hide -> false
    EmailUiBadge.Visibility.None -> false
}
