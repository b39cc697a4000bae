/*
 * Gson-mapped holder for one mutable description string, null when absent.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class MiddleBlockDTO(
    @SerializedName("description") var description: String? = null
)
