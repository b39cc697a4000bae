/*
 * Gson reads the popup's service block (an icon path, a name and a developer name), each nullable.
 */
package me.prilarel.data.remote.bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppAuthInfoPopupServiceDTO(
    @SerializedName("iconPath")
    val iconPath: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("developerName")
    val developerName: String? = null
)
