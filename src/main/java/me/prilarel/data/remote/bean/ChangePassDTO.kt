/*
 * Gson target with one nullable Boolean; null means the key was absent or null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class ChangePassDTO(
    @SerializedName("authentication")
    var authentication: Boolean? = null
)
