/*
 * Carries a user profile read from JSON through Gson; snake_case keys keep their spelling as
 * property names.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

/**
 * age is non-null and defaults to 0 when built without it; the other properties default to null.
 */
data class ProfileEntity(
    @SerializedName("age")
    val age: Int = 0,
    @SerializedName("sex")
    val sex: String? = null,
    @SerializedName("zipCode")
    val zipCode: String? = null,
    @SerializedName("hashId")
    val hashId: String? = null,
    @SerializedName("currentRank")
    val currentRank: Int? = null,
    @SerializedName("sns")
    val sns: String? = null,
    @SerializedName("contact_lens_member")
    val contact_lens_member: Int? = null,
    @SerializedName("used_store")
    val used_store: Int? = null
)
