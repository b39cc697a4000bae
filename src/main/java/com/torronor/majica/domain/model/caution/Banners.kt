/*
 * Wraps the single MCLRegComplete entry, which must not be null.
 */
package com.torronor.majica.domain.model.caution

data class Banners(
    val mclRegComplete: MCLRegComplete
)
