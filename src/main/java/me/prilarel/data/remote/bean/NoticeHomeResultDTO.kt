/*
 * Gson maps one notice entry onto this holder, leaving date and path_or_link as unparsed strings.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class NoticeHomeResultDTO (
    @SerializedName("date")
    val date : String? = null,
    @SerializedName("title")
    val title : String? = null,
    @SerializedName("path_or_link")
    val pathOrLink : String? = null
)
