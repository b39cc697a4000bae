/*
 * Holds SNS account, status and token fields, each nullable and defaulted.
 */
package com.torronor.majica.domain2.model.mypage

/**
 * Int fields default to 0 and String fields to null, yet an explicit null is still accepted for
 * any of them.
 */
data class DataSnsInfo(
    val snsId: Int? = 0,
    val userId: String? = null,
    val status: Int? = 0,
    val authToken: String? = null,
    val authTokenExpired: String? = null,
    val authTokenSecret: String? = null,
    val userName: String? = null,
    val noProcess: Int? = 0,
    val actionNumber: Int? = 0
)
