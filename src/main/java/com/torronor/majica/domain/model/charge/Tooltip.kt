/*
 * Couples an ImagePath with an Animation, and both may be null.
 */
package com.torronor.majica.domain.model.charge

data class Tooltip(
    val imagePath: ImagePath?,
    val animation: Animation?
)
