/*
 * Gson-mapped block that pairs an optional description with nested decoration and link objects.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class BottomBlockDTO(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("decorate")
    val decorate: DecorateDTO? = null,
    @SerializedName("link")
    val link: LinkBlockDTO? = null
)
