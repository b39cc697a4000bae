/*
 * Gson model for a flat message record holding a string id, a Long receivedat value and text
 * content.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class PaymentCompleteFSDTO(
    @SerializedName("messageId")
    val messageId: String? = null,
    @SerializedName("receivedat")
    val receivedat: Long? = null,
    @SerializedName("content")
    val content: String? = null
)
