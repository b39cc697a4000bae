/*
 * Root Gson model of the home menu, split into nullable lower and upper lists.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class HomeMenuEntity(
    @SerializedName("lowerList")
    val lowerList: List<HomeLowerEntity>? = null,
    @SerializedName("upperList")
    val upperList: List<HomeUpperEntity>? = null
)
