/*
 * Gson-mapped button that carries a title and a path or link, both nullable.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ButtonChargeMethodDTO(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("path_or_link")
    val pathOrLink: String? = null,
)
