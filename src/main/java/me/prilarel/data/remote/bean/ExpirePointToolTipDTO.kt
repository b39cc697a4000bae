/*
 * Carries the image URL for the expiring-points tooltip, which is null when unset.
 */
package me.prilarel.data.remote.bean

data class ExpirePointToolTipDTO(
    val imageUrl: String? = null
)
