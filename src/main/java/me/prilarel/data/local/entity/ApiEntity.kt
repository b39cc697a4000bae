/*
 * Maps the JSON path and min-interval keys; both properties default to null.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class ApiEntity(
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("min-interval")
    val minInterval: Int? = null
)
