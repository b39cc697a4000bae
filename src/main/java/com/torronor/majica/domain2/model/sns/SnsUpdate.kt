/*
 * Holds an SNS account update; every field defaults to null, so a caller can set any subset of
 * them by name.
 */
package com.torronor.majica.domain2.model.sns

data class SnsUpdate(
    val snsId: String? = null,
    val status: String? = null,
    val actionNumber: String? = null,
    val authToken: String? = null,
    val authTokenSecret: String? = null,
    val userName: String? = null,
    val userId: String? = null,
    val lastMessage: MsgParams? = null
)
