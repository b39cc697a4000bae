package com.torronor.majica.constant

/**
 * Fixed values of the older screens, written from their callers.
 */
object DefaultConstants {
    /**
     * The deep-link screen names ("name" of a native link) that a visitor who is not signed in
     * may open from a push (MainActivity.handleDeepLink). The first commit names none.
     */
    val guestScreenNames: List<String> = emptyList()
}
