package me.prilarel.common.api

/**
 * State of the legacy API that screens read before a call: whether the server is in maintenance
 * and whether the API is marked unavailable, plus the message shown for an error the server did
 * not describe. No code of this generation changes the two flags, so they report the normal
 * state (not in maintenance, available).
 */
object ApiConfig {

    private const val DEFAULT_ERROR_MESSAGE = "エラーが発生しました"

    @Volatile
    private var maintenance = false

    @Volatile
    private var unavailable = false

    fun isMaintenance(): Boolean = maintenance

    fun isUnavailable(): Boolean = unavailable

    fun defaultErrorMessage(): String = DEFAULT_ERROR_MESSAGE
}
