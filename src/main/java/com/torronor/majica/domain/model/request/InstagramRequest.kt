/*
 * Groups three integer codes with token and user-id strings; as a plain class, equality is by
 * reference.
 */
package com.torronor.majica.domain.model.request

class InstagramRequest(
    val snsId: Int,
    val status: Int,
    val actionNumber: Int,
    val authToken: String,
    val userId: String
)
