/*
 * JSON form of a notice, with an onceInHours string and a DataNoticeDTO payload, both nullable.
 */
package me.prilarel.common.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class NoticeDTO (
    @SerializedName("onceInHours")
    val onceInHours: String? = null,
    @SerializedName("data")
    val data: DataNoticeDTO? = null
)
