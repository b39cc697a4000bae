/*
 * Immutable holder of one nullable caption string, defaulting to null.
 */
package me.prilarel.domain.pojo

data class SnsButton(
    val captionOk: String? = null
)
