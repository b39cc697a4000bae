/*
 * Gson maps the JSON key path_or_link to this nullable string.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class LandingPageChargeDTO(
    @c_2("path_or_link")
    val pathOrLink: String? = null
)
