/*
 * Gson fills this record's description, service, thumbnail and title from the matching JSON keys,
 * and absent keys stay null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ConnectDTO(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("service")
    val service: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("title")
    val title: String? = null
)
