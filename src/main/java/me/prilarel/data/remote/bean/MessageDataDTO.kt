package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * 消息数据对象
 *
 * @property title 标题.
 * @property description 描述.
 * */
data class MessageDataDTO(
    @SerializedName("title")
    val title: String? = null, // 标题

    @SerializedName("description")
    val description: String? = null // 描述
)
