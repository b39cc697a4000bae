/*
 * Holds two nullable Int values, so either may be null.
 */
package com.torronor.majica.domain2.model.charge

data class Animation(
    val delayTime: Int?,
    val showTime: Int?
)
