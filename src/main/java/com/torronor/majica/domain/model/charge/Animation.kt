/*
 * Pairs two nullable Int timing values, delayTime and showTime, for an animation.
 */
package com.torronor.majica.domain.model.charge

data class Animation(
    val delayTime: Int?,
    val showTime: Int?
)
