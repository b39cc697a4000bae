/*
 * Gson-mapped form of a notice with the same six nullable fields as DataNotice, bound to JSON keys
 * by SerializedName and kept from shrinking by @Keep.
 */
package me.prilarel.common.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class DataNoticeDTO(
        @SerializedName("index") val index: Int? = null,
        @SerializedName("id") val id: Int? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("buttonText") val buttonText: String? = null,
        @SerializedName("analyticsTag") val analyticsTag: String? = null
)
