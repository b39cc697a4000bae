/*
 * Wraps a nullable balance like Money, but a Point never equals a Money.
 */
package com.torronor.majica.domain2.model.home

data class Point (
    val balance:  Int? = null
)
