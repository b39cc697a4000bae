/*
 * Gson-parsed tooltip data that pairs nested animation and image path objects with a plain
 * path_or_link string; absent keys stay null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class TooltipDTO(

        @SerializedName("animation")
        val animation: AnimationDTO? = null,

        @SerializedName("image_path")
        val imagePath: ImagePathDTO? = null,

        @SerializedName("path_or_link")
        val pathOrLink: String? = null
)
