/*
 * Wraps an optional list of SnsInfo entries, left null when constructed without arguments.
 */
package com.torronor.majica.domain2.model.sns

data class SnsInformations(
    val snsInfo: List<SnsInfo>? = null,
) {
    /**
     * Int fields default to 0 and strings to null, but any field can still be passed null
     * explicitly.
     */
    data class SnsInfo(
        val snsId: Int? = 0,
        val userId: String? = null,
        val status: Int? = 0,
        val authToken: String? = null,
        val authTokenExpired: String? = null,
        val authTokenSecret: String? = null,
        val userName: String? = null,
        val noProcess: Int? = 0,
        val actionNumber: Int? = 0,
    )
}
