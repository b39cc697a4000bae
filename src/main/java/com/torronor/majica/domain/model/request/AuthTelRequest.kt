/*
 * Bundles a phone number, an integer update flag and a required birthday into one immutable value.
 */
package com.torronor.majica.domain.model.request

import java.time.LocalDate

data class AuthTelRequest(
    val tel: String,
    val updatedFlg: Int,
    val birthday: LocalDate
)
