/*
 * Gson fills the title and description strings from JSON; either stays null when its key is
 * missing.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class TouchIdDTO(

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("title")
        val title: String? = null
)
