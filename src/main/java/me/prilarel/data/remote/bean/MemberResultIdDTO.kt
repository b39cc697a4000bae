package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * 用户ID
 * @property memberId 用户id.
 * */
data class MemberResultIdDTO(
    @SerializedName("memberid")
    val memberId: String? = null // 用户id
)
