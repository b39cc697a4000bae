/*
 * Groups three banner slots by JSON key; for example, "cardinfo_invitation" is read into
 * cardInfoInvitation and "reg_complete_invitation" into regCompleteInvitation.
 */
package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName as c_2

data class BannersDataDTO(
    @c_2("home")
    val home: BannerDataDTO? = null,
    @c_2("cardinfo_invitation")
    val cardInfoInvitation: BannerDataDTO? = null,
    @c_2("reg_complete_invitation")
    val regCompleteInvitation: BannerDataDTO? = null
)
