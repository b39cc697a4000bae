/*
 * Holds blue, pink and red path strings, declared var so they can change after parsing.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class HomeIconPathEntity(
    @SerializedName("blue")
    var blue: String? = null,
    @SerializedName("pink")
    var pink: String? = null,
    @SerializedName("red")
    var red: String? = null
)
