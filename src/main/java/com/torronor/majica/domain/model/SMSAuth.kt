/*
 * Groups an SMS auth result's two tokens, a Note and a card number.
 */
package com.torronor.majica.domain.model

import com.torronor.majica.domain2.model.Note

data class SMSAuth(
    val authToken: String,
    val note: Note,
    val accessToken: String,
    val cardno: String
)
