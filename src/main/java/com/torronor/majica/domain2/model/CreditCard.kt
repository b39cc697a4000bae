/*
 * Holds one optional path that defaults to null, so CreditCard() is valid.
 */
package com.torronor.majica.domain2.model

data class CreditCard(
    val appViewPath: String? = null
)
