/*
 * Request body whose non-null label, card and pin serialize as label, cardno and pinno.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class SubmitIntegrateParams(
    @SerializedName("label") val label: String,
    @SerializedName("cardno") val card: String,
    @SerializedName("pinno") val pin: String
)
