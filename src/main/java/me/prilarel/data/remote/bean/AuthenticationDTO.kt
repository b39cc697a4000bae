/*
 * Holds the faceId and touchId JSON objects as nullable Gson-mapped fields, each null when absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class AuthenticationDTO(
        @c_2("faceId")
        val faceId: FaceIdDTO? = null,
        @c_2("touchId")
        val touchId: TouchIdDTO? = null
)
