/*
 * Pairs an optional Card, null by default, with a nullable LocalDateTime cacheExpire.
 */
package com.torronor.majica.domain.model.register

import java.time.LocalDateTime

data class Pass(
    val card: Card? = null,
    val cacheExpire: LocalDateTime?
)
