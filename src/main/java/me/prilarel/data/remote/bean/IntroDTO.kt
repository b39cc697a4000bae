/*
 * Gson target for an image URL list, null when absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class IntroDTO(

    @SerializedName("imageUrl")
    val imageUrl: List<String>? = null,
)
