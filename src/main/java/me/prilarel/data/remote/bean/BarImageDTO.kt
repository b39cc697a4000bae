/*
 * Holds three nullable image strings, one per colour key: red, blue and pink.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class BarImageDTO(
        @c_2("red")
        val red: String? = null,
        @c_2("blue")
        val blue: String? = null,
        @c_2("pink")
        val pink: String? = null
)
