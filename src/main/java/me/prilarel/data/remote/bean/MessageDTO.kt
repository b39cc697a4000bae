package me.prilarel.data.remote.bean

import com.google.gson.annotations.SerializedName

/**
 * 消息对象
 * @property messageId 消息ID.
 * @property title 消息标题.
 * @property index 消息index.
 * @property thankYouFlg thankYou标志.
 * @property receivedDateTime 接收日期.
 * @property registeredDateTime 注册日期.
 * @property pointFlg point标志.
 * */
data class MessageDTO(
    @SerializedName("receivedDateTime")
    val receivedDateTime: String? = null, //接收日期
    @SerializedName("registeredDateTime")
    val registeredDateTime: String? = null, //注册日期
    @SerializedName("index")
    val index: Int? = null, //消息index
    @SerializedName("messageId")
    val messageId: Int? = null, // 消息ID
    @SerializedName("pointFlg")
    val pointFlg: Boolean? = null, //point标志
    @SerializedName("title")
    val title: String? = null, //消息标题
    @SerializedName("thankYouFlg")
    val thankYouFlg: Boolean? = null, //thankYou标志
)
