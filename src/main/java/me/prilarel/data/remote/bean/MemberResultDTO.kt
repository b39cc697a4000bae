package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * 会员相关数据对象
 *
 * @property member 会员ID.
 * @property appsFlyer AppsFlyer数据.
 * */
data class MemberResultDTO(
    @SerializedName("member")
    val member: MemberResultIdDTO? = null, // 会员ID

    @SerializedName("appsflyer")
    val appsFlyer: AppsFlyerDTO? = null // AppsFlyer数据
)
