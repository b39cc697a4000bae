/*
 * Holds rank progress from JSON: current and next rank, the amount needed and a progress rate.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class NextDTO(
    @c_2("currentRank") val currentRank: Int? = null,
    @c_2("need") val need: Int? = 0,
    @c_2("nextRank") val nextRank: Int? = 0,
    @c_2("progressRate") val progressRate: Int? = 0
)
