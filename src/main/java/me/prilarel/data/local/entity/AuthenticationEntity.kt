/*
 * Pairs nested faceId and touchId objects from JSON; either may be null.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class AuthenticationEntity (
    @SerializedName("faceId")
    val faceId : FaceIdEntity? = null,

    @SerializedName("touchId")
    val touchId : TouchIdEntity? = null
)
