/*
 * Wraps an optional Card, so Pass() with no arguments holds null.
 */
package com.torronor.majica.domain2.model.register

data class Pass(
    val card: Card? = null
)
