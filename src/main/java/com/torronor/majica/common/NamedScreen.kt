/*
 * Lets a view expose a screen name and optional tracking parameters.
 */
package com.torronor.majica.common

/**
 * Viewのインターフェース
 */
interface NamedScreen {
    /**
     * スクリーン名
     */
    val screenName: String

    fun getParamTracking(): Map<String, String>? = null
}
