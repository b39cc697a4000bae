/*
 * Holds required cardno and pinno strings, plus a serialStoreId that defaults to null.
 */
package com.torronor.majica.domain2.model.register

data class Member(
    val cardno: String,
    val pinno: String,
    val serialStoreId: Int? = null,
)
