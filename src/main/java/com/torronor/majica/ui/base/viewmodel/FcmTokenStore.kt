package com.torronor.majica.ui.base.viewmodel

import java.util.concurrent.ConcurrentHashMap

/**
 * Process-wide state of the push registration and of the call limits: the push token and popinfo
 * id to register, whether a registration request is in flight, and when each limited endpoint was
 * last called (by its key, in epoch milliseconds). Kept in memory only; no code of this generation
 * stores a push token, so getToken() answers null.
 */
object FcmTokenStore {

    private val token: String? = null

    @Volatile
    private var popinfoId: String? = null

    @Volatile
    private var registering = false

    private val lastCallTimes: MutableMap<String, Long> = ConcurrentHashMap()

    fun getToken(): String? = token

    fun savePopinfoId(value: String) {
        popinfoId = value
    }

    fun isRegistering(): Boolean = registering

    fun setRegistering(value: Boolean) {
        registering = value
    }

    fun getLastCallTimes(): MutableMap<String, Long> = lastCallTimes
}
