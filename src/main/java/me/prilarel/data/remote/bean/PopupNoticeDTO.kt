/*
 * Holds a popup notice title and context path, both var so callers can reassign them.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class PopupNoticeDTO(
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("contextPath")
    var contextPath: String? = null,
)
