/*
 * Price-scan screen text read from JSON; the key noticeimage fills noticeImage, and missing keys
 * stay null.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class PriceScanDTO(
    @c_2("description")
    val description: String? = null,
    @c_2("intro")
    val intro: IntroDTO? = null,
    @c_2("noticeimage")
    val noticeImage: String? = null
)
