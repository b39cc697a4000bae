/*
 * Carries paging state from JSON; all five fields are non-null and have no defaults, so each key
 * is expected in every response.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

data class PaginationDTO (
    @SerializedName("current")
    val current : Int,
    @SerializedName("hasNext")
    val hasNext : Boolean,
    @SerializedName("last")
    val last : Int,
    @SerializedName("totalItemCount")
    val totalItemCount : Int,
    @SerializedName("next")
    val next : Int
)
