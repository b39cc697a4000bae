/*
 * Gson-mapped error notice title and description, both defaulting to empty strings.
 */
package me.prilarel.common.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ErrorNoticeDTO(
        @SerializedName("title") val title: String = "",
        @SerializedName("description") val description: String = ""
)
