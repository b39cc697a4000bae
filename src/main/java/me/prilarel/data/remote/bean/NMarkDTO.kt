/*
 * Carries a label, a type string and an integer value, read from JSON by Gson.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class NMarkDTO(
    @c_2("label") val label: String? = null,
    @c_2("type") val type: String? = null,
    @c_2("value") val value: Int? = 0
)
