/*
 * Pairs an optional image path with an optional animation; either may be null.
 */
package com.torronor.majica.domain2.model.charge

data class Tooltip(
    val imagePath: ImagePath?,
    val animation: Animation?
)
