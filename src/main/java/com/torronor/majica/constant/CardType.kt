package com.torronor.majica.constant

/**
 * Card types of the older screens, written from their callers: the analytics "card_type" value
 * of a register/confirm type key ("typeNew", "typeMajica", "typeMajicaDonpen", "typeUnyMajica"),
 * and the tracking event of a failed API call with its error code. The callers reach the same
 * two functions under several names; each of those names is kept here as a one-line member.
 */
object CardType {
    const val TYPE_NEW = "typeNew"
    const val TYPE_MAJICA = "typeMajica"
    const val TYPE_MAJICA_DONPEN = "typeMajicaDonpen"
    const val TYPE_UNY_MAJICA = "typeUnyMajica"

    /**
     * The "card_type" analytics value of a type key: the app card ("typeNew", also for a missing
     * key) is "app_majica", the plastic card "majica" (as the newer screens send them); the donpen
     * and UNY cards are "majica_donpen" and "uny_majica"; an unknown key is sent as it is.
     */
    fun trackingValueOf(typeKey: String?): String = when (typeKey) {
        null, "", TYPE_NEW -> "app_majica"
        TYPE_MAJICA -> "majica"
        TYPE_MAJICA_DONPEN -> "majica_donpen"
        TYPE_UNY_MAJICA -> "uny_majica"
        else -> typeKey
    }

    fun convert(typeKey: String?): String = trackingValueOf(typeKey)
    fun fromRegisterType(typeKey: String?): String = trackingValueOf(typeKey)
    fun getCardType(typeKey: String?): String = trackingValueOf(typeKey)
    fun toAnalyticsName(typeKey: String?): String = trackingValueOf(typeKey)
    fun toCardTypeCode(typeKey: String?): String = trackingValueOf(typeKey)
    fun toRequestValue(typeKey: String?): String = trackingValueOf(typeKey)
    fun fromKey(typeKey: String?): String = trackingValueOf(typeKey)
    fun of(typeKey: String?): String = trackingValueOf(typeKey)

    /** The type-key lookup as the register screens reach it (CardType.NEW / EMAIL / REGISTER_TYPE). */
    object TypeKey {
        fun getTrackingName(typeKey: String?): String = trackingValueOf(typeKey)
        fun toValue(typeKey: String?): String = trackingValueOf(typeKey)
        fun code(typeKey: String?): String = trackingValueOf(typeKey)
    }

    @JvmField val NEW = TypeKey
    @JvmField val EMAIL = TypeKey
    @JvmField val REGISTER_TYPE = TypeKey

    /**
     * The tracking event of a failed API call: "api_error_<code>", or
     * "login_transaction_error_<code>" for an error of the login transaction.
     */
    fun messageFor(errorCode: Int, isLoginTransactionError: Boolean): String =
        if (isLoginTransactionError) "login_transaction_error_$errorCode" else "api_error_$errorCode"

    fun fromCode(errorCode: Int, isLoginTransactionError: Boolean): String =
        messageFor(errorCode, isLoginTransactionError)

    /** The API-error event as the coupon screens reach it (CardType.ApiError / API_ERROR / COUPON). */
    object ApiError {
        fun messageFor(errorCode: Int, isLoginTransactionError: Boolean): String =
            CardType.messageFor(errorCode, isLoginTransactionError)
        fun getMessage(errorCode: Int, isLoginTransactionError: Boolean): String =
            CardType.messageFor(errorCode, isLoginTransactionError)
        fun getErrorMessage(errorCode: Int, isLoginTransactionError: Boolean): String =
            CardType.messageFor(errorCode, isLoginTransactionError)
    }

    @JvmField val API_ERROR = ApiError
    @JvmField val COUPON = ApiError

    /**
     * The failure event of a password confirmation: "<type>_failure", with "_<index>" when the
     * confirmation names a password index.
     */
    object Messages {
        fun getMessage(type: ConfirmPassType, index: Int?): String =
            if (index == null) "${type.type}_failure" else "${type.type}_failure_$index"
    }

    @JvmField val messages = Messages
}
