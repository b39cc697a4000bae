/*
 * Holds one event name and its parameter map from JSON; Gson fills the Any values with its default
 * types, so numbers arrive as Double.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class NordeVexCompletionEventDTO(
    /**
     * イベント名。
     */
    @c_2("eventName")
    val eventName: String? = null,

    /**
     * イベントのパラメータ。
     */
    @c_2("eventParams")
    val eventParams: Map<String, Any>? = null
)
