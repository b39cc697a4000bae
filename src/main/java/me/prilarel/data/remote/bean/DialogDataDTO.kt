package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * One dialog of the warning message answer, keyed by its code.
 */
data class DialogDataDTO(
    @SerializedName("code") val dialogCodeDTO: DialogCodeDTO? = null
)
