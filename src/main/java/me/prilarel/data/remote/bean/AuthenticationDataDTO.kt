/*
 * Maps both the touchId and faceId JSON keys to one shared title-and-description type, null when
 * missing.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class AuthenticationDataDTO(
        @c_2("touchId")
        val touchId: AuthenticationDescriptionDTO? = null,
        @c_2("faceId")
        val faceId: AuthenticationDescriptionDTO? = null
)
