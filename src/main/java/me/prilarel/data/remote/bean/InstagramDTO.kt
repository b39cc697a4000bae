/*
 * Gson target mapping access_token, user_id, id and username JSON keys to nullable fields; absent
 * keys yield null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class InstagramDTO(

    @SerializedName("access_token")
    val accessToken: String? = null,

    @SerializedName("user_id")
    val userId: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("username")
    val userName: String? = null,
)
