/*
 * Groups three banners by JSON key; each BannerDataEntity defaults to null, so any of them may be
 * absent.
 */
package me.prilarel.data.local.entity

import com.google.gson.annotations.SerializedName

data class BannersDataEntity(
    @SerializedName("home")
    val home: BannerDataEntity? = null,
    @SerializedName("cardinfo_invitation")
    val cardInfoInvitation: BannerDataEntity? = null,
    @SerializedName("reg_complete_invitation")
    val regCompleteInvitation: BannerDataEntity? = null
)
