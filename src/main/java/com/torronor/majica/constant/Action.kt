package com.torronor.majica.constant

/**
 * Tracking actions of the older screens, written from their callers (PriceScanResultViewModel
 * tracks a failed coupon status call with its error code).
 */
enum class Action(val event: String) {
    COUPON_STATUS_ERROR("coupon_status_error");

    /** The event with the API error code appended; withPrefix false gives "<event>_<code>". */
    fun withCode(code: Int, withPrefix: Boolean): String =
        if (withPrefix) "error_${event}_$code" else "${event}_$code"
}
