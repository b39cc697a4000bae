/*
 * Generic JSON envelope: key "return" gives the success flag, "result" the items, "error" the
 * error entries and "notices" one notice.
 */
package me.prilarel.common.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ResultSetDTO<T>(
    @SerializedName("return")
    val success: Boolean = false,
    @SerializedName("result")
    val results: List<T>? = null,
    @SerializedName("error")
    val errors: List<ErrorRespondDTO>? = null,
    @SerializedName("notices")
    val notice: NoticeDTO? = null,
    @SerializedName("uid")
    val uid: String? = null)
