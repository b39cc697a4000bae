/*
 * An SMS auth result holding two tokens, a card number, a uuid and a Note, all non-null.
 */
package com.torronor.majica.domain2.model

data class SMSAuth(
	val authToken: String,
	val note: Note,
	val accessToken: String,
	val cardno: String,
	val uuid: String,
)
