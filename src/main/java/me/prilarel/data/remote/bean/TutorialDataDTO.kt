/*
 * Gson-parsed tutorial entry holding title and description strings plus a list of ImageDataDTO
 * items; each field is null when absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class TutorialDataDTO(

        @SerializedName("title")
        val title: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("image")
        val image: List<ImageDataDTO>? = null
)
