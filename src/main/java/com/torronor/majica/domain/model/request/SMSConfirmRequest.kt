/*
 * Holds the SMS confirmation number and its token as one immutable value, compared and hashed
 * field by field.
 */
package com.torronor.majica.domain.model.request

data class SMSConfirmRequest(
    val authNumber: String,         //認証番号
    val authToken: String
) {
    override fun toString() = "SMSConfirmRequest(authNumber=$authNumber, authToken=$authToken)"

    override fun equals(of: Any?): Boolean {
        if (this === of) return true
        if (of !is SMSConfirmRequest) return false

        if (authNumber != of.authNumber) return false
        if (authToken != of.authToken) return false

        return true
    }

    /**
     * Multiplies the number's hash by 31 and adds the token's hash, so equal requests share a
     * hash.
     */
    override fun hashCode() = authNumber.hashCode() * 31 + authToken.hashCode()
}
