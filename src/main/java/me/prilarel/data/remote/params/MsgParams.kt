/*
 * Pairs a tool name with a message text for serialization into JSON.
 */
package me.prilarel.data.remote.params

import com.google.gson.annotations.SerializedName
import me.prilarel.common.util.GsonHelper

data class MsgParams(
    @SerializedName("tool")
    val tool: String? = null,

    @SerializedName("message")
    val message: String? = null
) {
    /**
     * Returns this object as a JSON string built by GsonHelper, under the tool and message keys.
     */
    fun toMsg(): String {
        return GsonHelper.toJson(this)
    }
}
