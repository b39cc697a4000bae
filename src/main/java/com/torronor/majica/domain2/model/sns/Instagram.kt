/*
 * Groups four nullable strings that each default to null, so construction needs no arguments.
 */
package com.torronor.majica.domain2.model.sns

data class Instagram(
    val accessToken: String? = null,
    val userId: String? = null,
    val id: String? = null,
    val userName: String? = null,
)
