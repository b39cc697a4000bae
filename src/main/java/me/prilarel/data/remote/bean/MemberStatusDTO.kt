package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * 会员状态对象
 *
 * @property status 会员状态.
 * */
data class MemberStatusDTO(
    @SerializedName("status")
    val status: String? = null // 会员状态
)
