/*
 * Gson fills a popup note's title and description, each null when its key is absent.
 */
package me.prilarel.data.remote.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppAuthInfoPopupNoteDTO(
    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null
)
