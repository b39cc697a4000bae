/*
 * Label, type and integer value read from JSON.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class NmarksEntity(
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("value")
    var value: Int? = null
)
