/*
 * Holds a rank number together with a need amount and a progress rate, read from JSON.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class NextRankDTO(
    @c_2("need") val need: Int? = 0,
    @c_2("progressRate") val progressRate: Int? = 0,
    @c_2("rank") val rank: Int? = 0
)
