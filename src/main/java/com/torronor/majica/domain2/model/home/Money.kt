/*
 * Holds one optional integer balance that is null when omitted.
 */
package com.torronor.majica.domain2.model.home

data class Money (
    val balance: Int? = null
)
